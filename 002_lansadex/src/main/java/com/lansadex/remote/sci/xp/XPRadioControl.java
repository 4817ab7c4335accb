/*
 * Checked control fixed to the "radio" type, which stores its value as an integer.
 */
package com.lansadex.remote.sci.xp;

public  class XPRadioControl extends XPCheckedControl
{
	public XPRadioControl(String fieldName, String label)
	{
		super(fieldName, label, "radio");
	}
}
