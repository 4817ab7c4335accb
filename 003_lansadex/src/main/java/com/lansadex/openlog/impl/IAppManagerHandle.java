package com.lansadex.openlog.impl;

/**
 * Tells an application which manager holds it: the send manager or the receive manager.
 */
public interface IAppManagerHandle
{
    public boolean isRunningOnSender();
}
