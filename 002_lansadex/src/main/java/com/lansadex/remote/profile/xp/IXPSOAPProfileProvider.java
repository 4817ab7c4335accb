package com.lansadex.remote.profile.xp;

import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 * Flat form of the provider. GetUserSignature and GetUserProperties take no user argument and act
 * on the user from the most recent AttachToUser, so calls for one user must not interleave with
 * another's.
 */
public interface IXPSOAPProfileProvider {

	/* initialize the provider with the property list and profile source info */
	void Initialize(String[] propertyList,
			XPNamedValue[] profileSourceInfo) throws XPServiceException;

	/* return the global signature of the provider's data */
	String GetGlobalSignature() throws XPServiceException;

	/* attach to the user that the following user operations apply to */
	int AttachToUser(int userID, String loginName,
			String uniqueName, String pluginData) throws XPServiceException;

	/* return the signature of the attached user's data */
	String GetUserSignature() throws XPServiceException;

	/*
	 * return user datas for the attached user
	 */
	XPNamedValue[] GetUserProperties() throws XPServiceException;

	/* notify the provider shutdown to release resources */
	void Shutdown() throws XPServiceException;
}
