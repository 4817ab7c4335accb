package com.lansadex.remote.migration;

import com.lansadex.openfoundation.extension.ConfigurationHelper;
import com.lansadex.openfoundation.util.XPDynamicDiscovery;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openkernel.log.IOKLogger;
import com.lansadex.remote.migration.transport.server.IXPMigrationWebServiceProcedures;
import com.lansadex.remote.migration.transport.server.XPNamedValue;
import com.lansadex.remote.util.xp.OpenLogHelper;
import com.lansadex.remote.xp.XPServiceException;

/**
 * Core of the migration web service. Export and Import of specific objects is
 * handled by a back end implementing the IMigrationProvider interface.
 */
public class XPMigrationWebServiceCore implements IXPMigrationWebServiceProcedures
{
	/**
	 * Built eagerly in the static initializer. If the provider fails to load, class initialization
	 * fails and getInstance can't be reached.
	 */
	private static XPMigrationWebServiceCore instance;	
	static
	{
		instance = new XPMigrationWebServiceCore();
	}

	private IXPMigrationProvider m_mws = null;
	private IOKLogger m_log = null;

	/**
	 * Initializes the core Migration Web service. Programmers of core functions
	 * should NOT call this constructor directly. Use the getInstance() method.
	 */
    private XPMigrationWebServiceCore()
    {
	    // The logger is set before the try so that the catch can log a load failure.
	    m_log = OpenLogHelper.GetLogger("EDK Migration Web Services", "com.lansadex.remote.migration.XPMigrationWebServiceCore");

        try
		{
			ConfigurationHelper config = new ConfigurationHelper();
			String strJarOrAssemblyName       = config.GetStringValue("MigrationProviderLibrary");
			String strFullyQualifiedClassName = config.GetStringValue("MigrationProviderImpl"); 
			m_log.Debug("Migration Web Service implementation is in {0}.  Migration provider implemenation is {1}.", strJarOrAssemblyName, strFullyQualifiedClassName);

			//Loads the configured provider class, which must implement IMigrationProvider. The first parameter is
			//the fully qualified class name, the second the jar or assembly that contains it.
			Object obj = XPDynamicDiscovery.GetObject(strFullyQualifiedClassName, strJarOrAssemblyName);
			// Wrapping casts the loaded object to IMigrationProvider. A configured class that
			// doesn't implement it fails here and is rethrown below.
			m_mws = new XPMigrationProviderImpl(obj);
			
			if (m_mws == null)
			{
				throw new XPException("Could not initialize Migration Web Service.  Could not find class "
						+ strFullyQualifiedClassName + " in " + strJarOrAssemblyName);
			}
		}
		catch (Throwable e)
		{
			m_log.Fatal(e, "Could not initialize Migration Web Service.");
			// Any Throwable, errors included, is logged as fatal and rethrown, so a failed load
			// never yields a usable instance.
			throw XPException.GetInstance(e);
		}

		m_log.Action("Migration Web Service started successfully.");
    }

	
	/// <summary>
	/// Returns the one and only instance of the Migration Web Service Core.
	/// </summary>
	public static XPMigrationWebServiceCore getInstance()
	{
		return instance;
	}


	/**
	 * Exports data and objects to migration package. Interacts with a back end to collect the
	 * migration package given the classes and objects specified.
	 *
	 * @param nvSettings  
	 * @param classIDs Object class identifiers to export.
	 * @param objectIDs Object identifiers to export.
	 *
	 * @return Exported package for the given classes and objects.
	 */
	public String exportPackage(com.lansadex.remote.migration.transport.server.XPNamedValue[] nvSettings, int[] classIDs, int[] objectIDs)
	{
		m_log.FunctionBegin("exportPackage");
		// for performance, save beginning time
		long lTime = m_log.PerformanceBegin();

		try
		{      
			// Stays empty when there is no provider.
			java.lang.String strPackageData = "";

			if (m_mws != null)
			{
				// Settings are converted twice on the way down: from the transport type to the XP
				// type here, then to the native type in the wrapper.
				com.lansadex.remote.util.xp.XPNamedValue[] settings = ConvertXPNamedValueArray(nvSettings);
				strPackageData = m_mws.ExportPackage(settings, classIDs, objectIDs);
			}

			return strPackageData;
		}
		catch (XPServiceException ex)
		{
			m_log.Warn(ex, "ServiceException thrown by Migration Web Service while exporting data.");
			// Service errors keep their message and status code in the transport exception type;
			// anything else becomes a plain XPException.
			throw new com.lansadex.remote.migration.transport.server.XPServiceException(ex.GetMessage(), ex.GetStatusCode());
		}
		catch (Exception ex)
		{
			m_log.Error(ex, "An unhandled exception was thrown by Migration Web Service while exporting data.");
			throw new XPException(ex);
		}
		finally
		{
			// Runs on success and on failure, so every FunctionBegin gets its FunctionEnd and the
			// timing is always logged.
			m_log.FunctionEnd("exportPackage");
			m_log.PerformanceEnd("exportPackage", lTime);
		}
	}


