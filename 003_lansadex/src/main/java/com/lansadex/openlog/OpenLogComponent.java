package com.lansadex.openlog;

import com.lansadex.openkernel.log.IOKLogComponent;

/**
 * A log component of the OpenLog API; levels may also be named by their text.
 */
public interface OpenLogComponent extends IOKLogComponent
{
    public boolean IsEnabled(String strTraceLevel);

    public void EnableDebug(boolean bEnable);

    public void EnableInfo(boolean bEnable);

    public void EnableWarn(boolean bEnable);

    public void EnableError(boolean bEnable);

    public void EnableFatal(boolean bEnable);

    public void EnableAction(boolean bEnable);

    public void EnableFunction(boolean bEnable);

    public void EnablePerformance(boolean bEnable);

    public void Enable(String strTraceLevel, boolean bEnable);
}
