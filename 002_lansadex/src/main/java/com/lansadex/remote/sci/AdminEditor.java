package com.lansadex.remote.sci;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.sci.xp.IXPOOAdminEditor;
import com.lansadex.remote.sci.xp.IXPOOAdminPage;
import com.lansadex.remote.util.NamedValue;
import com.lansadex.remote.util.NamedValueMap;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 * The implementation of the <code>IXPOOAdminEditor</code> interface.
 * <p>
 * Wraps the native <code>IAdminEditor</code> implementation object given to the
 * constructor of this class and converts between the native and XP types.
 *****************************************************************************/
public class AdminEditor implements IXPOOAdminEditor 
{
	/**
	 * The wrapped editor; the constructor sets it once and every call below forwards to it.
	 */
	IAdminEditor impl;
	
	public AdminEditor(Object adminImpl) throws XPServiceException {
		try {
			impl = (IAdminEditor) adminImpl;
		}
		catch (ClassCastException e) {
			// Only a non-null object of another type reaches this branch, so getClass() cannot
			// fail here.
			String implName = adminImpl.getClass().getName();
			throw new XPServiceException(
				"IAdminEditor interface not implemented.  Object is type " + implName + 
				"\nInternal message = " + e.getMessage());
		}
	}

	/**
	 * Returns the pages of the wrapped editor, each wrapped in an AdminPage.
	 */
	public IXPOOAdminPage[] GetPages() throws XPServiceException 
	{
		IAdminPage[] nativePages = null;
		
		try {
			nativePages = impl.getPages();
		}
		catch (ServiceException se) {
			// The XP exception carries only text, so the stack trace is appended to the message.
			throw new XPServiceException(
				se.getMessage() + "\n" + se.getStackTraceAsString());
		}
			
		// Each native page gets its own AdminPage wrapper at the same index, so page order is
		// kept.
		int len = nativePages.length;
		IXPOOAdminPage[] ooAdminPages = new IXPOOAdminPage[len];
		
		for (int i = 0; i < len; i++)
			ooAdminPages[i] = new AdminPage(nativePages[i]);
			
		return ooAdminPages;
	}


	/**
	 * Converts the parent info and namespace and initializes the wrapped editor.
	 */
	public void InitEditor(String locale, String namespace,
		XPNamedValue[] parentInfo) throws XPServiceException 
	{
		// Conversion runs outside the try block, so a null array or element fails with a runtime
		// exception rather than an XPServiceException.
		int len = parentInfo.length;
		NamedValue[] namedValues = new NamedValue[len];
		
		for (int i = 0; i < len; i++)
			namedValues[i] = new NamedValue(parentInfo[i].getName(), parentInfo[i].getValue());
		
		NamedValueMap nativeParentInfo = new NamedValueMap(namedValues);
		
		try {
			impl.initialize(locale, TypeNamespace.parse(namespace), nativeParentInfo);
		}
		catch (ServiceException se) {
			throw new XPServiceException(
				se.getMessage() + "\n" + se.getStackTraceAsString());
		}
	}


	/**
	 * Passes the page info to the wrapped editor's finalize() and converts its result.
	 */
	public XPNamedValue[] Finalize(XPNamedValue[] pageInfo) throws XPServiceException 
	{
		int len = pageInfo.length;
		NamedValue[] namedValues = new NamedValue[len];
		
		for (int i = 0; i < len; i++)
			namedValues[i] = new NamedValue(pageInfo[i].getName(), pageInfo[i].getValue());
		
		NamedValueMap nativeParentInfo = new NamedValueMap(namedValues);

		NamedValue[] nativeReturnInfo = null;
		
		try {
			// The returned values are converted back in the same order; an empty result gives an
			// empty array.
			nativeReturnInfo = impl.finalize(nativeParentInfo);
		}
		catch (ServiceException se) {
			throw new XPServiceException(
				se.getMessage() + "\n" + se.getStackTraceAsString());
		}
		
		int returnLen = nativeReturnInfo.length;
		XPNamedValue[] returnInfo = new XPNamedValue[returnLen];
		
		for (int i = 0; i < returnLen; i++)
			returnInfo[i] = new XPNamedValue(nativeReturnInfo[i].getName(), nativeReturnInfo[i].getValue());
		
		return returnInfo;
	}

}
