package com.lansadex.openkernel.log.synchronous;

import com.lansadex.openkernel.log.IOKLogLevel;

/**
 * Receives log messages in the logging thread, as they are logged.
 */
public interface IOKLogSynchReceiver
{
    /**
     * @return true to receive every message, whether or not its level is enabled on the component.
     */
    public boolean WantsAllMessages();

    public void OnLogMessage(IOKLogLevel level, String applicationName, String componentName, String location, String threadName, String message);
}
