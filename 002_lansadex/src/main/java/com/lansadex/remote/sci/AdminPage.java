/*
 * Adapts a native IAdminPage to the XP page interface by forwarding each call to the wrapped
 * object. Incoming XPNamedValue arrays are copied into a NamedValueMap, and any ServiceException
 * is turned into an XPServiceException whose message holds the original message plus its stack
 * trace. ValidatePage is the one exception: it keeps a ValidationException's status code.
 * AdminEditor.GetPages builds one of these for each native page it gets.
 */
package com.lansadex.remote.sci;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.sci.xp.IXPOOAdminPage;
import com.lansadex.remote.util.NamedValue;
import com.lansadex.remote.util.NamedValueMap;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 * The implementation of the <code>IXPOOAdminPage</code> interface.
 * <p>
 * Wraps the native <code>IAdminPage</code> implementation object given to the
 * constructor of this class and converts between the native and XP types.
 *****************************************************************************/
public class AdminPage implements IXPOOAdminPage {

	/**
	 * Set once by the constructor; every method below delegates to this object.
	 */
	IAdminPage impl;
	
	public AdminPage(Object pageImpl) throws XPServiceException {
		try {
			impl = (IAdminPage) pageImpl;
		}
		catch (ClassCastException e) {
			// The message names the class that was actually passed, so the caller can see which
			// object lacks IAdminPage.
			String implName = pageImpl.getClass().getName();
			throw new XPServiceException(
				"IAdminPage interface not implemented.  Object is type " + implName + 
				"\nInternal message = " + e.getMessage());
		}
	}

	public String GetTitle() throws XPServiceException 
	{
		try {
			return impl.getTitle();
		}
		catch (ServiceException se) {
			throw new XPServiceException(
				se.getMessage() + "\n" + se.getStackTraceAsString());
		}			
	}


	public String GetInstructions() throws XPServiceException 
	{
		try {
			return impl.getInstructions();
		}
		catch (ServiceException se) {
			throw new XPServiceException(
				se.getMessage() + "\n" + se.getStackTraceAsString());
		}		
	}


	public String GetImageURI() throws XPServiceException 
	{		
		try {
			return impl.getImageURI();
		}
		catch (ServiceException se) {
			throw new XPServiceException(
				se.getMessage() + "\n" + se.getStackTraceAsString());
		}				
	}


	public String GetHelpURI() throws XPServiceException 
	{
		try {
			return impl.getHelpURI();
		}
		catch (ServiceException se) {
			throw new XPServiceException(
				se.getMessage() + "\n" + se.getStackTraceAsString());
		}						
	}


	public String GetContent(int errorCode, XPNamedValue[] pageInfo) throws XPServiceException		
	{
		// pageInfo must not be null, since its length is read at once; an empty array gives zero
		// NamedValues.
		int len = pageInfo.length;
		NamedValue[] namedValues = new NamedValue[len];
		
		// Each XP pair is copied by name and value, in order; for example, a two-entry pageInfo
		// gives a two-element NamedValue array.
		for (int i = 0; i < len; i++)
			namedValues[i] = new NamedValue(pageInfo[i].getName(), pageInfo[i].getValue());
		
		NamedValueMap nativePageInfo = new NamedValueMap(namedValues);

		try {
			// errorCode is passed through unchanged together with the converted page info.
			return impl.getContent(errorCode, nativePageInfo);
		}
		catch (ServiceException se) {
			throw new XPServiceException(
				se.getMessage() + "\n" + se.getStackTraceAsString());
		}						
	}

	
	/**
	 * Validates the page; a ValidationException is passed on with its message and status code.
	 */
	public void ValidatePage(XPNamedValue[] pageInfo) throws XPServiceException 
	{
		int len = pageInfo.length;
		NamedValue[] namedValues = new NamedValue[len];
		
		for (int i = 0; i < len; i++)
			namedValues[i] = new NamedValue(pageInfo[i].getName(), pageInfo[i].getValue());
		
		NamedValueMap nativePageInfo = new NamedValueMap(namedValues);

		try {
			impl.validatePage(nativePageInfo);
		}
		catch (ServiceException e) {
			// A validation failure keeps its plain message and status code, with no stack trace,
			// so the caller can tell it from other service errors, which get the trace appended.
			if (e instanceof ValidationException) {
				ValidationException ve = (ValidationException) e;
				throw new XPServiceException(ve.getMessage(), ve.getStatusCode());
			}
			else {
				throw new XPServiceException(
					e.getMessage() + "\n" + e.getStackTraceAsString());				
			}
		}								
	}

}
