package com.lansadex.remote;

/**
 * <p>
 * The <code>com.lansadex.remote.XPVersion</code> provides access to the major, minor,
 * and service pack version numbers.  It also allows for querying the current
 * version information of the EDK. Its method
 * <code>String toString()</code> provides a detailed format of the
 * version information.
 * </p>
 */
public class XPVersion {
	/**
	 * Only instance, created once at class load. It holds the same numbers and text as Version,
	 * but nothing links the two classes, so changing one leaves the other as it was.
	 */
	private static XPVersion version = new XPVersion();
	private double majorVersionNumber = 10.0;
	private double minorVersionNumber = 3.0;
	private double servicePackVersionNumber = 0.0;
		
	/**
	 * Creates a new <code>com.lansadex.remote.XPVersion</code> instance.
	 */
	private XPVersion() {
	}

	/**
	 * Returns the shared <code>com.lansadex.remote.XPVersion</code> instance.
	 * 
	 * @return A reference to a <code>com.lansadex.remote.XPVersion</code> instance.
	 */
	public static XPVersion getEDKVersion() {
		return version;
	}

	/**
	 * Returns the major version number.
	 * 
	 * @return The major version number.
	 */
	public double getMajorVersionNumber() {
		return majorVersionNumber;
	}

	/**
	 * Returns the minor version number.
	 * 
	 * @return The minor version number.
	 */
	public double getMinorVersionNumber() {
		return minorVersionNumber;
	}

	/**
	 * Returns the service pack version number.
	 * 
	 * @return The service pack version number.
	 */
	public double getServicePackVersionNumber() {
		return servicePackVersionNumber;
	}

	/**
	 * Returns the version information of the EDK, including the build
	 * number and build date.
	 * 
	 * @return The current version information for the EDK.
	 */
	public String toString() {	
		// A fixed literal that is independent of the numeric fields above, so those fields and
		// this text are edited separately.
		return "10.3.0.0.0_337437 (October 16 2008)";
	}
}
