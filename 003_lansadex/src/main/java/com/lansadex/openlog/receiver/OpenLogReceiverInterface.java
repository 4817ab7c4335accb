package com.lansadex.openlog.receiver;

/**
 * Implemented by the program that receives log messages; see OpenLogClientService.
 */
public interface OpenLogReceiverInterface
{
    public void OnMessageReceived(OpenLogMessage message);
}
