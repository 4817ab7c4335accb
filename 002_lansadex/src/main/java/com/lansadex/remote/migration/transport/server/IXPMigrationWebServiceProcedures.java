package com.lansadex.remote.migration.transport.server;

import com.lansadex.remote.rat.XPTransportException;
import com.lansadex.remote.rat.XPUndeclaredBackEndException;

/**
 * XP Migration Web Service Interface. Any web service interface that you wish to expose other than
 * the default migration one should extend this interface.  This interface also defines the
 * required methods, so if you create your own interface from scratch, ensure that these
 * methods are declared.
 */
public interface IXPMigrationWebServiceProcedures
{
	/**
	 * Exports data and objects to migration package. Interacts with a back end to collect the
	 * migration package given the classes and objects specified.
	 *
	 * @param classIDs Object class identifiers to export.
	 * @param objectIDs Object identifiers to export.
	 * @return Exported package for the given classes and objects.
	 *
	 * @throws XPServiceException
	 * @throws XPTransportException
	 * @throws XPUndeclaredBackEndException
	 */
	public String exportPackage(XPNamedValue[] nvSettings, int[] classIDs, int[] objectIDs) throws XPServiceException, XPTransportException, XPUndeclaredBackEndException;

	/**
	 * Imports data and objects from migration package. Interacts with a back-end to add the
	 * objects in the specified package to the repository.
	 *
	 * @param strPackageData Package data.
	 * @return The total number of top-level objects processed.
	 *
	 * @throws XPServiceException
	 * @throws XPTransportException
	 * @throws XPUndeclaredBackEndException
	 */
	public int importPackage(XPNamedValue[] nvSettings, String strPackageData) throws XPServiceException, XPTransportException, XPUndeclaredBackEndException;
	
	/**
	 * Get the Migration Web Service's status. While import or export is in progress, this function
	 * should return MigrationStatus.IN_PROGRESS to signify that. Once each operation succeeds,
	 * the status should be set to MigrationStatus.SUCCESS. If the operation fails for any reason,
	 * status MigrationStatus.FAILED should be returned.
	 * @return status code of the current status of the Migration Provider.
	 * 
	 * @throws XPTransportException
	 * @throws XPUndeclaredBackEndException
	 */
	public int getStatus() throws XPTransportException, XPUndeclaredBackEndException;
}
