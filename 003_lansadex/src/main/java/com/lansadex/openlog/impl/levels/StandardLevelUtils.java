package com.lansadex.openlog.impl.levels;

/**
 * The names of the standard levels, as they are written on the wire and in receiver settings files.
 */
public class StandardLevelUtils
{
    public static final String DEBUG_NAME = "DEBUG";
    public static final String INFO_NAME = "INFO";
    public static final String WARN_NAME = "WARN";
    public static final String ERROR_NAME = "ERROR";
    public static final String FATAL_NAME = "FATAL";
    public static final String ACTION_NAME = "ACTION";
    public static final String FUNCTION_NAME = "FUNCTION";
    public static final String PERFORMANCE_NAME = "PERFORMANCE";
}
