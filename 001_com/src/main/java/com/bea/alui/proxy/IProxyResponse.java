package com.bea.alui.proxy;

/**
*  Referenced from IProxyContext.
*/
public interface IProxyResponse{
    /** Sets the specified setting. */
    public String setSetting(String name,
    String value);
    /** Removes the specified setting. */
    public String removeSetting(String name);
}
