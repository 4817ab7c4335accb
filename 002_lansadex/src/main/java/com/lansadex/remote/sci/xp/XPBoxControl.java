/*
 * Flat control that can carry a box size, which is kept as a child element of the control root.
 */
package com.lansadex.remote.sci.xp;

import com.lansadex.openfoundation.xml.dom.XPElement;

public  class XPBoxControl extends XPFlatControl
{
	public XPBoxControl(String fieldName, String text, String controlType)
	{
		super(fieldName, text, controlType);
	}

	/**
	 * add a size element
	 */
	public void SetSize(int sizeValue)
	{
		// Each call appends a new box element, so calling it twice leaves two sized boxes.
		XPElement element = m_document.GetDocumentElement();
		XPElement sizeElement = m_document.CreateElement("box");
		// The int becomes decimal text, so 40 gives size="40".
		sizeElement.SetAttribute("size", "" + sizeValue);
		element.AppendChild(sizeElement);
	}
}
