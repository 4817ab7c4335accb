package com.lansadex.openfoundation.io;

import java.io.File;

/**
 * Facts of the file system.
 */
public class XPFileSystemObject
{
    /**
     * The character that separates the names of a path, as a string.
     */
    public static String GetPathSeparator()
    {
        return File.separator;
    }
}
