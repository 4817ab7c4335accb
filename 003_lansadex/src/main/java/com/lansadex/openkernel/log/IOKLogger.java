package com.lansadex.openkernel.log;

import com.lansadex.openkernel.log.synchronous.IOKLogSynchReceiver;

/**
 * Writes messages of one component and location. A message pattern takes its arguments through
 * {0}..{4} placeholders; the Throwable forms append the exception's stack trace.
 */
public interface IOKLogger
{
    public boolean IsDebugEnabled();

    public boolean IsInfoEnabled();

    public boolean IsWarnEnabled();

    public boolean IsErrorEnabled();

    public boolean IsFatalEnabled();

    public boolean IsActionEnabled();

    public boolean IsFunctionEnabled();

    public boolean IsPerformanceEnabled();

    public void Debug(String strMessage);
    public void Debug(Throwable e, String strMessage);
    public void Debug(String strMessage, Object one);
    public void Debug(String strMessage, Object one, Object two);
    public void Debug(String strMessage, Object one, Object two, Object three);
    public void Debug(String strMessage, Object one, Object two, Object three, Object four);
    public void Debug(String strMessage, Object one, Object two, Object three, Object four, Object five);
    public void Debug(String strMessage, long one);
    public void Debug(String strMessage, long one, Object two);
    public void Debug(String strMessage, Object one, long two);
    public void Debug(String strMessage, Object one, long two, long three);
    public void Debug(String strMessage, long one, long two);
    public void Debug(String strMessage, long one, long two, long three);
    public void Debug(String strMessage, long one, long two, long three, long four);
    public void Debug(String strMessage, long one, long two, long three, long four, long five);
    public void Debug(String strMessage, long one, double two);
    public void Debug(String strMessage, boolean one);
    public void Debug(String strMessage, boolean one, Object two);
    public void Debug(String strMessage, double one);
    public void Debug(String strMessage, double one, Object two);
    public void Debug(Throwable e, String strMessage, Object one);
    public void Debug(Throwable e, String strMessage, Object one, Object two);
    public void Debug(Throwable e, String strMessage, Object one, Object two, Object three);

    public void Info(String strMessage);
    public void Info(Throwable e, String strMessage);
    public void Info(String strMessage, Object one);
    public void Info(String strMessage, Object one, Object two);
    public void Info(String strMessage, Object one, Object two, Object three);
    public void Info(String strMessage, Object one, Object two, Object three, Object four);
    public void Info(String strMessage, Object one, Object two, Object three, Object four, Object five);
    public void Info(String strMessage, long one);
    public void Info(String strMessage, long one, Object two);
    public void Info(String strMessage, Object one, long two);
    public void Info(String strMessage, Object one, long two, long three);
    public void Info(String strMessage, long one, long two);
    public void Info(String strMessage, long one, long two, long three);
    public void Info(String strMessage, long one, long two, long three, long four);
    public void Info(String strMessage, long one, long two, long three, long four, long five);
    public void Info(String strMessage, long one, double two);
    public void Info(String strMessage, boolean one);
    public void Info(String strMessage, boolean one, Object two);
    public void Info(String strMessage, double one);
    public void Info(String strMessage, double one, Object two);
    public void Info(Throwable e, String strMessage, Object one);
    public void Info(Throwable e, String strMessage, Object one, Object two);
    public void Info(Throwable e, String strMessage, Object one, Object two, Object three);

