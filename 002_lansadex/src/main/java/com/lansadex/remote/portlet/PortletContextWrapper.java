/*
 * Adapts an IXPPortletContext to the public IPortletContext contract by delegation. Each getter
 * calls the wrapped context, wraps the XP result in the matching public wrapper type, and converts
 * the XP exceptions it raises into this package's exceptions carrying the same message. The
 * wrapped context is the only state. No result is cached, so every call to a getter builds a new
 * wrapper around whatever the wrapped context returns.
 */
package com.lansadex.remote.portlet;

import com.lansadex.remote.portlet.xp.IXPPortletContext;
import com.lansadex.remote.prc.IRemoteSession;

import java.net.MalformedURLException;

class PortletContextWrapper implements IPortletContext {
	private IXPPortletContext wrappedInterface;
	PortletContextWrapper(IXPPortletContext wrappedInterface) {
		this.wrappedInterface = wrappedInterface;
	}
	/**
	 * Package-private access to the delegate, for code in this package that needs the XP object
	 * behind the public interface.
	 */
	Object getUnderlyingObject() {
		return this.wrappedInterface;
	}
	public String toString() {return this.wrappedInterface.toString();}
	/**
	 * Builds a new request wrapper on each call rather than keeping one, so two calls return
	 * distinct wrapper objects.
	 */
	public com.lansadex.remote.portlet.IPortletRequest getRequest() {
		com.lansadex.remote.portlet.xp.IXPPortletRequest resultRaw = this.wrappedInterface.getRequest();
		com.lansadex.remote.portlet.IPortletRequest result;
		result = new com.lansadex.remote.portlet.PortletRequestWrapper(resultRaw);
		return result;
	}
	public com.lansadex.remote.portlet.IPortletResponse getResponse() {
		com.lansadex.remote.portlet.xp.IXPPortletResponse resultRaw = this.wrappedInterface.getResponse();
		com.lansadex.remote.portlet.IPortletResponse result;
		result = new com.lansadex.remote.portlet.PortletResponseWrapper(resultRaw);
		return result;
	}
	public com.lansadex.remote.portlet.IPortletUser getUser() {
		com.lansadex.remote.portlet.xp.IXPPortletUser resultRaw = this.wrappedInterface.getUser();
		com.lansadex.remote.portlet.IPortletUser result;
		result = new com.lansadex.remote.portlet.PortletUserWrapper(resultRaw);
		return result;
	}
	public IRemoteSession getRemotePortalSession() throws NotInRequestException, java.net.MalformedURLException {
		try {
			com.lansadex.remote.prc.xp.IXPRemoteSession resultRaw = this.wrappedInterface.getRemotePortalSession();
			com.lansadex.remote.prc.IRemoteSession result;
			// A missing session stays null instead of being wrapped, matching the interface's null
			// return.
			result = (resultRaw == null ? null : new com.lansadex.remote.prc.RemoteSessionWrapper(resultRaw));
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		} catch (com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException e) {
			throw new ProtocolNotSupportedException(e.GetMessage());
		} catch (com.lansadex.remote.portlet.xp.XPNotInRequestException e) {
			throw new NotInRequestException(e.GetMessage());
		} catch (com.lansadex.openfoundation.util.XPMalformedURLException e) {
			// The inner exception is cast back to MalformedURLException and rethrown, so callers
			// receive the standard library type rather than the XP wrapper.
			throw (MalformedURLException) e.GetInnerException();
		}
	}
	public com.lansadex.remote.portlet.ICredentialProvider getCredentialProvider() {
		try {
			com.lansadex.remote.portlet.xp.IXPCredentialProvider resultRaw = this.wrappedInterface.getCredentialProvider();
			com.lansadex.remote.portlet.ICredentialProvider result;
			result = new com.lansadex.remote.portlet.CredentialProviderWrapper(resultRaw);
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		}
	}
	/**
	 * Unlike getCredentialProvider, this also translates the protocol-not-supported case.
	 */
	public com.lansadex.remote.portlet.ICredentialSetter getCredentialSetter() {
		try {
			com.lansadex.remote.portlet.xp.IXPCredentialSetter resultRaw = this.wrappedInterface.getCredentialSetter();
			com.lansadex.remote.portlet.ICredentialSetter result;
			result = new com.lansadex.remote.portlet.CredentialSetterWrapper(resultRaw);
			return result;
		} catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException e) {
			throw new NotGatewayedException(e.GetMessage());
		} catch (com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException e) {
			throw new ProtocolNotSupportedException(e.GetMessage());
		}
	}
}
