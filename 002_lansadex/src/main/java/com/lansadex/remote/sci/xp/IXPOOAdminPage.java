package com.lansadex.remote.sci.xp;

import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 * Object-oriented page contract. XPAdminEditor passes its errorState argument as the first
 * GetContent argument, whatever its name says here. ValidatePage reports failure only by throwing
 * XPServiceException; XPAdminEditor turns the status code into the int returned by Validate.
 */
public interface IXPOOAdminPage
{
	/**
	* Returns the title of the page to be displayed on an administrative page.
	* @return the Title of the page.
	* @throws XPServiceException
	*/
	String GetTitle() throws XPServiceException ;

	/**
	* Returns instructions to be displayed on an administrative page.
	* @return administrative page instructions
	* @throws XPServiceException
	*/
	String GetInstructions()throws XPServiceException ;

	/**
	* Returns the URL to an image to be displayed on an administrative page.
	* @return image URL
	* @throws XPServiceException
	*/
	String GetImageURI()throws XPServiceException ;

	/**
	* Returns the URL of a help file for an administrative page.
	* @return help URL
	* @throws XPServiceException
	*/
	String GetHelpURI()throws XPServiceException ;

	/**
	* Returns page content to be displayed on an administrative page.
	* @param int errorState
	* @param XPNamedValue[] state
	* @return content for the page
	* @throws XPServiceException
	*/
	String GetContent( int pageNumber, XPNamedValue[] state) throws XPServiceException;

	/**
	* Validates that received values for an administrative page pass validation.
	* @param pageValidate - page state info
	* @throws XPServiceException
	*/
	void ValidatePage( XPNamedValue[] pageValidate) throws XPServiceException;

}
