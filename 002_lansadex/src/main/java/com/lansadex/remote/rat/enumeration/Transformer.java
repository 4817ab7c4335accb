package com.lansadex.remote.rat.enumeration;

import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;
import org.apache.oro.text.regex.Perl5Substitution;
import org.apache.oro.text.regex.Substitution;
import org.apache.oro.text.regex.Util;

/**
 * This class expands the platform specific custom doc tags in
 * <code>input</code> for the given target platform.
 */
public class Transformer {
	
	public static final int PLATFORM_JAVA = 0x02;
	public static final int PLATFORM_DOTNET = 0x04;

	/**
	 * Exactly one platform is accepted. The two values are distinct bits, but a combination of
	 * them is rejected here.
	 */
	public static String transform(String input, int platform) {
		if (platform != PLATFORM_JAVA && platform != PLATFORM_DOTNET)
			throw new IllegalArgumentException("Invalid platform!");
			
		String output = transformCustomTags(input, platform);
			
		// Runs after tag expansion, so <code> inside an expanded ndoc body is rewritten as well.
		if (platform == PLATFORM_DOTNET) {
			output = replaceCodeTagWithCTag(output);
		}
			
		return output;
	}
	
	/**
	 * Tests for custom tags and expands them into plain HTML or
	 * plain text, whichever is appropriate.
	 */
	private static String transformCustomTags(String input, int platform) {
		// hunt for {@ pattern
		String output = "";
		// Everything before currentPosition has already been copied or consumed.
		int currentPosition = 0;
		while (true) {
			// location of next custom tag
			int blockStart = input.indexOf("{@", currentPosition);
			
			// check to see if there aren't any more tags
			if (blockStart == -1) {
				// there are no more tags. flush the rest of the input and return.
				output += input.substring(currentPosition);
				return output;
			}
			
			// flush up to the custom tag start
			output += input.substring(currentPosition, blockStart);
			
			// block is from blockStart to blockEnd, inclusive
			int blockEnd = input.indexOf('}', blockStart);
			if (blockEnd == -1) {
				throw new TransformerException("Missing closing '}'.");
			}
			
			// discover the type of block, and emit the appropriate chunk
			if (input.substring(blockStart + 2).startsWith("jdoc ") || input.substring(blockStart + 2).startsWith("jdoc_")) {
				if (platform == PLATFORM_JAVA) {
					String blockBody = input.substring(blockStart + "{@jdoc ".length(), blockEnd);
					output += blockBody;
				}
			} else if (input.substring(blockStart + 2).startsWith("ndoc ") || input.substring(blockStart + 2).startsWith("ndoc_")) {
				if (platform == PLATFORM_JAVA) {
					// ignore it
				} else if (platform == PLATFORM_DOTNET) {
					String blockBody = input.substring(blockStart + "{@ndoc ".length(), blockEnd);
					output += blockBody;
				}
			} else if (input.substring(blockStart + 2).startsWith("xplink ")) {
				// xplink bodies are emitted on both platforms, e.g. "{@xplink Foo}" gives "Foo".
				String blockBody = input.substring(blockStart + "{@xplink ".length(), blockEnd);
				output += blockBody;
			} else {
				// unknown tag type. emit it unchanged
				output += input.substring(blockStart, blockEnd + 1);
			}
			
			// set current position
			currentPosition = blockEnd + 1;
		}
	}
	
	/**
	 * Replaces code tags with C tags.
	 */
	private static String replaceCodeTagWithCTag(String input) {
		Perl5Matcher matcher = new Perl5Matcher();
		StringBuffer result = new StringBuffer();
		Perl5Compiler comp = new Perl5Compiler();
		Pattern codePattern = null;
		Pattern endCodePattern = null;
		try {
			codePattern = comp.compile("<code>");
			endCodePattern = comp.compile("</code>");
		} catch (MalformedPatternException e) {
			throw new RuntimeException(e.toString());
		}

		Substitution codeSub = new Perl5Substitution("<c>");
		Substitution endCodeSub= new Perl5Substitution("</c>");
		
		// A limit of -1 replaces every occurrence. Matching is case-sensitive, so "<CODE>" is left
		// as is.
		Util.substitute(result, matcher, codePattern, codeSub, input, -1);
		
		String output = result.toString();
		result = new StringBuffer();
		Util.substitute(result, matcher, endCodePattern, endCodeSub, output, -1);
		
		return result.toString();
	}
	
}
