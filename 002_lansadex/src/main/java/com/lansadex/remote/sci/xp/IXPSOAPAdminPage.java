package com.lansadex.remote.sci.xp;

import com.lansadex.openfoundation.xml.dom.XPElement;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 * Page-level counterpart of IXPSOAPAdminEditor, using the same page numbering and the same
 * 0-means-valid result from Validate.
 */
public interface IXPSOAPAdminPage
{
	/**
	* Validates that received values for an administrative page pass validation.
	* @param int pageValidate
	* @param pageInfo - page state info
	* @throws XPServiceException
	*/
	int Validate(int pageValidate, XPNamedValue[] pageInfo) throws XPServiceException;

	/**
	* Returns page content to be displayed on an administrative page.
	* @param int pageNumber
	* @param state - page state info
	* @return content for the page
	* @throws XPServiceException
	*/
	XPElement GetPageContent(int pageNumber, XPNamedValue[] state, int instance) throws XPServiceException;

}
