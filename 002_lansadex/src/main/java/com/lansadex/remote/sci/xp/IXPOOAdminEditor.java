/*
 * Contract for an administrative editor that supplies its pages, takes a locale, namespace and
 * named values at initialization, and turns submitted named values into returned ones in Finalize.
 */
package com.lansadex.remote.sci.xp;

import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

public interface IXPOOAdminEditor
{
	IXPOOAdminPage[] GetPages() throws XPServiceException;

	void InitEditor(String locale, String namesp, XPNamedValue[] namedValues) throws XPServiceException;

	XPNamedValue[] Finalize(XPNamedValue[] namedValues) throws XPServiceException;
}
