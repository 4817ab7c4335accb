package com.lansadex.remote.prc;

import com.bea.alui.proxy.IProxyContext;
import com.lansadex.remote.portlet.IPortletContext;
import com.lansadex.remote.portlet.NotInRequestException;
import com.lansadex.remote.prc.xp.XPRemoteSessionFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

/**
 * The RemoteSessionFactory class provides a set of factory methods that
 * return IRemoteSession objects.  An IRemoteSession object encapsulates
 * authentication information for a secure communication channel between
 * the remote client and the Lansadex Portal.  An existing IRemoteSession
 * object is required as context for any calls to the portal from a
 * remote client.  This allows the client to choose which user context
 * to work with and to switch between contexts.
 * @release
 */
public abstract class RemoteSessionFactory {

	/**
	 * This method creates an IRemoteSession with the default session duration
	 * using an explicit login context, which is built
	 * from the portal endpoint URL, the username, and the password. 
	 * 
	 * @param portalEndpointURL The URL of the portal server endpoint.
	 * @param userName The user name for the remote session.
	 * @param password The password for the remote session
	 * 
	 * <B>Example:</B>
	 * <PRE>
	 * import java.net.MalformedURLException;
	 * import java.net.URL;
	 * import java.rmi.RemoteException;
	 * 
	 * import com.lansadex.remote.prc.IRemoteSession;
	 * import com.lansadex.remote.prc.RemoteSessionFactory;
	 * import com.lansadex.remote.prc.PortalException;
	 * 
	 * // This example assumes that you have emded a Java application 
	 * // in a portlet (by using the PortletContainer and ProxyContainer
	 * // classes, for example), or that you are writing a standalone 
	 * // application. = 
	 * // 
	 * public class EndPointURLSample {
	 * 
	 * 	public static void main(String[] args) {
	 * 
	 * 		// Set your user name
	 *    	String _userName = "userName"; //$NON-NLS-1$
	 *    	// Set your password
	 *    	String _password = "password"; //$NON-NLS-1$
	 *    	// Set your endpoint URL.  Use the following PC URL format:
	 *    	// http://hostname:port/lansadex/server/URT
	 * 		String _endpointURL = "http://localhost:4444/portal/server/URT"; //$NON-NLS-1$
	 *    
	 *    	URL _portalEndpointURL = null;
	 *    	IRemoteSession _remoteSession = null;
	 *    
	 *    	try {
	 *    		_portalEndpointURL = new URL(_endpointURL);
	 *    	} catch (MalformedURLException mue) {
	 *            System.err.println("Error caught creating URL object:"); //$NON-NLS-1$
	 *            mue.printStackTrace();
	 * 		}
	 *      
	 *     	try {
	 *        	// This call logs you into the portal and establishes a
	 * 			// session context for your application.  
	 *        	_remoteSession = RemoteSessionFactory.getExplicitLoginContext
	 * 										(_portalEndpointURL, 
	 * 										_userName, 
	 * 										_password ); 
	 * 			// If successful, we add _remoteSession to a hashMap of existing sessions.
	 * 			// (Implementation not shown here.)
	 * 		} catch (PortalException pex) {
	 *            System.err.println("Error caught logging in:"); //$NON-NLS-1$
	 *            pex.printStackTrace();
	 *    		} catch (RemoteException rme) {
	 *            System.err.println("Error caught logging in:"); //$NON-NLS-1$
	 *            rme.printStackTrace();
	 *       }
	 * 	}
	 * }
	 * </PRE>
	 * @return The IRemoteSession object that encapsulates the authenticated remote secure session.
	 * @throws MalformedURLException Thrown if the specified portal endpoint URL is 
	 * in an incorrect format, that is, it is not 
	 * in the format <protocol>://<host>:<port>/<endpoint>
	 * (for example http://localhost:8080/lansadex/server/URT).
	 * @throws PortalException Thrown if the Portal throws an exception.
	 * @throws RemoteException Thrown if a network-related error occurs.
	 * @release
	 */
	public static IRemoteSession getExplicitLoginContext(URL portalEndpointURL, String userName, String password) throws MalformedURLException, PortalException, RemoteException {
		try
		{
			// A null portalEndpointURL throws NullPointerException here, before any portal call.
			// The XP session that comes back is wrapped so that callers only ever see the
			// IRemoteSession API.
			return new RemoteSessionWrapper(XPRemoteSessionFactory.GetExplicitLoginContext(portalEndpointURL.toString(), userName, password));
		}
		catch(com.lansadex.openfoundation.util.XPNullPointerException exception0)
		{
			// Only the message is carried over into the Java NullPointerException. The XP
			// exception's stack trace is not chained.
			throw new NullPointerException(exception0.GetMessage());
		}
		catch(com.lansadex.openfoundation.util.XPMalformedURLException exception1 )
		{	
			// The cast relies on the inner exception being a java.net.MalformedURLException. An
			// inner exception of any other type would surface as ClassCastException instead.
			throw((java.net.MalformedURLException) exception1.GetInnerException());		
		}
		catch(com.lansadex.openfoundation.extension.XPRemoteException exception2)
		{
			// Failures that the portal reports are turned into a fresh PortalException. All other
			// remote failures are treated as network errors and rethrown as their inner
			// RemoteException.
			if(exception2.isPortalException())
				throw new PortalException(exception2.GetInnerException());	
				
			// The cast assumes that a non-portal inner exception is always a
			// java.rmi.RemoteException.
			throw((java.rmi.RemoteException) exception2.GetInnerException());
		}
	}

