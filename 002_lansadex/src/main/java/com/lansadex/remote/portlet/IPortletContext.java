package com.lansadex.remote.portlet;

import com.lansadex.remote.prc.IRemoteSession;

import java.net.MalformedURLException;

/**
* Public contract for the portlet context object. 
* Obtain an IPortletContext instance by invoking PortletContextFactory.createPortletContext().
*/
public interface IPortletContext {
	/** 
	* Obtain portlet request information 
	* @return an IPortletRequest object
	*/
	IPortletRequest getRequest();
	/** 
	* Obtain  portlet response object
	* @return an IPortletResponse object
	*/	
	IPortletResponse getResponse();
	/**
	* Obtain information about the user requesting the portlet being generated in this request
	* @return an IPortletUser object
	*/		
	IPortletUser getUser();
		
	/**
	* Obtain a RemoteSession object, which can be used to make remote API calls to the currently requesting portal.
	* @return An IRemoteSession object, or null if none is available
	* @throws NotInRequestException if the current request was not issued in context of a user
	* @throws NotGatewayedException if the portlet is not gatewayed
	* @throws ProtocolNotSupportedException if the protocol of the current request does not support this call
	* @throws MalformedURLException if the portal url from the current request is not well-constructed
	*/
	IRemoteSession getRemotePortalSession() throws NotInRequestException, MalformedURLException;
	
	/** 
	* The CredentialProvider object gives the portlet developer access to the
	* user credentials delivered with the request.
	* @throws NotGatewayedException if the portlet is not gatewayed
	*/
	ICredentialProvider getCredentialProvider();
	/**
	* The CredentialSetter is used to deliver a set of credential information
	* back to the portal.
	* @throws NotGatewayedException if the portlet is not gatewayed
	* @throws ProtocolNotSupportedException if the protocol of the current request does not support this call
	*/
	ICredentialSetter getCredentialSetter();
}
