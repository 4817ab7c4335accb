/*
 * Provider contract whose Initialize and Shutdown bracket the work; Initialize takes a single
 * named-value array, and per-user calls go through the returned IXPUser.
 */
package com.lansadex.remote.profile.xp;

import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

// Object-oriented provider: AttachToUser returns an IXPUser for the user operations
public interface IXPOOProfileProvider {
	void Initialize(String[] propertyList,
			XPNamedValue[] PSIdata) throws XPServiceException;

	String GetGlobalSignature() throws XPServiceException;

	IXPUser AttachToUser(int userID, String loginName,
			String uniqueName, String pluginData) throws XPServiceException;

	void Shutdown() throws XPServiceException;


}
