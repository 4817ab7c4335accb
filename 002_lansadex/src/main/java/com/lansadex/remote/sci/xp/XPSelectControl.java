/*
 * Select control whose options are built from name/value pairs, with the chosen option recorded in
 * a separate selected-value element.
 */
package com.lansadex.remote.sci.xp;

import com.lansadex.openfoundation.xml.dom.XPElement;
import com.lansadex.openfoundation.xml.dom.XPNode;
import com.lansadex.remote.util.xp.XPNamedValue;

public class XPSelectControl extends XPFieldControl
{
	public XPSelectControl(String fieldName, String label)
	{
		super(fieldName, label, "select");
	}
	
	/**
	 * add selected value element
	 */
	public void SetSelectedValue(String value)
	{
		// Each call appends another selected-value element rather than replacing the previous one.
		AddTextNodeToRoot("selected-value", value);
	}

	/**
	 * add options  element
	 */
	public void SetValue(XPNamedValue[] values)
	{
		XPElement element = m_document.GetDocumentElement();
	
		// Each pair becomes one option element holding value then display, with the name as
		// display text and the value as value text. For example, ("Large", "L") yields value L and
		// display Large. An empty array adds nothing, and repeated calls append further options.
		for(int i = 0; i < values.length; i++)
		{
			XPElement optionElement = m_document.CreateElement("option");
			XPElement displayElement = m_document.CreateElement("display");
			XPNode displayTextNode = m_document.CreateTextNode(values[i].getName()); 
			XPElement valueElement = m_document.CreateElement("value");
			XPNode displayValueNode = m_document.CreateTextNode(values[i].getValue()); 
			valueElement.AppendChild(displayValueNode);
			displayElement.AppendChild(displayTextNode);
			optionElement.AppendChild(valueElement);
			optionElement.AppendChild(displayElement);
			element.AppendChild(optionElement);
		}
	}	

}
