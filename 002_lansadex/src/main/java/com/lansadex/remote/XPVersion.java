package com.lansadex.remote;

/**
 * <p>
 * <b>XPVersion represents the XP SDK version.</b>
 * 
 * <p>
 * The XP SDK version is displayed as follows:<br>
 * <code>Major version.Minor version.Service Pack version_BuildNumber</code>
 */
public class XPVersion
{
  /**
   * The private constructor.
   */
  private XPVersion()
  {
  }
  
  /**
   * Gets the XP SDK version information for the current release of the SDK.
   * @return the XP SDK version information for the current release of the SDK.
   */
  public static XPVersion getEDKVersion()
  {
    // Always returns the single instance created when the class loads; the private constructor
    // prevents any other.
    return version;
  }
  
  /**
   * Gets the major version number of the XP SDK.
   * @return the major version number of the XP SDK
   */
  public int getMajorVersionNumber()
  {
    // Only one instance ever exists, so this value is fixed for the life of the class.
    return majorVersionNumber;
  }
  
  /**
   * Gets the minor version number of the XP SDK corresponding to the current release.
   * @return the minor version number of the XP SDK corresponding to the current release
   */
  public int getMinorVersionNumber()
  {
    return minorVersionNumber;
  }
  
  /**
   * Gets the service pack version number of the XP SDK corresponding to the current release.
   * @return the service pack version number of the XP SDK corresponding to the current release
   */
  public int getServicePackVersionNumber()
  {
    return servicePackVersionNumber;
  }

  /**
   * String representation of the XP SDK version.
   * @return XP SDK version in a string format
   */
  public String toString()
  {
    // Returns the fixed string and is not built from the number fields. Editing those fields does
    // not change this output, so the two must be kept in step by hand.
    return CURRENT_VERSION_STRING;
  }
  
  /**
   * The XP SDK version.
   */
  private static XPVersion version = new XPVersion();
    
  /**
   * The major version number.
   */
  private int majorVersionNumber = 5;
  
  /**
   * The minor version number.
   */
  private int minorVersionNumber = 4;
  
  /**
   * The service pack version number.
   */
  private int servicePackVersionNumber = 0;
  
  /**
   * The current XP SDK version in string format.
   */ 
  private static final String CURRENT_VERSION_STRING = "5.4.0_244163 (January 11 2007)";
}
