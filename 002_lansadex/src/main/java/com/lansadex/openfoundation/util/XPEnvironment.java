package com.lansadex.openfoundation.util;

/**
 * The process environment.
 */
public class XPEnvironment
{
    /**
     * The value of the environment variable, or null if it is not set.
     */
    public static String GetEnvironmentVariable(String name)
    {
        return System.getenv(name);
    }
}
