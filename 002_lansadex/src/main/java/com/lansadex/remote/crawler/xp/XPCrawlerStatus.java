package com.lansadex.remote.crawler.xp;

/**
 * Defines constants for the possible CWS status codes.
 * The values of the codes is defined by the Web Service.
 *
 * Note: CRAWLER_STATUS this class does not derive from
 * any exception base class.
 *
 */
public class XPCrawlerStatus
{
	/**
	 * Registers each instance in enums in declaration order. That is why totalEnums, enumCount and
	 * enums must be declared above the constants: they are initialized first.
	 */
	private XPCrawlerStatus(int val)
	{
		this.code = val;
		enums[enumCount] = this;
		enumCount++;
	}

	private int code = 0;

	/**
	 * Returns null for a code with no constant.
	 */
	public static XPCrawlerStatus parse (int val)
	{
		XPCrawlerStatus retval = null;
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

	public int getCode() { return this.code; }
	/**
	 * Must equal the number of constants below. Otherwise class initialization overflows enums, or
	 * parse meets a null slot.
	 */
	private final static int totalEnums = 5;
	private static int enumCount = 0;
	private static XPCrawlerStatus[] enums = new XPCrawlerStatus[totalEnums];
	public static XPCrawlerStatus OK = new XPCrawlerStatus(0x0);
	public static XPCrawlerStatus NO_LONGER_EXISTS = new XPCrawlerStatus(0x1);
	public static XPCrawlerStatus TEMP_UNAVAILABLE = new XPCrawlerStatus(0x2);
	public static XPCrawlerStatus ACCESS_DENIED = new XPCrawlerStatus(0x3);
	public static XPCrawlerStatus NOT_INITIALIZED = new XPCrawlerStatus(0x4);
}
