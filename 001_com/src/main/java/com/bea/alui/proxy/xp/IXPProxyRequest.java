package com.bea.alui.proxy.xp;

import com.lansadex.openfoundation.util.XPClassNotFoundException;
import com.lansadex.openfoundation.util.XPURL;
import com.lansadex.remote.portlet.xp.IXPGenericRequest;
import com.lansadex.remote.portlet.xp.XPNotGatewayedException;
import com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException;

/**
 * Adds proxy data to the generic request: pagelet identifiers, instance settings, user,
 * environment and payload.
 */
public interface IXPProxyRequest extends IXPGenericRequest {

  /**
   * Returns the identifier for the pagelet instance associated with this request
   * @return the identifier
   * @throws XPNotGatewayedException
   */
  public String getIdentifier() throws XPNotGatewayedException;

  /**
   * Gets the instance identifier.
   * @return the instance identifier
   * @throws XPNotGatewayedException
   */
  public String getInstanceIdentifier() throws XPNotGatewayedException;

  /**
   * Returns the value of a given setting name for this proxy instance
   * @param theName name of the setting
   * @return the value of the setting
   */
  public String getSetting(String theName) throws XPNotGatewayedException, XPProtocolNotSupportedException;

  /**
   * Returns the user being used for this request
   * @return the user
   */
  public IXPProxyUser getUser();

  /**
   * Returns information about the current environment that the proxy is being called from. 
   * @return IXPEnvironment
   */
  public IXPEnvironment getEnvironment();

  /**
   * URL of the page hosting this pagelet; all three URI getters declare XPNotGatewayedException
   * for calls not routed through the gateway.
   */
  public XPURL getHostPageURI() throws XPNotGatewayedException, XPClassNotFoundException;

  public XPURL getImageServerURI() throws XPNotGatewayedException, XPClassNotFoundException;

  public XPURL getStylesheetURI() throws XPNotGatewayedException, XPClassNotFoundException;

  /**
   * Returns the payload for this request.
   * @return the payload
   */
  public IXPPayload getPayload();




}
