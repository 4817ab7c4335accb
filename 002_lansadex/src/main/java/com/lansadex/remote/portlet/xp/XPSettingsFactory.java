/*
 * Creates a new XPSettingsManager over the given request and response on each call, typed as
 * IXPSettingsManager.
 */
package com.lansadex.remote.portlet.xp;

import com.lansadex.openfoundation.web.IXPRequest;
import com.lansadex.openfoundation.web.IXPResponse;

/**
 * Factory class used to obtain an IXPSettingsManager
 */
public class XPSettingsFactory {
	public static IXPSettingsManager getXPSettingsManager(IXPRequest httpRequest, IXPResponse httpResponse) {
		return new XPSettingsManager(httpRequest, httpResponse);
	}
}
