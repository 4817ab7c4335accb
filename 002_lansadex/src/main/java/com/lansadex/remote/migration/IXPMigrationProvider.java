package com.lansadex.remote.migration;

import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 * Plug-in Interface for migration providers. You must implement this in order to create a
 * provider which can be leveraged for migration services, such as the standard web service.
 */
public interface IXPMigrationProvider
{
	/**
	 * Exports data and objects to migration package.
	 *
	 * @param nvSettings 
	 * @param classIDs Object class identifiers to export.
	 * @param objectIDs Object identifiers to export.
	 *
	 * @return Exported package for the given classes and objects.
	 *
	 * @throws XPServiceException 
	 */
	public String ExportPackage(XPNamedValue[] nvSettings, int[] classIDs, int[] objectIDs) throws XPServiceException;

	/**
	 * Imports data and objects from migration package.
	 *
	 * @param nvSettings 
	 * @param strPackageData Package data.
	 *
	 * @return The total number of top-level objects processed.
	 *
	 * @throws XPServiceException 
	 */
	public int ImportPackage(XPNamedValue[] nvSettings, String strPackageData) throws XPServiceException;
	
	/**
	 * Get the Migration Provider's status. While import or export is in progress, this function
	 * should return XPMigrationStatus.IN_PROGRESS to signify that. Once each operation succeeds,
	 * the status should be set to XPMigrationStatus.SUCCESS. If the operation fails for any reason,
	 * status XPMigrationStatus.FAILED should be returned.
	 * @return XPMigrationStatus current status of the Migration Provider.
	 */
	public XPMigrationStatus getStatus();
}
