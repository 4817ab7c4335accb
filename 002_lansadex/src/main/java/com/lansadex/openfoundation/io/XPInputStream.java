package com.lansadex.openfoundation.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * A stream of bytes to read; it wraps a java.io.InputStream.
 */
public class XPInputStream
{
    InputStream stream;

    public XPInputStream(InputStream stream)
    {
        this.stream = stream;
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

    public Object GetUnderlyingObject()
    {
        return stream;
    }

    /**
     * Reads into the buffer; returns the count read, or -1 at the end of the stream.
     */
    public int Read(byte[] buffer)
    {
        try
        {
            return stream.read(buffer);
        }
        catch (IOException e)
        {
            throw new XPIOException(e.getMessage(), e);
        }
    }
}
