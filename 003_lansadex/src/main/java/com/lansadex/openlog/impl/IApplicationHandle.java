package com.lansadex.openlog.impl;

/**
 * Hands the owning application to the components and groups it creates.
 */
public interface IApplicationHandle
{
    public SenderApplication getApplication();
}
