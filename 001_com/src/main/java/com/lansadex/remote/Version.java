package com.lansadex.remote;

/**
 * <p>
 * The <code>com.lansadex.remote.Version</code> provides access to the major, minor,
 * and service pack version numbers.  It also allows for querying the current
 * version information of the EDK. Its method
 * <code>String toString()</code> provides a detailed format of the
 * version information.
 * </p>
 */
public class Version {
	/**
	 * Created once when the class loads. The constructor is private, so this is the only instance,
	 * and with no setters the numbers below never change at run time.
	 */
	private static Version version = new Version();
	private double majorVersionNumber = 10.0;
	private double minorVersionNumber = 3.0;
	private double servicePackVersionNumber = 0.0;
		
	/**
	 * Creates a new <code>com.lansadex.remote.Version</code> instance.
	 */
	private Version() {
	}

	/**
	 * Returns the shared <code>com.lansadex.remote.Version</code> instance.
	 * 
	 * @return A reference to a <code>com.lansadex.remote.Version</code> instance.
	 */
	public static Version getEDKVersion() {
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
		// A fixed literal that is not built from the numeric fields, so changing those fields does
		// not change this text.
		return "10.3.0.0.0_337437 (October 16 2008)";
	}
}
