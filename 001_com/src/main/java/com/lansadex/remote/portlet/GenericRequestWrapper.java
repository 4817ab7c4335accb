/*
 * Adapts an IXPGenericRequest to the IGenericRequest interface. Each getter forwards the call to
 * the wrapped object and turns the result into a standard Java type. Each XP-side exception it
 * catches is rethrown as the matching exception of this package, carrying only its message.
 */
package com.lansadex.remote.portlet;

import com.lansadex.openfoundation.util.XPURL;
import com.lansadex.remote.portlet.xp.IXPGenericRequest;

import java.net.URL;

public class GenericRequestWrapper implements IGenericRequest
{
	/**
	 * Set once by the constructor. PortletRequestWrapper keeps its own reference to the same
	 * object under the narrower type.
	 */
	private IXPGenericRequest wrappedInterface;

	public GenericRequestWrapper(IXPGenericRequest wrappedInterface)
	{
		this.wrappedInterface = wrappedInterface;
	}

	/**
	 * Package-private access to the wrapped XP object. PortletRequestWrapper overrides it to
	 * return the same object through its typed field.
	 */
	Object getUnderlyingObject()
	{
		return this.wrappedInterface;
	}

	@Override
	public String toString()
	{
		return this.wrappedInterface.toString();
	}

	public String getLoginToken()
			throws NotInRequestException
	{
		String result = null;
		String rawResult;
		try
		{
			rawResult = this.wrappedInterface.getLoginToken();
			result = (rawResult);
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException xPNotGatewayedEx)
		{
			throw new NotGatewayedException(xPNotGatewayedEx.GetMessage());
		}
		catch (com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException xPProtocolNotSupportedEx)
		{
			throw new ProtocolNotSupportedException(xPProtocolNotSupportedEx.GetMessage());
		}
		catch (com.lansadex.remote.portlet.xp.XPNotInRequestException xPNotInRequestEx)
		{
			throw new NotInRequestException(xPNotInRequestEx.GetMessage());
		}
	}

	public URL getRemoteAPIEndpoint()
	{
		URL result = null;
		XPURL rawResult;
		try
		{
			rawResult = this.wrappedInterface.getRemoteAPIEndpoint();
			// GetUnderlyingObject unwraps the XPURL into a java.net.URL, so the wrapped call must
			// return a non-null XPURL.
			result = (rawResult.GetUnderlyingObject());
			return result;
		}
		catch (com.lansadex.remote.portlet.xp.XPNotGatewayedException xPNotGatewayedEx)
		{
			// getRemoteAPIEndpoint declares no throws, so the Java language requires that both
			// exceptions thrown here are unchecked.
			throw new NotGatewayedException(xPNotGatewayedEx.GetMessage());
		}
		catch (com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException xPProtocolNotSupportedEx)
		{
			throw new ProtocolNotSupportedException(xPProtocolNotSupportedEx.GetMessage());
		}
	}
}
