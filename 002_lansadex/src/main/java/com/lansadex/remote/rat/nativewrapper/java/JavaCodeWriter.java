/*
 * Code writer whose writeDocBlock emits doc text line by line, splitting on CR and LF and trimming
 * each piece.
 */
package com.lansadex.remote.rat.nativewrapper.java;

import com.lansadex.remote.rat.nativewrapper.AbstractCodeWriter;
import com.lansadex.remote.rat.nativewrapper.ICodeWriter;

import java.util.StringTokenizer;

public class JavaCodeWriter
	extends
		AbstractCodeWriter
	implements
		ICodeWriter
{
	public void writeDocBlock(String input)
	{
		StringTokenizer tokenizer = new StringTokenizer(input, "\r\n");
		String line;
		while (tokenizer.hasMoreTokens())
		{
			line = tokenizer.nextToken().trim();
			// StringTokenizer drops empty lines; mid-line text continues the current line,
			// otherwise each piece gets a " * " prefix.
			if (!this.atLineBegin)
			{
				this.write(line);
				this.writeNewLine();
			}
			else
			{
				this.writeLine(" * " + line);
			}
		}
	 }
}
