package com.lansadex.remote.profile;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.util.DataSourceInfo;

/**
 * The provider of user profile properties that a deployer writes; the profile service
 * (option ProfileProviderImpl) hands the portal's calls on to it through NativeProfileProvider.
 * A ServiceException reaches the portal with its status code.
 */
public interface IProfileProvider
{
    /**
     * Called first: the names of the properties the portal asks for, and the profile source's
     * settings.
     */
    public void initialize(String[] propertyList, DataSourceInfo profileSourceInfo) throws ServiceException;

    /**
     * A text that changes whenever any user's properties change.
     */
    public String getGlobalSignature() throws ServiceException;

    /**
     * The user that the following user calls apply to. An unknown user is reported by a
     * ServiceException with status XPConstants.PWS_NO_SUCH_USER.
     */
    public IUser attachToUser(int userID, String loginName, String uniqueName, String lastSignature)
        throws ServiceException;

    public void shutdown() throws ServiceException;
}
