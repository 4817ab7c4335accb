package com.lansadex.remote.profile.xp;

import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/** 
 * When AttachToUser returns an implementation of this object, any 
 * method called on this object represents an operation in the context
 * of this user.  
 */
public interface IXPUser {

	/* return datas for user */
	public abstract XPNamedValue[] GetUserProperties()
			throws XPServiceException;

	/* return a string indicates the current retrieved user data value */
	public abstract String GetUserSignature()
			throws XPServiceException;


    /* Returns the name of the implementation class, used to name the user logger */
    public abstract String GetImplName();

}