	/**
	 * This method creates an IRemoteSession using an explicit login context,
	 * which is built from the portal endpoint URL, the username, and the password. 
	 * This version of the method allows you to specify a session duration of 
	 * 1 to 1440 minutes (24 hours). 
	 * 
	 * @param portalEndpointURL The URL of the portal server endpoint.
	 * @param userName The user name for the remote session.
	 * @param password The password for the remote session
	 * @param sessionDurationInMinutes Specifies the duration of the session, in minutes,
	 * after which it expires.
	 * 
	 * <B>Example:</B>
	 * <PRE>
	 * import java.net.MalformedURLException;
	 * import java.net.URL;
	 * import java.rmi.RemoteException;
	 * 
	 * import com.lansadex.remote.prc.IRemoteSession;
	 * import com.lansadex.remote.prc.RemoteSessionFactory;
	 * import com.lansadex.remote.prc.PortalException;
	 * 
	 * // This example assumes that you have emded a Java application 
	 * // in a portlet (by using the PortletContainer and ProxyContainer
	 * // classes, for example), or that you are  
	 * // writing a standalone application.
	 * public class LoginContextSample {
	 * 
	 * 	public static void main(String[] args) {
	 * 
	 * 		// Set your user name
	 *    	String _userName = "userName"; //$NON-NLS-1$
	 *    	// Set your password
	 *    	String _password = "password"; //$NON-NLS-1$
	 *    	// Set your endpoint URL.  Use the following PC URL format:
	 *    	// http://hostname:port/lansadex/server/URT
	 * 		String _endpointURL = "http://localhost:4444/lansadex/server/URT"; //$NON-NLS-1$
	 *    	int _sessionDurationInMinutes = 60;
	 * 
	 *    	URL _portalEndpointURL = null;
	 *    	IRemoteSession _remoteSession = null;
	 *    
	 *    	try {
	 *    		_portalEndpointURL = new URL(_endpointURL);
	 *    	} catch (MalformedURLException mue) {
	 *            System.err.println("Error caught creating URL object:"); //$NON-NLS-1$
	 *            mue.printStackTrace();
	 * 		}
	 *      
	 *     	try {
	 *        	// This call logs you into the portal and establishes a
	 * 			// session context for your application.  
	 * 			_remoteSession = RemoteSessionFactory.getExplicitLoginContext
	 * 										(_portalEndpointURL, 
	 * 										_userName, 
	 * 										_password, 
	 * 										_sessionDurationInMinutes ); // set session duration
	 * 			// If successful, we add _remoteSession to a hashMap of existing sessions.
	 * 			// (Implementation not shown here.)
	 * 		} catch (PortalException pex) {
	 *            System.err.println("Error caught logging in:"); //$NON-NLS-1$
	 *            pex.printStackTrace();
	 *    		} catch (RemoteException rme) {
	 *            System.err.println("Error caught logging in:"); //$NON-NLS-1$
	 *            rme.printStackTrace();
	 *       }
	 * 	}
	 * }
	 * </PRE>
	 * @return The IRemoteSession object that encapsulates the authenticated remote secure session.
	 * @throws MalformedURLException Thrown if the specified portal endpoint URL is 
	 * in an incorrect format, that is, it is not 
	 * in the format <protocol>://<host>:<port>/<endpoint>
	 * (for example http://localhost:8080/portal/server/URT).
	 * @throws PortalException Thrown if the Portal throws an exception.
	 * @throws RemoteException Thrown if a network-related error occurs.
	 * @release
	 */
	public static IRemoteSession getExplicitLoginContext(URL portalEndpointURL, String userName, String password,
			int sessionDurationInMinutes) throws MalformedURLException, PortalException, RemoteException {
		
		// The bounds are checked before any remote call, so an out-of-range duration fails at once
		// with an unchecked IllegalArgumentException. The int is widened to long for the
		// comparison. Zero and negative values are rejected, and 1 is the smallest accepted value.
		if(sessionDurationInMinutes < 1L)
            throw new IllegalArgumentException("Session Duration cannot be less than one minute.");
        
		// 1440 is 24 * 60, one day in minutes. A value of 1440 is accepted and 1441 is rejected.
		if(sessionDurationInMinutes > 1440L)
        	throw new IllegalArgumentException("Session Duration cannot be greater than one day.");
		
		// Exceptions are translated exactly as in the three-argument overload, so callers see the
		// same checked types from both methods.
		try
		{
			// By this point the duration is known to be within 1..1440, and it is passed through
			// unchanged.
			return new RemoteSessionWrapper(XPRemoteSessionFactory.GetExplicitLoginContext(portalEndpointURL.toString(), userName, password, sessionDurationInMinutes));
		}
		catch(com.lansadex.openfoundation.util.XPNullPointerException exception0)
		{
			throw new NullPointerException(exception0.GetMessage());
		}
		catch(com.lansadex.openfoundation.util.XPMalformedURLException exception1 )
		{	
			throw((java.net.MalformedURLException) exception1.GetInnerException());		
		}
		catch(com.lansadex.openfoundation.extension.XPRemoteException exception2)
		{
			if(exception2.isPortalException())
				throw new PortalException(exception2.GetInnerException());	
				
			throw((java.rmi.RemoteException) exception2.GetInnerException());
		}
	}

