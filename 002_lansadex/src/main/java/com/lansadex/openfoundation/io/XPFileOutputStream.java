package com.lansadex.openfoundation.io;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A stream that writes a file.
 */
public class XPFileOutputStream
{
    FileOutputStream stream;

    public XPFileOutputStream(String path)
    {
        this(path, false);
    }

    /**
     * With append, writing goes on at the end of an existing file; without, the file is emptied.
     * Throws XPFileNotFoundException when the file cannot be opened.
     */
    public XPFileOutputStream(String path, boolean append)
    {
        try
        {
            stream = new FileOutputStream(path, append);
        }
        catch (FileNotFoundException e)
        {
            throw new XPFileNotFoundException(e.getMessage(), e);
        }
    }

    public void Close()
    {
        try
        {
            stream.close();
        }
        catch (IOException e)
        {
            throw new XPIOException(e.getMessage(), e);
        }
    }

    public void Write(byte[] buffer, int offset, int count)
    {
        try
        {
            stream.write(buffer, offset, count);
        }
        catch (IOException e)
        {
            throw new XPIOException(e.getMessage(), e);
        }
    }
}
