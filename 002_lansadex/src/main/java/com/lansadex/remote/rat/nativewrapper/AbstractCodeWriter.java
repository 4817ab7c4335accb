/*
 * Accumulates generated source text in a buffer and prefixes each new line with one tab per
 * indentation level. write appends text without ending the line, writeLine and writeNewLine end
 * it, and toString returns everything written so far. The atLineBegin flag, shared by write and
 * writeNewLine, makes tabs appear once at the start of a line however many write calls build it.
 */
package com.lansadex.remote.rat.nativewrapper;

import java.util.StringTokenizer;

public abstract class AbstractCodeWriter implements ICodeWriter
{
	StringBuffer buffer = new StringBuffer();

	protected int indentationLevel = 0;
	protected boolean atLineBegin = true;

    public void writeLine(String input)
    {
        writeTabs();
        buffer.append(input);
        writeNewLine();
    }

    public void writeBlock(String input)
    {
        // CR and LF are each a delimiter and empty tokens are skipped, so blank lines are dropped:
        // "a\r\n\r\nb" yields exactly two lines.
        StringTokenizer tokenizer = new StringTokenizer(input, "\r\n");
        while (tokenizer.hasMoreTokens())
        {
            String line = tokenizer.nextToken();
            writeLine(line);
        }
    }

	public abstract void writeDocBlock(String text);

    public void writeNewLine()
    {
        buffer.append("\r\n");
        atLineBegin = true;
    }

    public void write(String input)
    {
        if (atLineBegin)
        {
            writeTabs();
        }
        buffer.append(input);
        atLineBegin = false;
    }

    private void writeTabs()
    {
        for (int i = 0; i < indentationLevel; i++)
        {
            buffer.append("\t");
        }
    }

    public String toString()
    {
        return buffer.toString();
    }

    public void indent()
    {
        indentationLevel++;
    }

    public void unindent()
    {
        if (indentationLevel > 0)
        {
            indentationLevel--;
        }
        else indentationLevel = 0;
    }
}