    public void Warn(String strMessage);
    public void Warn(Throwable e, String strMessage);
    public void Warn(String strMessage, Object one);
    public void Warn(String strMessage, Object one, Object two);
    public void Warn(String strMessage, Object one, Object two, Object three);
    public void Warn(String strMessage, Object one, Object two, Object three, Object four);
    public void Warn(String strMessage, Object one, Object two, Object three, Object four, Object five);
    public void Warn(String strMessage, long one);
    public void Warn(String strMessage, long one, Object two);
    public void Warn(String strMessage, Object one, long two);
    public void Warn(String strMessage, Object one, long two, long three);
    public void Warn(String strMessage, long one, long two);
    public void Warn(String strMessage, long one, long two, long three);
    public void Warn(String strMessage, long one, long two, long three, long four);
    public void Warn(String strMessage, long one, long two, long three, long four, long five);
    public void Warn(String strMessage, long one, double two);
    public void Warn(String strMessage, boolean one);
    public void Warn(String strMessage, boolean one, Object two);
    public void Warn(String strMessage, double one);
    public void Warn(String strMessage, double one, Object two);
    public void Warn(Throwable e, String strMessage, Object one);
    public void Warn(Throwable e, String strMessage, Object one, Object two);
    public void Warn(Throwable e, String strMessage, Object one, Object two, Object three);

    public void Error(String strMessage);
    public void Error(Throwable e, String strMessage);
    public void Error(String strMessage, Object one);
    public void Error(String strMessage, Object one, Object two);
    public void Error(String strMessage, Object one, Object two, Object three);
    public void Error(String strMessage, Object one, Object two, Object three, Object four);
    public void Error(String strMessage, Object one, Object two, Object three, Object four, Object five);
    public void Error(String strMessage, long one);
    public void Error(String strMessage, long one, Object two);
    public void Error(String strMessage, Object one, long two);
    public void Error(String strMessage, Object one, long two, long three);
    public void Error(String strMessage, long one, long two);
    public void Error(String strMessage, long one, long two, long three);
    public void Error(String strMessage, long one, long two, long three, long four);
    public void Error(String strMessage, long one, long two, long three, long four, long five);
    public void Error(String strMessage, long one, double two);
    public void Error(String strMessage, boolean one);
    public void Error(String strMessage, boolean one, Object two);
    public void Error(String strMessage, double one);
    public void Error(String strMessage, double one, Object two);
    public void Error(Throwable e, String strMessage, Object one);
    public void Error(Throwable e, String strMessage, Object one, Object two);
    public void Error(Throwable e, String strMessage, Object one, Object two, Object three);

    public void Fatal(String strMessage);
    public void Fatal(Throwable e, String strMessage);
    public void Fatal(String strMessage, Object one);
    public void Fatal(String strMessage, Object one, Object two);
    public void Fatal(String strMessage, Object one, Object two, Object three);
    public void Fatal(String strMessage, Object one, Object two, Object three, Object four);
    public void Fatal(String strMessage, Object one, Object two, Object three, Object four, Object five);
    public void Fatal(String strMessage, long one);
    public void Fatal(String strMessage, long one, Object two);
    public void Fatal(String strMessage, Object one, long two);
    public void Fatal(String strMessage, Object one, long two, long three);
    public void Fatal(String strMessage, long one, long two);
    public void Fatal(String strMessage, long one, long two, long three);
    public void Fatal(String strMessage, long one, long two, long three, long four);
    public void Fatal(String strMessage, long one, long two, long three, long four, long five);
    public void Fatal(String strMessage, long one, double two);
    public void Fatal(String strMessage, boolean one);
    public void Fatal(String strMessage, boolean one, Object two);
    public void Fatal(String strMessage, double one);
    public void Fatal(String strMessage, double one, Object two);
    public void Fatal(Throwable e, String strMessage, Object one);
    public void Fatal(Throwable e, String strMessage, Object one, Object two);
    public void Fatal(Throwable e, String strMessage, Object one, Object two, Object three);

    public void Action(String strMessage);

    public void FunctionBegin(String strFunctionName);

    public void FunctionEnd(String strFunctionName);

    /**
     * @return the start time to hand to PerformanceEnd.
     */
    public long PerformanceBegin();

    public void PerformanceEnd(String strActionName, long startTime);

    public void AddSynchronousReceiver(IOKLogSynchReceiver receiver);
}