	public int importPackage(com.lansadex.remote.migration.transport.server.XPNamedValue[] nvSettings, String strPackageData)
	{
		m_log.FunctionBegin("importPackage");

		// for performance, save beginning time
		long lTime = m_log.PerformanceBegin();

		try
		{
			// Stays zero when there is no provider.
			int nSuccessfulImports = 0;

			if (m_mws != null)
			{
				com.lansadex.remote.util.xp.XPNamedValue[] settings = ConvertXPNamedValueArray(nvSettings);
				nSuccessfulImports = m_mws.ImportPackage(settings, strPackageData);
			}

			return nSuccessfulImports;
		}
		catch (XPServiceException ex)
		{
			m_log.Warn(ex, "ServiceException thrown by Migration Web Service while importing data.");
			throw new com.lansadex.remote.migration.transport.server.XPServiceException(ex.GetMessage(), ex.GetStatusCode());
		}
		catch (Exception ex)
		{
			m_log.Error(ex, "An unhandled exception was thrown by Migration Web Service while importing data.");
			throw new XPException(ex);
		}
		finally
		{
			m_log.FunctionEnd("importPackage");
			m_log.PerformanceEnd("importPackage", lTime);
		}
	}


	public int getStatus()
	{
		m_log.FunctionBegin("getStatus");
		// for performance, save beginning time
		long lTime = m_log.PerformanceBegin();
		int nStatus = 0;

		try
		{
            XPMigrationStatus status = m_mws.getStatus();
			// The code is one of -1 none, 0 in progress, 1 success or 2 failed.
			nStatus = status.GetStatusCode();
		}
		catch (Exception ex)
		{
			m_log.Error(ex, "An unhandled exception was thrown by Migration Web Service while getting its status.");
			throw new XPException(ex);
		}
		finally
		{
			m_log.FunctionEnd("getStatus");
			m_log.PerformanceEnd("getStatus", lTime);
		}
		return nStatus;
	}
	

	

	
	/// <summary>
	/// Function to convert objects of XPNamedValue (com.lansadex.remote.migration.transport.server.XPNamedValue)
	/// to objects of XPNamedValue (com.lansadex.remote.util.xp.XPNamedValue). A null array yields an empty one.
	/// </summary>
	/// <param name="nvOrig">
	///     Objects of com.lansadex.remote.migration.transport.server.XPNamedValue.
	/// </param>
	private com.lansadex.remote.util.xp.XPNamedValue[] ConvertXPNamedValueArray(XPNamedValue[] nvOrig)
	{
		if (nvOrig == null)
		{
			return new com.lansadex.remote.util.xp.XPNamedValue[0];
		}
		else
		{
			com.lansadex.remote.util.xp.XPNamedValue[] nvReturn = new com.lansadex.remote.util.xp.XPNamedValue[nvOrig.length];
			for (int i = 0;i < nvOrig.length;i++)
			{
				XPNamedValue nvOld = nvOrig[i];
				// Each entry must be non-null; its name and value are copied as they are, nulls
				// included.
				com.lansadex.remote.util.xp.XPNamedValue nvNew = new com.lansadex.remote.util.xp.XPNamedValue(nvOld.getName(), nvOld.getValue());
				nvReturn[i] = nvNew;
			}

			return nvReturn;
		}
	}

}
