/*
 * Box control fixed to the "textbox" control type.
 */
package com.lansadex.remote.sci.xp;

public  class XPTextControl extends XPBoxControl
{
	public XPTextControl(String fieldName, String label)
	{
		super(fieldName, label, "textbox");
	}
}
