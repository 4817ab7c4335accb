package com.lansadex.openfoundation.extension;

import com.lansadex.openfoundation.util.XPException;

import org.apache.axis.AxisFault;

/**
 * <p>
 * The XPRemoteException class is an extension of the XPException class specifically for XPExceptions
 * that occur when invoking native remote methods.
 * </p>
 */

public class XPRemoteException extends XPException
{
	//The java server exceptions contain the token that is described below
	private static final String JAVA_SERVER_EXCEPTION_TOKEN = "java.rmi.RemoteException";

	//The DotNet Server exceptions contain the token that is described below
	private static final String DOTNET_SERVER_EXCEPTION_TOKEN1 = "System.Web.Services.Protocols.SoapException";

	//The DotNet Server exceptions contain the token that is described below
	private static final String DOTNET_SERVER_EXCEPTION_TOKEN2 = "Exception from HRESULT:";

	//The DotNet Server exceptions contain the token that is described below
	private static final String DOTNET_SERVER_EXCEPTION_TOKEN3 = "Server was unable to process request. --> ";	
	
	/**
	 * Constructor - used to create an XPRemoteException based on a previously thrown xmlwebservice client exception.
	 *
	 * @param  e - A xmlwebservice client Exeception
	 */
	public XPRemoteException(Exception e)
	{
		// Keeps the original exception as the inner exception; isPortalException inspects it.
		super(e);	   
		
	}
    
    /**
     * Constructor - Standard Constructor - No source exception..
     *
     * @param  sMessage - Exception message
     */	    
    public XPRemoteException(String sMessage)
    {
        // With no inner exception, isPortalException always returns false.
        super(sMessage); 
    }
        
    /**
     * 
     * Determines if the XPRemoteException was due to an exception that occured in the server side portal code.
     * @return True if the inner exception is an AxisFault whose fault string contains a known server exception token. False otherwise.
     */
    public boolean isPortalException()
    {        
        // Only an AxisFault inner exception is examined. Any other cause, or none, gives false.
        if (this.GetInnerException() instanceof AxisFault)
        {            			
        	AxisFault axisFault = (AxisFault)this.GetInnerException();
        	String axisFaultString = axisFault.getFaultString();

        	// A null fault string gives false. Otherwise each token is a case-sensitive substring
        	// search anywhere in the fault string, and any single match is enough.
        	if (axisFaultString != null)
        	{
        		//If Axis original Fault String was a Java Server Exception
        		if (axisFaultString.indexOf(JAVA_SERVER_EXCEPTION_TOKEN) != -1)
        		{                    
        			return true;
        		}

        		//If Axis original Fault String was a DotNet Server Exception
        		if (axisFaultString.indexOf(DOTNET_SERVER_EXCEPTION_TOKEN1) != -1)
        		{                    
        			return true;
        		}
        		
        		//If Axis original Fault String contains an HRESULT error code
        		if (axisFaultString.indexOf(DOTNET_SERVER_EXCEPTION_TOKEN2) != -1)
        		{                    
        			return true;
        		}
        		
        		//If Axis original Fault String reports that the server was unable to process the request
        		if (axisFaultString.indexOf(DOTNET_SERVER_EXCEPTION_TOKEN3) != -1)
        		{                    
        			return true;
        		}

        	}

        }
        // No token matched, or the inner exception was not an AxisFault.
        return false;
    }
    
}
