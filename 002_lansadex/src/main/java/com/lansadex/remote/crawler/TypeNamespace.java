/*
 * A closed set of six namespace constants, each wrapping an XPTypeNamespace and taking its code
 * from it. The private constructor appends every new instance to a static array as the constants
 * are created, and parse searches that array for a matching code.
 */
package com.lansadex.remote.crawler;

import com.lansadex.remote.crawler.xp.XPTypeNamespace;

public class TypeNamespace
{
	XPTypeNamespace xpobj;

	private static final int totalEnums = 6;
	private static int enumCount = 0;
	/**
	 * Static initializers run in textual order, so this array must be declared above the
	 * constants. Otherwise it would still be null when their constructors store into it.
	 */
	private static TypeNamespace[] enums = new TypeNamespace[totalEnums];

	private TypeNamespace(XPTypeNamespace obj)
	{
		this.xpobj = obj;
		// enumCount indexes the next free slot; a seventh constant needs totalEnums raised, or
		// this store throws ArrayIndexOutOfBoundsException during class initialization.
		enums[enumCount] = this;
		enumCount++;
	}

	public String getCode()
	{
		return xpobj.getCode();
	}

	/**
	 * Linear search by exact code, so parse(FILE.getCode()) returns FILE. An unknown value, or
	 * null (equals(null) is false), returns null.
	 */
	public static TypeNamespace parse(String val)
	{
		TypeNamespace returnValue = null;

		for (int i = 0; i < enums.length; i++) {
			if (enums[i].getCode().equals(val)){
				returnValue = enums[i];
				break;
			}
		}

		return returnValue;
	}

	public static final TypeNamespace FILE = new TypeNamespace(XPTypeNamespace.FILE);
	public static final TypeNamespace MIME = new TypeNamespace(XPTypeNamespace.MIME);
	public static final TypeNamespace EXCHANGE = new TypeNamespace(XPTypeNamespace.EXCHANGE);
	public static final TypeNamespace NOTES = new TypeNamespace(XPTypeNamespace.NOTES);
	public static final TypeNamespace DOCUMENTUM = new TypeNamespace(XPTypeNamespace.DOCUMENTUM);
	public static final TypeNamespace OTHER = new TypeNamespace(XPTypeNamespace.OTHER);
}
