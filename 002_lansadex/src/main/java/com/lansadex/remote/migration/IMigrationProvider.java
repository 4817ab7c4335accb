package com.lansadex.remote.migration;

import com.lansadex.remote.ServiceException;

/**
 * Plug-in Interface for migration providers. You must implement this in order to create a
 * provider which can be leveraged for migration services, such as the standard web service.
 */
public interface IMigrationProvider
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
	 * @throws com.lansadex.remote.ServiceException 
	 */
	public String exportPackage(com.lansadex.remote.util.NamedValue[] nvSettings, int[] classIDs, int[] objectIDs) throws ServiceException;

	/**
	 * Imports data and objects from migration package.
	 *
	 * @param nvSettings 
	 * @param strPackageData Package data.
	 *
	 * @return The total number of top-level objects processed.
	 *
	 * @throws com.lansadex.remote.ServiceException 
	 */
	public int importPackage(com.lansadex.remote.util.NamedValue[] nvSettings, String strPackageData) throws ServiceException;
	
	/**
	 * Get the Migration Provider's status. While import or export is in progress, this function
	 * should return MigrationStatus.IN_PROGRESS to signify that. Once each operation succeeds,
	 * the status should be set to MigrationStatus.SUCCESS. If the operation fails for any reason,
	 * status MigrationStatus.FAILED should be returned.
	 * @return MigrationStatus current status of the Migration Provider.
	 */
	public MigrationStatus getStatus();
}
