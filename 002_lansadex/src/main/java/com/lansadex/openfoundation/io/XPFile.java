package com.lansadex.openfoundation.io;

import java.io.File;

/**
 * A file of the file system; it wraps a java.io.File.
 */
public class XPFile
{
    private File file;

    public XPFile(String path)
    {
        file = new File(path);
    }

    /**
     * Creates the file, or empties it if it exists, and returns an XPOutputStreamWriter on it.
     */
    public Object CreateText()
    {
        return new XPOutputStreamWriter(new XPFileOutputStream(file.getPath()));
    }

    public void Delete()
    {
        file.delete();
    }

    public boolean Exists()
    {
        return file.exists();
    }

    public String GetFullPath()
    {
        return file.getAbsolutePath();
    }

    /**
     * The file name without its directory.
     */
    public String GetName()
    {
        return file.getName();
    }

    public XPDirectory GetParent()
    {
        return new XPDirectory(file.getAbsoluteFile().getParentFile());
    }

    public Object GetUnderlyingObject()
    {
        return file;
    }
}
