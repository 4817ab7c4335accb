package com.lansadex.openlog.impl.util;

/**
 * OpenLog's own settings, read from JVM system properties:
 * <ul>
 * <li>openlog.debuggingMode: above 0 turns console logging on in every log service, 1 (message
 * only) to 3 (all fields);</li>
 * <li>openlog.verbosity: 1 (silent) to 5 (full) for OpenLog's internal diagnostics;</li>
 * <li>openlog.internalOutfile: a file for those diagnostics instead of the console.</li>
 * </ul>
 */
public class EnvironmentUtil
{
    public static int getDebuggingMode()
    {
        return getIntSetting("openlog.debuggingMode");
    }

    /**
     * @return 0 if the setting is missing.
     */
    public static int getVerbosityLevel()
    {
        return getIntSetting("openlog.verbosity");
    }

    /**
     * @return null if the setting is missing.
     */
    public static String getInternalOutfileName()
    {
        return System.getProperty("openlog.internalOutfile");
    }

    private static int getIntSetting(String name)
    {
        String value = System.getProperty(name);
        if (null == value)
            return 0;
        try
        {
            return Integer.parseInt(value.trim());
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }
}
