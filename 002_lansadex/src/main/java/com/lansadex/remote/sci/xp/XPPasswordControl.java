/*
 * Password box control. On top of the base control it adds a box element styled password, a
 * verify-text label, and a match validation carrying the given error message.
 */
package com.lansadex.remote.sci.xp;

import com.lansadex.openfoundation.xml.dom.XPElement;
import com.lansadex.openfoundation.xml.dom.XPNode;

public  class XPPasswordControl extends XPBoxControl
{
	public XPPasswordControl(String fieldName, String label, String verifyLabel, String matchError)
	{
		super(fieldName, label, "password");

		// override default style
		XPElement boxElement = m_document.CreateElement("box");
		boxElement.SetAttribute("style", "password");
		XPElement controlElement = m_document.GetDocumentElement();
		controlElement.AppendChild(boxElement);

		// add verify text node
		AddTextNodeToRoot("verify-text", verifyLabel);

		// add match validation
		m_validationElement = GetValidationElement();
		XPElement matchElement = m_document.CreateElement("match");
		XPNode textNode = m_document.CreateTextNode(matchError);
		matchElement.AppendChild(textNode);
		m_validationElement.AppendChild(matchElement);
	}
}
