package com.bea.alui.proxy.xp;

import com.lansadex.remote.portlet.xp.XPNotGatewayedException;
import com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException;

/**
 * Writes instance settings back; both calls return the prior value and declare the same exceptions
 * as getSetting.
 */
public interface IXPProxyResponse {

  /**
   * Sets a setting value
   * @param key
   * @param value
   * @return the old value
   */
  public String setSetting(String key, String value) throws XPNotGatewayedException, XPProtocolNotSupportedException;

  /**
   * Removes a setting
   * @param key
   * @return the old value
   */
  public String removeSetting(String key) throws XPNotGatewayedException, XPProtocolNotSupportedException;
  


}
