package com.lansadex.openkernel.log;

/**
 * A named log component and its level flags.
 */
public interface IOKLogComponent
{
    public String GetName();

    public boolean IsDebugEnabled();

    public boolean IsInfoEnabled();

    public boolean IsWarnEnabled();

    public boolean IsErrorEnabled();

    public boolean IsFatalEnabled();

    public boolean IsActionEnabled();

    public boolean IsFunctionEnabled();

    public boolean IsPerformanceEnabled();

    public boolean IsEnabled(IOKLogLevel level);

    public void Enable(IOKLogLevel level, boolean enable);

    public void EnableAllLevels(boolean enable);
}
