package com.lansadex.remote.sci.xp;

import com.lansadex.openfoundation.xml.dom.XPElement;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 * SOAP-facing editor contract. Page numbers are 1-based, and 0 is also taken as the first page.
 * Validate returns 0 when the page passes and a nonzero status when it does not.
 */
public interface IXPSOAPAdminEditor
{
	/**
	* Returns information about the pages in an administrative editor.
	* @return Information about the pages in an administrative editor
	* @throws XPServiceException
	*/
	XPXuiPage[] GetPages() throws XPServiceException;

	/**
	* Receives final input for all the pages of an administrative editor, and performs requested
	* editor or object commands.
	* @throws XPServiceException
	*/
	XPNamedValue[] Finalize(XPNamedValue[] namedValues) throws XPServiceException;

	/**
	* Receives global-level information for an administrative editor.
	* @throws XPServiceException
	*/
	void Initialize( String locale, String displayName, XPNamedValue[] xpi) throws XPServiceException;


	/**
	* Returns page content to be displayed in an administrative editor.
	* @param int pageNumber
	* @param XPNamedValue[] state
	* @return content for the page
	* @throws XPServiceException
	*/
	XPElement GetPageContent(int pageNumber, XPNamedValue[] state, int instance) throws XPServiceException;

	/**
	* Validates that received values for an administrative editor page pass validation.
	* @param int pageValidate
	* @param pageinfo - page state info
	* @throws XPServiceException
	*/
	int Validate( int pageValidate, XPNamedValue[] pageInfo) throws XPServiceException;

}
