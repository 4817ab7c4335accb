/*
 * Mirrors Version with one eagerly built instance whose getters report fixed numbers 6, 0 and 0.
 */
package com.lansadex.remote;

public class XPVersion {
	private static XPVersion version = new XPVersion();

	private int majorVersionNumber;
	private int minorVersionNumber;
	private int servicePackVersionNumber;

	/**
	 * Private, so getEDKVersion is the only way to reach an instance.
	 */
	private XPVersion() {
		majorVersionNumber = 6;
		minorVersionNumber = 0;
		servicePackVersionNumber = 0;
	}

	public static XPVersion getEDKVersion() { 
		return version; 
	}

	public int getMajorVersionNumber() { 
		return majorVersionNumber;
	}

	public int getMinorVersionNumber() {
		return minorVersionNumber;
	}

	public int getServicePackVersionNumber() {
		return servicePackVersionNumber;
	}

	/**
	 * Literal text that is not derived from the number fields.
	 */
	public String toString() {
		return "6.0.0_270240 (June 5 2007)";
	}
}
