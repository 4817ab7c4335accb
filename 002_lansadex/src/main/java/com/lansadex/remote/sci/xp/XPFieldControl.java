package com.lansadex.remote.sci.xp;

import com.lansadex.openfoundation.xml.dom.XPElement;
import com.lansadex.openfoundation.xml.dom.XPNode;
import com.lansadex.openfoundation.xml.dom.XPNodeList;

/**
 * Builds a control element with a name, a type and a text label. Setters add child elements to it
 * afterwards.
 */
public class XPFieldControl extends XPControl
{
	/**
	 * Create a new XPFieldControl by created the basic XML document.
	 * @param fieldName the field name
	 * @param label the label
	 * @param controlType the control type
	 */
	public XPFieldControl(String fieldName, String label, String controlType)
	{
		// The root is appended to the document last, after its attributes and label are in place.
		// Only then does GetDocumentElement return it.
		XPElement element = m_document.CreateElement("control");
		element.SetAttribute("name", fieldName);
		element.SetAttribute("type", controlType);
		XPElement labelElement = m_document.CreateElement("text");
		XPNode textNode = m_document.CreateTextNode(label); 
		labelElement.AppendChild(textNode);
		element.AppendChild(labelElement);
		m_document.AppendChild(element);
	}
	
	/**
	 * set the storage type for this control
	 * @param typeStorage the storage type
	 */
	public void SetStorageType(XPTypeStorage typeStorage)
	{
		// Sets or overwrites the single storage attribute, so the last call wins.
		XPElement docElement = m_document.GetDocumentElement();
		docElement.SetAttribute("storage", typeStorage.getCode());
	}
	
	/**
	 * set the label style
	 * @param typeStyle the label style
	 */
	public void SetLabelStyle(XPTypeStyle typeStyle)
	{
		XPElement docElement = m_document.GetDocumentElement();
		// Takes the first text element, which is the label the constructor created as the first
		// child.
		XPNodeList nodeList = docElement.GetElementsByTagName("text");
		XPElement labelElement = (XPElement)nodeList.Item(0);
		labelElement.SetAttribute("style", typeStyle.getCode());
	}
	
	/**
	 * set a mandatory valdiation
	 * @param message the validation message
	 */
	public void SetMandatoryValidation(String message)
	{
		// Every validation rule shares one validate element, created on first use.
		m_validationElement = GetValidationElement();
		XPElement mandatoryElement = m_document.CreateElement("mandatory");
		XPNode textNode = m_document.CreateTextNode(message);
		mandatoryElement.AppendChild(textNode);
		m_validationElement.AppendChild(mandatoryElement);
	}
	
	/**
	 * Set a regular expression validation rule
	 * @param message the validation message to be displayed
	 * @param regularExpression the regular expression to be used
	 * @param matchType is the regular expression a match "true" or a "false" indicating a non-match 
	 */
	public void SetRegExpValidation(String message, String regularExpression, XPTypeMatch matchType)
	{
		m_validationElement = GetValidationElement();
		XPElement reElement = m_document.CreateElement("regexp");
		// The element's name is the match code, for example MATCH_TRUE's code. It holds the
		// expression, while the message is a bare text node before it inside regexp.
		XPElement matchElement = m_document.CreateElement(matchType.getCode());
		XPNode messageNode = m_document.CreateTextNode(message);
		XPNode matchNode = m_document.CreateTextNode(regularExpression);
		matchElement.AppendChild(matchNode);
		reElement.AppendChild(messageNode);
		reElement.AppendChild(matchElement);
		m_validationElement.AppendChild(reElement);			
	}

	/**
	 * add a Text value element to the root
	 */
	protected void AddTextNodeToRoot(String elementName, String textValue)
	{
		// Appends under the root; an existing element with the same name is left in place.
		XPElement element = m_document.GetDocumentElement();
		XPElement valueElement = m_document.CreateElement(elementName);
		XPNode textNode = m_document.CreateTextNode(textValue);
		valueElement.AppendChild(textNode);
		element.AppendChild(valueElement);
	}
	
	/**
	 * get the validation element. create the element on the first call otherwise
	 * return the local instance
	 * @return the validation element
	 */
	protected XPElement GetValidationElement()
	{
		// Created at most once per control, so all rules end up under a single validate element.
		if ( null == m_validationElement )
		{
			XPElement element = m_document.GetDocumentElement();			
			m_validationElement = m_document.CreateElement("validate");
			element.AppendChild(m_validationElement);
		}
		
		return m_validationElement; 
	}

	/**
	 * validation element
	 */
	protected XPElement    m_validationElement;
}
