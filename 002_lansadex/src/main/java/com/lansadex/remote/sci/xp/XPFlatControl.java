package com.lansadex.remote.sci.xp;

/**
 * Field control that can take a plain text value.
 */
public class XPFlatControl extends XPFieldControl
{
	/**
	 * Create a new XPFlatControl by created the basic XML document.
	 * @param fieldName the field name
	 * @param text the label
	 * @param controlType the control type
	 */
	public XPFlatControl(String fieldName, String text, String controlType)
	{
		super(fieldName, text, controlType);
	}
	
	/**
	 * add a Text value element
	 */
	public void SetValue(String value)
	{
		// Each call appends another value element.
		AddTextNodeToRoot("value", value);
	}
}
