/*
 * Exposes one eagerly built instance whose getters report the fixed version numbers 6, 0 and 0.
 */
package com.lansadex.remote;

public class Version {
	private static Version version = new Version();

	private int majorVersionNumber;
	private int minorVersionNumber;
	private int servicePackVersionNumber;

	/**
	 * Private, so getEDKVersion hands out the single static instance.
	 */
	private Version() {
		majorVersionNumber = 6;
		minorVersionNumber = 0;
		servicePackVersionNumber = 0;
	}

	public static Version getEDKVersion() { 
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
	 * Hardcoded rather than built from the fields, so it must be edited alongside them.
	 */
	public String toString() {
		return "6.0.0_270240 (June 5 2007)";
	}
}
