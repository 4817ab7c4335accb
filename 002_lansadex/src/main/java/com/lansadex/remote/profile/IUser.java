package com.lansadex.remote.profile;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.util.NamedValue;

/**
 * A user that IProfileProvider.attachToUser returned.
 */
public interface IUser
{
    /**
     * The user's values of the properties the portal asked for.
     */
    public NamedValue[] getUserProperties() throws ServiceException;

    /**
     * A text that changes whenever the user's properties change.
     */
    public String getUserSignature() throws ServiceException;
}
