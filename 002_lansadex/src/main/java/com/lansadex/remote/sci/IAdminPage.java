package com.lansadex.remote.sci;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.util.NamedValueMap;

/**
 * Java interface that Java classes must implement in order to be used by 
 * remote code as the remote implementation of an IXPOOAdminPage.
 ******************************************************************************/

public interface IAdminPage {

	/**
	 * @throws ServiceException
	 *
   * This method is used by the framework to obtain the title of this page.
	 *****************************************************************************/
	public String getTitle() throws ServiceException;
		
	/**
	 * @throws ServiceException
	 *
   * This method is used by the framework to obtain the instructions for this page.
	 *****************************************************************************/
	public String getInstructions() throws ServiceException;

	/**
	 * @throws ServiceException
	 *
   * This method is used by the framework to obtain the URI of the image for this page.
	 *****************************************************************************/
	public String getImageURI() throws ServiceException;
	
	/**
	 * @throws ServiceException
	 *
   * This method is used by the framework to obtain the URI of the help for this page.
	 *****************************************************************************/
	public String getHelpURI() throws ServiceException;
	
	/**
	 * @throws ServiceException
	 * @return String containing the xml for the page
	 *****************************************************************************/
	public String getContent(int errorCode , NamedValueMap pageInfo) throws ServiceException;

	/**
	 * If the validation succeeds, nothing will happen, if there is an error, a
	 * ValidationException should be thrown with an error message and a status code.
	 * 
	 * @throws ServiceException
	 * @throws ValidationException
	 *****************************************************************************/
	public void validatePage(NamedValueMap pageInfo) throws ValidationException, ServiceException;

}
