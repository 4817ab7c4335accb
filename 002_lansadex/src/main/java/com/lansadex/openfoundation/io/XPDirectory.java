package com.lansadex.openfoundation.io;

import java.io.File;

/**
 * A directory of the file system.
 */
public class XPDirectory
{
    private File directory;

    XPDirectory(File directory)
    {
        this.directory = directory;
    }

    /**
     * Creates the directory and any parent that is missing.
     */
    public void Create()
    {
        directory.mkdirs();
    }

    public boolean Exists()
    {
        return directory.isDirectory();
    }
}
