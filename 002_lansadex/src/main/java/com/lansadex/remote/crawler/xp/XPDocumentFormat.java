package com.lansadex.remote.crawler.xp;

/**
 * An enumeration of the possible return document format.
 * The document can be return in 2 forms:
 * (1) the type requested by the indexer, or
 * (2) the type requested by the user
 *
 */
public class XPDocumentFormat
{
	/**
	 * Registers each instance in enums. The array fields must stay declared above the constants so
	 * they are initialized first.
	 */
	private XPDocumentFormat(int val)
	{
		this.code = val;
		enums[enumCount] = this;
		enumCount++;
	}

	private int code = 0;

	/**
	 * Returns null when no constant has the given code.
	 */
	public static XPDocumentFormat parse (int val)
	{
		XPDocumentFormat retval = null;
		for (int i=0; i<enums.length; i++)
		{
			if (enums[i].code == val)
			{
				retval = enums[i];
				break;
			}
		}
		return retval;
	}

	public int getCode() { return this.code;}

	/**
	 * Must match the constant count below, or parse reads a null slot.
	 */
	private final static int totalEnums = 3;
	private static int enumCount = 0;
	private static XPDocumentFormat[] enums = new XPDocumentFormat[totalEnums];
	public static XPDocumentFormat INDEX = new XPDocumentFormat(0x0);
	public static XPDocumentFormat DISPLAY = new XPDocumentFormat(0x1);
	public static XPDocumentFormat RESERVED = new XPDocumentFormat(0x2);
}
