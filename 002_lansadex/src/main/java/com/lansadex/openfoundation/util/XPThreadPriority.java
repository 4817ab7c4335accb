package com.lansadex.openfoundation.util;

/**
 * Thread priorities.
 */
public class XPThreadPriority
{
    public static final XPThreadPriority LOWEST = new XPThreadPriority(Thread.MIN_PRIORITY);
    public static final XPThreadPriority BELOW_NORMAL = new XPThreadPriority(Thread.NORM_PRIORITY - 1);

    final int priority;

    private XPThreadPriority(int priority)
    {
        this.priority = priority;
    }
}
