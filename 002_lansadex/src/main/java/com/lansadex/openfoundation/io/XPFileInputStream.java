package com.lansadex.openfoundation.io;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * A stream that reads a file.
 */
public class XPFileInputStream extends XPInputStream
{
    /**
     * Throws XPFileNotFoundException when the file cannot be opened.
     */
    public XPFileInputStream(String path)
    {
        super(open(path));
    }

    private static FileInputStream open(String path)
    {
        try
        {
            return new FileInputStream(path);
        }
        catch (FileNotFoundException e)
        {
            throw new XPFileNotFoundException(e.getMessage(), e);
        }
    }
}
