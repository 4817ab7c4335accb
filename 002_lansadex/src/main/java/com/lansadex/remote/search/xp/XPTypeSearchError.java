/*
 * Fixed set of four search error kinds, each wrapping an integer code, with parse mapping a code
 * back to its instance by a linear scan of the registry that every constructor call fills.
 */
package com.lansadex.remote.search.xp;

import com.lansadex.remote.XPConstants;

public class XPTypeSearchError
{
	private int code;
	
	/**
	 * Must equal the number of constants created below: a fifth would overflow the array, and
	 * fewer would leave null slots that parse dereferences.
	 */
	private static final int totalEnums = 4;
	private static int enumCount = 0;
	/**
	 * Declared before the constants so the array already exists when their constructors register
	 * themselves.
	 */
	private static XPTypeSearchError[] enums=new XPTypeSearchError[totalEnums];
	
	private XPTypeSearchError(int code) 
	{
		this.code = code;
		enums [enumCount] = this;
		enumCount++;
	}
	
	public static XPTypeSearchError parse(int val)
	{
		// An unknown code yields null; if two constants shared a code, the first declared would
		// win.
		XPTypeSearchError returnValue = null;
		for(int i=0;i<enums.length;i++)
		{
			if (enums[i].code == val)
			{
				returnValue = enums[i];
				break;
			}
		}
		return returnValue;
	}

	public int getCode()
	{
		return code;
	}
	
	public static XPTypeSearchError TYPE_ADMIN_PREFS_NOT_SET = new XPTypeSearchError(XPConstants.SEARCH_ADMIN_PREFS_NOT_SET);
	public static XPTypeSearchError TYPE_USER_PREFS_NOT_SET = new XPTypeSearchError(XPConstants.SEARCH_USER_PREFS_NOT_SET);
	public static XPTypeSearchError TYPE_USER_INFO_NOT_SET = new XPTypeSearchError(XPConstants.SEARCH_USER_INFO_NOT_SET);
	public static XPTypeSearchError TYPE_OTHER_ERROR = new XPTypeSearchError(XPConstants.SEARCH_USER_DEFINED_ERROR);
	
}
