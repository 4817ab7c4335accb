package com.bea.alui.proxy.xp;

public interface IXPEnvironment {

  /**
   * Returns the type of XP environment
   * @return Type
   */
  public XPEnvironmentType getType();

  /**
   * Returns the version of the GPML protocol to use
   * @return ProtocolVersion
   */
  public String getProtocolVersion();

  /**
   * Returns how the pagelet is aggregated, as an XPAggregationType value.
   */
  public XPAggregationType getAggregationType();

}
