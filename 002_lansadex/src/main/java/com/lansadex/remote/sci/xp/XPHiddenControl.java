/*
 * Builds a hidden XHTML input element whose name is prefixed according to the storage type and
 * whose value attribute holds the given value.
 */
package com.lansadex.remote.sci.xp;

import com.lansadex.openfoundation.xml.dom.XPBuilder;
import com.lansadex.openfoundation.xml.dom.XPElement;

/**
 * Represents a hidden form input
 */
public class XPHiddenControl extends XPControl
{
	public XPHiddenControl(String fieldName, String value, XPTypeStorage storage)
	{
		XPElement docElement = m_document.CreateElement("input");
		docElement.SetAttribute("type", "hidden");
		docElement.SetAttribute("xmlns", "http://www.w3.org/1999/xhtml");

		String newFieldName;
		// Any storage other than integer, string included, gets the string prefix. For example,
		// field port with integer storage becomes XUI_INTEGER_port.
		if (storage.equals(XPTypeStorage.STORAGE_INTEGER))
		{
			newFieldName = "XUI_INTEGER_" + fieldName;
		} else
		{
			newFieldName = "XUI_STRING_" + fieldName;
		}
		docElement.SetAttribute("name", newFieldName);
		docElement.SetAttribute("value", value);

		m_document.AppendChild(docElement);
	}
	
	public String ToString()
	{
		String allReturn = XPBuilder.GetDocumentString(m_document);
		// The root here is input rather than control, so this override searches for <input instead
		// of the base class tag.
		int startControl = allReturn.indexOf("<input");
		return allReturn.substring(startControl);
	}
}
