package com.bea.alui.proxy.xp;

/**
 * Possible options for types of environments.
 */
public class XPEnvironmentType {

  private static final long serialVersionUID = 1;
  
  // Flags indicating what is aware of the proxy and should be using them.
  public static final String ENV_NONE        = "NotGatewayed";
  public static final String ENV_PROXY      = "Proxy";
  public static final String ENV_PORTLET        = "Portlet";
  public static final String ENV_LANSADEX        = "Lansadex";

  /**
   * Indexes follow declaration order: NONE 0, PROXY 1, LANSADEX 2, PORTLET 3. Keep this above the
   * constants so it exists when they are built.
   */
  static final XPEnvironmentType[] TYPES = new XPEnvironmentType[4];

  // This is the value of the flag.
  String _value;
  private static int classCount = 0;

  private XPEnvironmentType() {
    //nothing
  }

  private XPEnvironmentType(String id) {
    _value = id;
    TYPES[classCount] = this;
    classCount++;
  }

  /**
   * Exact, case-sensitive match on getValue; null input returns null.
   */
  public static XPEnvironmentType parse(String id) {
    for (int i = 0; i < TYPES.length; i++) {
      if (TYPES[i].getValue().equals(id)) {
        return TYPES[i];
      }
    }
    return null;
  }

  public String getValue() {
    return _value;
  }

  /**
   * LANSADEX prints as "Portlet", so parse(LANSADEX.toString()) gives PORTLET; use getValue to
   * round-trip.
   */
  public String toString() {
    if (_value.equals(ENV_LANSADEX))
      return ENV_PORTLET;
    return _value;
  }

  /**
   * Flag indicating that an environment in which to run has not been set
   */
  public final static XPEnvironmentType NONE = new XPEnvironmentType(ENV_NONE);

  /**
   * Flag indicating the proxy environment
   */
  public final static XPEnvironmentType PROXY = new XPEnvironmentType(ENV_PROXY);

  /**
   * Flag indicating the proxy is running inside a Lansadex environment
   */
  public final static XPEnvironmentType LANSADEX = new XPEnvironmentType(ENV_LANSADEX);

  /**
   * Flag indicating the proxy is running in a portlet environment
   */
  public final static XPEnvironmentType PORTLET = new XPEnvironmentType(ENV_PORTLET);


}
