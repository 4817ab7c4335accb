package com.lansadex.openfoundation.util;

/**
 * The work of an XPThread.
 */
public interface IXPRunnable extends Runnable
{
    public void run();
}