	/**
	 * This method creates an IRemoteSession using a token context, which is built
	 * from the endpoint URL and the login token.  
	 * 
	 * @param portalEndpointURL The URL of the portal server endpoint.
	 * @param loginToken The login token for the remote session.
	 * 
	 * <B>Example:</B>
	 * <PRE>
	 * import java.net.MalformedURLException;
	 * import java.net.URL;
	 * 
	 * import com.lansadex.remote.prc.IRemoteSession;
	 * import com.lansadex.remote.prc.RemoteSessionFactory;
	 * 
	 * // This example assumes that you have emded a Java application 
	 * // in a portlet (by using the PortletContainer and ProxyContainer
	 * // classes, for example), or that you are  
	 * // writing a standalone application.
	 * public class TokenContextSample {
	 * 
	 * 	public static void main(String[] args) {
	 * 
	 * 		// Set your login token
	 *    	String _loginToken = "loginToken"; //$NON-NLS-1$
	 *    	// Set your endpoint URL.  Use the following PC URL format:
	 *    	// http://hostname:port/lansadex/server/URT
	 * 		String _endpointURL = "http://localhost:4444/portal/server/URT"; //$NON-NLS-1$
	 * 
	 *    	URL _portalEndpointURL = null;
	 *    	IRemoteSession _remoteSession = null;
	 *    
	 *    	try {
	 *    		_portalEndpointURL = new URL(_endpointURL);
	 *    	} catch (MalformedURLException mue) {
	 *            System.err.println("Error caught creating URL object:"); //$NON-NLS-1$
	 *            mue.printStackTrace();
	 * 		}
	 *      
	 * 		// Use a login token to establish a session context for your application.  
	 * 		_remoteSession = RemoteSessionFactory.getTokenContext
	 * 										(_portalEndpointURL, 
	 * 										_loginToken);
	 * 			// If successful, we add _remoteSession to a hashMap of existing sessions.
	 * 			// (Implementation not shown here.)
	 * 		} 
	 * 	}
	 * }
	 * </PRE>
	 * @return The IRemoteSession object that encapsulates the authenticated remote secure session.
	 * @throws MalformedURLException Thrown if the specified portal endpoint URL is 
	 * in an incorrect format, that is, it is not 
	 * in the format <protocol>://<host>:<port>/<endpoint>
	 * (for example http://localhost:8080/portal/server/URT).
	 * @release
	 */
	public static IRemoteSession getTokenContext(URL portalEndpointURL, String loginToken) throws MalformedURLException {
		// Only a malformed URL is translated here. This method declares neither PortalException
		// nor RemoteException, so the only failure callers must handle is MalformedURLException.
		try
		{
			// A null URL throws NullPointerException from toString() before the factory is
			// reached. The token is passed as given.
			return new RemoteSessionWrapper(
				XPRemoteSessionFactory.GetTokenContext(portalEndpointURL.toString(), loginToken)
			);
		}
		catch(com.lansadex.openfoundation.util.XPMalformedURLException exception1 )
		{	
			// As in the login methods, the cast assumes that the inner exception is a
			// java.net.MalformedURLException.
			throw((java.net.MalformedURLException) exception1.GetInnerException());		
		}
	}

/**
 * This method creates an IRemoteSession from a portlet context, which is 
 * built from the Request information in the IPortletRequest object in the IPortletContext 
 * object.
 * 
 * <B>Example:</B>
 * <PRE>
 * import java.net.MalformedURLException;
 * import com.lansadex.remote.prc.IRemoteSession;
 * import com.lansadex.remote.prc.RemoteSessionFactory;
 * import com.lansadex.remote.portlet.IPortletContext;
 * import com.lansadex.remote.portlet.NotInRequestException;
 * 
 * // This example assumes that you have emded a Java application 
 * // in a portlet (by using the Portlet class), or that you are  
 * // writing a standalone application.
 * public class RemotePortalSessionSample {
 *
 * 	public static void main(IPortletContext context, String[] args) {
 *
 * 		IRemoteSession _remoteSession = null;
 *
 *    	try {
 * 			// Create an IRemoteSession object from a portlet context
 *        	_remoteSession = RemoteSessionFactory.getRemotePortalSession(context);
 *        		
 *			// If successful, we add _remoteSession to a hashMap of existing sessions.
 *			// (Implementation not shown here.)
 * 		} catch (MalformedURLException mue) {
 *            System.err.println("Error caught creating URL object:"); //$NON-NLS-1$
 *            mue.printStackTrace();
 * 		} catch (NotInRequestException nre) {
 *         System.err.println("Error caught obtaining context:"); //$NON-NLS-1$
 *         nre.printStackTrace();
 *  }
 * }
 * </PRE>
 *
 * @param context The IPortletContext object that encapsulates the portlet context
 *  for the remote secure session.
 * @return The IRemoteSession object that encapsulates the authenticated remote secure session.
 * @throws MalformedURLException Thrown if the endpoint URL in the request 
 * is in an incorrect format, that is, it is not 
 * in the format <protocol>://<host>:<port>/<endpoint>
 * (for example http://localhost:8080/portal/server/URT).
 * @throws NotInRequestException Thrown if the portlet context cannot be obtained.
 * @release
 */
public static IRemoteSession getRemotePortalSession(IPortletContext context) throws MalformedURLException, NotInRequestException {
	// Both values come from the request held by the portlet context. A null context throws
	// NullPointerException here, not NotInRequestException.
	try {
		URL _endpointURL = context.getRequest().getRemoteAPIEndpoint();
		String _token = context.getRequest().getLoginToken();
		// If the request yields a null endpoint URL, toString() throws NullPointerException.
		return new RemoteSessionWrapper(XPRemoteSessionFactory.GetTokenContext(
							_endpointURL.toString(),
							_token));
	} catch(com.lansadex.openfoundation.util.XPMalformedURLException exception1)
	{
		throw((java.net.MalformedURLException) exception1.GetInnerException());
	} catch(com.lansadex.remote.portlet.xp.XPNotInRequestException exception2)
	{
		// The XP exception is rethrown as the public NotInRequestException, keeping only its
		// message.
		throw new com.lansadex.remote.portlet.NotInRequestException(exception2.GetMessage());
	}
}

/**
 * This method creates an IRemoteSession from a proxy context, which is 
 * built from the Request information in the IProxyRequest object in the IProxyContext 
 * object.
 * 
 * @param context The IProxyContext object that encapsulates the proxy context
 *  for the remote secure session.
 * @return The IRemoteSession object that encapsulates the authenticated remote secure session.
 * @throws MalformedURLException Thrown if the endpoint URL 
 * in the IProxyRequest is in an incorrect format, that is, it is not 
 * in the format <protocol>://<host>:<port>/<endpoint>
 * (for example http://localhost:8080/portal/server/URT). 
 * @throws NotInRequestException Thrown if the proxy context cannot be obtained.
 * @release
 */
public static IRemoteSession getRemotePortalSession(IProxyContext ctx) throws MalformedURLException, NotInRequestException
{
	// This mirrors the portlet-context overload, but reads the endpoint and token from the proxy
	// request.
	try
	{
		URL endpoint = ctx.getProxyRequest().getRemoteAPIEndpoint();
		String token = ctx.getProxyRequest().getLoginToken();
		// A null endpoint from the proxy request throws NullPointerException here.
		return new RemoteSessionWrapper(XPRemoteSessionFactory.GetTokenContext(endpoint.toString(), token));
	}
	catch(com.lansadex.openfoundation.util.XPMalformedURLException exception1)
	{
		throw((java.net.MalformedURLException) exception1.GetInnerException());
	}
	catch(com.lansadex.remote.portlet.xp.XPNotInRequestException exception2)
	{
		// The proxy path also catches the portlet package's XPNotInRequestException. It reports it
		// as the same public NotInRequestException, keeping only the message.
		throw new com.lansadex.remote.portlet.NotInRequestException(exception2.GetMessage());
	}
}
}
