/*
 * Rewrites a javadoc comment for one target platform. transform first resolves inline {@...} tags:
 * jdoc text is kept only for Java, ndoc text only for .NET, and xplink is reduced to its text. For
 * .NET it then turns <code> into <c> and <pre> into <code>.
 */
package com.lansadex.remote.rat.nativewrapper;

import com.lansadex.remote.rat.util.StringUtil;

/**
 * Transformer transforms javadoc doc comments into
 * the forms supported by class doclet and the other
 * custom doclets we use.
 */
public class Transformer {
	public static final int PLATFORM_JAVA= 2;

	public static final int PLATFORM_DOTNET= 4;

	/**
	 * Any platform value other than the two constants throws IllegalArgumentException before any
	 * text is touched.
	 */
	public static String transform(String rawDoc, int platform) {
		if (platform != PLATFORM_JAVA && platform != PLATFORM_DOTNET)
			throw new IllegalArgumentException("Invalid platform!");

		String modifiedDoc= transformCustomTags(rawDoc, platform);

		if (platform == PLATFORM_DOTNET) {
			// This order matters: converting <pre> first would let its new <code> tags be turned
			// into <c>.
			modifiedDoc= replaceCodeTagWithCTag(modifiedDoc);
            modifiedDoc= replacePreTagWithCodeTag(modifiedDoc);
        }

		return modifiedDoc;
	}

	private static String transformCustomTags(String rawDoc, int platform) {
		String modifiedDoc= "";
		int currentPosition= 0;
		while (true) {
			int blockStart= rawDoc.indexOf("{@", currentPosition);
			if (blockStart == -1)
				break;
			// Text between tags is copied verbatim; each pass resumes just after the previous
			// closing brace.
			modifiedDoc += rawDoc.substring(currentPosition, blockStart);
			// we assume no nesting, i.e. that the next closing } is ours.
			final int blockEnd= rawDoc.indexOf('}', blockStart);
			// A tag with no closing brace throws TransformerException rather than copying the
			// rest.
			if (blockEnd == -1)
				throw new TransformerException("Missing closing '}'.");

			if (rawDoc.substring(blockStart + 2).startsWith("jdoc ") ||  rawDoc.substring(blockStart + 2).startsWith("jdoc_") ) {
				if (platform == PLATFORM_JAVA) {
					// The space and underscore forms are the same length, so this offset skips
					// either prefix; for example, "{@jdoc List}" yields "List" for Java and
					// nothing for .NET.
					final String docText= rawDoc.substring(blockStart + "{@jdoc ".length(), blockEnd);
					modifiedDoc += docText;
				}
			} else if (rawDoc.substring(blockStart + 2).startsWith("ndoc ") ||  rawDoc.substring(blockStart + 2).startsWith("ndoc_") ) {
				if (platform == PLATFORM_DOTNET) {
					final String docText= rawDoc.substring(blockStart + "{@ndoc ".length(), blockEnd);
					modifiedDoc += docText;
				}
			} else if (rawDoc.substring(blockStart + 2).startsWith("xplink ")) {
                // replace with just the link without the href
                final String docText= rawDoc.substring(blockStart + "{@xplink ".length(), blockEnd);
				modifiedDoc += docText;
			} else {
				// Unknown tags, such as {@link X}, are kept unchanged, braces included.
				modifiedDoc += rawDoc.substring(blockStart, blockEnd + 1);
			}
			currentPosition= blockEnd + 1;
		}
		// Appends whatever follows the last tag, or the whole input if it has none.
		modifiedDoc += rawDoc.substring(currentPosition);
		return modifiedDoc;
	}

	private static String replaceCodeTagWithCTag(String rawDoc)
	{
		String modifiedText = StringUtil.replaceAll(rawDoc, "<code>", "<c>");
		modifiedText = StringUtil.replaceAll(modifiedText, "</code>", "</c>");
		return modifiedText;
	}

    private static String replacePreTagWithCodeTag(String rawDoc)
    {
        String modifiedText = StringUtil.replaceAll(rawDoc, "<pre>", "<code>");
        modifiedText = StringUtil.replaceAll(modifiedText, "</pre>", "</code>");
        return modifiedText;
    }

}
