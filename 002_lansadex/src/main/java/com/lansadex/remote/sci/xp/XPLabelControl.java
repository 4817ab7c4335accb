package com.lansadex.remote.sci.xp;

import com.lansadex.openfoundation.xml.dom.XPElement;
import com.lansadex.openfoundation.xml.dom.XPNode;

/**
 * Represents a text label UI control
 */
public class XPLabelControl extends XPControl
{
	/**
	 * Create a new XPLabelControl by created the basic XML document.
	 * @param label the label text
	 * @param typeStyle the style
	 */
	public XPLabelControl(String label, XPTypeStyle typeStyle)
	{
		// Has no name attribute, so it carries display text only and no field.
		XPElement docElement = m_document.CreateElement("control");
		docElement.SetAttribute("type", "label");
		XPElement textElement = m_document.CreateElement("text");
		textElement.SetAttribute("style", typeStyle.getCode());
		XPNode valueNode = m_document.CreateTextNode(label);

		textElement.AppendChild(valueNode);
		docElement.AppendChild(textElement);
		m_document.AppendChild(docElement);
	}
}
