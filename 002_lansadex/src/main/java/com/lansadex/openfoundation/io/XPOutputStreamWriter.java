package com.lansadex.openfoundation.io;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Writes text, in UTF-8, to an XPFileOutputStream.
 */
public class XPOutputStreamWriter
{
    private Writer writer;

    public XPOutputStreamWriter(XPFileOutputStream stream)
    {
        writer = new OutputStreamWriter(stream.stream, StandardCharsets.UTF_8);
    }

    public void Close()
    {
        try
        {
            writer.close();
        }
        catch (IOException e)
        {
            throw new XPIOException(e.getMessage(), e);
        }
    }

    public void Flush()
    {
        try
        {
            writer.flush();
        }
        catch (IOException e)
        {
            throw new XPIOException(e.getMessage(), e);
        }
    }

    public void Write(String text)
    {
        try
        {
            writer.write(String.valueOf(text));
        }
        catch (IOException e)
        {
            throw new XPIOException(e.getMessage(), e);
        }
    }

    public void Write(char c)
    {
        Write(String.valueOf(c));
    }

    /**
     * Writes the text and a line separator.
     */
    public void WriteLine(String text)
    {
        Write(text + System.lineSeparator());
    }

    public void WriteLine(char c)
    {
        WriteLine(String.valueOf(c));
    }
}
