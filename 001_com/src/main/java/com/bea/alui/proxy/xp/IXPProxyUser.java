package com.bea.alui.proxy.xp;

import com.lansadex.openfoundation.util.IXPEnumerator;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.remote.portlet.xp.XPNotGatewayedException;
import com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException;

/**
 * User behind the current proxy request. getUserID returns a plain int, so there is no null ID;
 * XPLogger prints "(null)" when that call throws.
 */
public interface IXPProxyUser {

  /**
   * Returns the identifier of the user
   * @return the identifier
   * @throws XPNotGatewayedException
   */
  public int getUserID() throws XPNotGatewayedException;

  /**
   * Returns the name of the user
   * @return the name
   * @throws XPNotGatewayedException
   */
  public String getUserName() throws XPNotGatewayedException;

  /**
   * Returns the list of roles that this user is a member of
   * @return list of roles
   * @throws XPNotGatewayedException
   */
  public IXPEnumerator getRoles() throws XPNotGatewayedException, XPProtocolNotSupportedException;

  /**
   * Returns whether the current user is a member of the given role
   * @param role
   * @return whether the current user is a member of the given role
   */
  public boolean isUserInRole(String role) throws XPNotGatewayedException;

  /**
   * Returns whether the current user is anonymous
   * @return whether the current user is anonymous
   * @throws XPNotGatewayedException 
   * @throws XPException 
   */
  public boolean isAnonymous() throws XPNotGatewayedException, XPException;


}
