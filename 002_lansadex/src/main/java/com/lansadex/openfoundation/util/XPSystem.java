package com.lansadex.openfoundation.util;

/**
 * The system: the console and the clock.
 */
public class XPSystem
{
    /** The standard output. */
    public static final Console Out = new Console();

    public static long GetCurrentTimeMilliSec()
    {
        return System.currentTimeMillis();
    }

    /**
     * False: this is the Java runtime.
     */
    public static boolean IsRunningInDotNet()
    {
        return false;
    }

    /**
     * Writes lines to the standard output, flushed at once.
     */
    public static class Console
    {
        public void WriteLine(String line)
        {
            System.out.println(line);
            System.out.flush();
        }
    }
}
