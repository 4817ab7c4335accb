/*
 * Server-side bridge between the SOAP operations and XPMigrationWebServiceCore. Each operation
 * converts incoming name/value pairs with DTOConverter, fetches the core through getInstance on
 * every call, forwards the arguments and returns the core's result unchanged. Failures become SOAP
 * faults: an XPServiceException turns into a ServiceException with code Server.ServiceException,
 * and any other Throwable turns into an UndeclaredBackEndException with code
 * Server.UndeclaredBackEndException. Both carry only the original message.
 */
package com.lansadex.remote.migration.transport.server.soap.MigrationWebService;

import com.lansadex.remote.migration.XPMigrationWebServiceCore;
import com.lansadex.remote.migration.transport.server.XPNamedValue;
import com.lansadex.remote.migration.transport.server.XPServiceException;

public class MigrationWebServiceAPISkeletonAdapter
{
    private MigrationWebServiceAPISkeletonAdapter() { }
    
    
    public static String exportPackage(NamedValue[] nvSettings, int[] classIDs, int[] objectIDs) throws ServiceException, UndeclaredBackEndException
    {
        try {
            XPNamedValue[] _converted_nvSettings = DTOConverter.namedValueArrayToXPNamedValueArray(nvSettings);
            // The integer ID arrays need no conversion and are passed on as the same arrays.
            int[] _converted_classIDs = classIDs;
            int[] _converted_objectIDs = objectIDs;
            XPMigrationWebServiceCore _core = XPMigrationWebServiceCore.getInstance();
            String _result = _core.exportPackage(_converted_nvSettings, _converted_classIDs, _converted_objectIDs);
            String _converted_result;
            _converted_result = _result;
            return _converted_result;
        } catch (XPServiceException _e) {
            ServiceException _converted_e = new ServiceException();
            _converted_e.setFaultString(_e.getMessage());
            _converted_e.setFaultCodeAsString("Server.ServiceException");
            // Clearing the details leaves only the fault string and code in the fault sent to the
            // client.
            _converted_e.clearFaultDetails();
            throw _converted_e;
        } catch (Throwable _e) {
            UndeclaredBackEndException _converted_e = new UndeclaredBackEndException();
            _converted_e.setFaultString(_e.getMessage());
            _converted_e.setFaultCodeAsString("Server.UndeclaredBackEndException");
            _converted_e.clearFaultDetails();
            throw _converted_e;
        }
    }

    
    public static int importPackage(NamedValue[] nvSettings, String strPackageData) throws ServiceException, UndeclaredBackEndException
    {
        try {
            XPNamedValue[] _converted_nvSettings = DTOConverter.namedValueArrayToXPNamedValueArray(nvSettings);
            String _converted_strPackageData = strPackageData;
            XPMigrationWebServiceCore _core = XPMigrationWebServiceCore.getInstance();
            int _result = _core.importPackage(_converted_nvSettings, _converted_strPackageData);
            int _converted_result;
            _converted_result = _result;
            return _converted_result;
        } catch (XPServiceException _e) {
            ServiceException _converted_e = new ServiceException();
            _converted_e.setFaultString(_e.getMessage());
            _converted_e.setFaultCodeAsString("Server.ServiceException");
            _converted_e.clearFaultDetails();
            throw _converted_e;
        } catch (Throwable _e) {
            UndeclaredBackEndException _converted_e = new UndeclaredBackEndException();
            _converted_e.setFaultString(_e.getMessage());
            _converted_e.setFaultCodeAsString("Server.UndeclaredBackEndException");
            _converted_e.clearFaultDetails();
            throw _converted_e;
        }
    }

    
    /**
     * There is no ServiceException mapping for the status call, so every failure becomes an
     * UndeclaredBackEndException.
     */
    public static int getStatus() throws UndeclaredBackEndException
    {
        try {
            XPMigrationWebServiceCore _core = XPMigrationWebServiceCore.getInstance();
            int _result = _core.getStatus();
            int _converted_result;
            _converted_result = _result;
            return _converted_result;
        } catch (Throwable _e) {
            UndeclaredBackEndException _converted_e = new UndeclaredBackEndException();
            _converted_e.setFaultString(_e.getMessage());
            _converted_e.setFaultCodeAsString("Server.UndeclaredBackEndException");
            _converted_e.clearFaultDetails();
            throw _converted_e;
        }
    }


}
