package com.lansadex.remote.rat.nativewrapper.dotnet;

import com.lansadex.remote.rat.nativewrapper.AbstractCodeWriter;
import com.lansadex.remote.rat.nativewrapper.ICodeWriter;

import java.util.StringTokenizer;

/**
 * Code writer for C# output: doc text goes out as "/// " XML documentation lines, the .NET
 * counterpart of JavaCodeWriter's " * " lines.
 */
public class DotNetCodeWriter
	extends
		AbstractCodeWriter
	implements
		ICodeWriter
{
	public void writeDocBlock(String input)
	{
		// Every caller starts the block on a line of its own; blank lines are dropped.
		StringTokenizer tokenizer = new StringTokenizer(input, "\r\n");
		while (tokenizer.hasMoreTokens())
		{
			this.writeLine("/// " + tokenizer.nextToken().trim());
		}
	}
}
