/*
 * Stand-in for the porting interface of the JSR-168 portlet TCK (its porting kit is served by no
 * registry): the TCK has the portal's side log a user in and hand back the session cookies,
 * which the TCK then sends with its requests to the portal.
 */
package com.sun.ts.lib.porting;

public interface TSPortletAuthCookieInterface
{
    /** Logs the user in; the cookies the portal set, as "name=value; name=value; ". */
    String authenticate(String user, String password);
}
