package com.lansadex.remote.sci;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.util.NamedValue;
import com.lansadex.remote.util.NamedValueMap;

/**
 * Java interface that Java classes must implement in order to be used by 
 * remote code as implementations of IXPOOAdminEditor.
 ******************************************************************************/


public interface IAdminEditor {

	/**
	 * This method returns an array of pages which represent the logical
	 * groupings of information presented to a user.
	 * 
	 * @throws ServiceException
	 * @return IAdminPage[] - An array of pages
	 *****************************************************************************/
	public IAdminPage[] getPages() throws ServiceException;
	
	/**
	 * This method initializes the editor with the locale, namespace and parent info.
	 * 
	 * @throws ServiceException
	 *****************************************************************************/
	public void initialize(String locale, TypeNamespace namespace,
		NamedValueMap parentInfo) throws ServiceException;	

	/**
	 * This method finishes editing with the given page info.
	 * 
	 * @throws ServiceException
	 * @return NamedValue[]
	 *****************************************************************************/
	public NamedValue[] finalize(NamedValueMap pageInfo)
		throws ServiceException;	

}
