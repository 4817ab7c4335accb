package com.lansadex.openlog.impl.messages;

/**
 * Handles the bytes of one OpenLog message received from the message bus.
 */
public interface IMessageHandler
{
    public void OnMessageReceived(byte[] arrbMessage, String sourceAddress);
}
