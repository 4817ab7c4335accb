/*
 * Adapts an IMigrationProvider to the IXPMigrationProvider interface. Each call copies the XP
 * name/value settings into native NamedValue objects, passes the ID arrays and package string
 * through unchanged, and returns the native result. Native ServiceExceptions become
 * XPServiceExceptions with the same message and status code. Native statuses map to the matching
 * XPMigrationStatus constants.
 */
package com.lansadex.remote.migration;

import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.remote.util.xp.XPNamedValue;

/**
 * Wraps native implementers of IMigrationProvider as IXPMigrationProvider.
 */
public class XPMigrationProviderImpl implements IXPMigrationProvider
{
	private IMigrationProvider wrappedInterface = null;
	public XPMigrationProviderImpl(Object wrappedInterface)
	{
		// The cast throws ClassCastException at construction if the object does not implement
		// IMigrationProvider, so every later call works on a provider of that type.
		this.wrappedInterface = (IMigrationProvider)wrappedInterface;
	}

	public Object getUnderlyingObject()
	{
		return this.wrappedInterface;
	}

	public String toString()
	{
		return wrappedInterface.toString();
	}

	
	public String ExportPackage(XPNamedValue[] nvSettings, int[] classIDs, int[] objectIDs) throws com.lansadex.remote.xp.XPServiceException
	{
		try
		{
			// Settings are rebuilt one element at a time because the XP and native name/value
			// classes are distinct types; the settings array must be non-null because its length
			// is read.
			com.lansadex.remote.util.NamedValue[] nativeSettings = new com.lansadex.remote.util.NamedValue[nvSettings.length];
			for (int i = 0; i < nvSettings.length; i++)
				{
					com.lansadex.remote.util.NamedValue temp = new com.lansadex.remote.util.NamedValue(nvSettings[i].getName(), nvSettings[i].getValue());
					nativeSettings[i] = temp;
				}	
			int[] nativeClassIDs = classIDs;
			int[] nativeObjectIDs = objectIDs;
			

			String resultRaw = wrappedInterface.exportPackage(nativeSettings, nativeClassIDs, nativeObjectIDs);

			String result = resultRaw;
			return result;

		}
		catch (com.lansadex.remote.ServiceException e)
		{
			// Only the message and status code carry over into the XP exception; the native
			// exception is not attached as its cause.
			throw new com.lansadex.remote.xp.XPServiceException(e.getMessage(), e.getStatusCode());
		}
	}

	
	public int ImportPackage(XPNamedValue[] nvSettings, String strPackageData) throws com.lansadex.remote.xp.XPServiceException
	{
		try
		{
			// Same conversion as in ExportPackage; the package string is passed through unchanged.
			com.lansadex.remote.util.NamedValue[] nativeSettings = new com.lansadex.remote.util.NamedValue[nvSettings.length];
			for (int i = 0; i < nvSettings.length; i++)
				{
					com.lansadex.remote.util.NamedValue temp = new com.lansadex.remote.util.NamedValue(nvSettings[i].getName(), nvSettings[i].getValue());
					nativeSettings[i] = temp;
				}	
			String nativePackageData = strPackageData;
			

			int resultRaw = wrappedInterface.importPackage(nativeSettings, nativePackageData);

			int result = resultRaw;
			return result;

		}
		catch (com.lansadex.remote.ServiceException e)
		{
			throw new com.lansadex.remote.xp.XPServiceException(e.getMessage(), e.getStatusCode());
		}
	}

	
	public XPMigrationStatus getStatus()
	{
        // Statuses match through equals, which compares codes, so a native status with code 1 maps
        // to XPMigrationStatus.SUCCESS.
        MigrationStatus nativeStatus = wrappedInterface.getStatus();
        if(nativeStatus.equals(MigrationStatus.NONE))
        {
            return XPMigrationStatus.NONE;
        }
        else if(nativeStatus.equals(MigrationStatus.IN_PROGRESS))
        {
            return XPMigrationStatus.IN_PROGRESS;
        }
        else if(nativeStatus.equals(MigrationStatus.SUCCESS))
        {
            return XPMigrationStatus.SUCCESS;
        }
        else if(nativeStatus.equals(MigrationStatus.FAILED))
        {
            return XPMigrationStatus.FAILED;
        }

        // Reached only when the native status equals none of the four known constants.
        throw new XPIllegalArgumentException("A type was added to the MigrationStatus enumeration and the wrappers weren't updated.");
	}
}
