/*
 * Checked control fixed to the "checkbox" type, which stores its value as an integer.
 */
package com.lansadex.remote.sci.xp;

public  class XPCheckboxControl extends XPCheckedControl
{
	public XPCheckboxControl(String fieldName, String label)
	{
		super(fieldName, label, "checkbox");
	}
}
