/*
 * Typesafe set of six portlet modes. Each one pairs with one XPPortletMode value and registers
 * itself in a static table, so getPortletMode can map an XP value back to its public constant.
 */
package com.lansadex.remote.portlet;

import com.lansadex.remote.portlet.xp.XPPortletMode;

/** 
* The mode in which the portlet is being requested.
*/
public class PortletMode {
	private XPPortletMode level;
	/**
	 * Declared above the constants so the array exists before their constructors run; it holds
	 * exactly six, so a seventh constant would overflow it.
	 */
	static private PortletMode[] portletModes = new PortletMode[6];
	static private int classCount = 0;
	// each instance registers itself so getPortletMode can map an XPPortletMode back to it
	private PortletMode(XPPortletMode level) {
		this.level = level;
		PortletMode.portletModes[PortletMode.classCount] = this;
		PortletMode.classCount++;
		}
	XPPortletMode getUnderlyingObject() {
		return this.level;
	}
	/**
	 * Uses identity comparison and returns null when no constant wraps the given XP value.
	 */
	static PortletMode getPortletMode(XPPortletMode level) {
		for (int i = 0; i < PortletMode.portletModes.length; i++)
			if (PortletMode.portletModes[i].getUnderlyingObject() == level)
				return PortletMode.portletModes[i];
		return null;
	}
	
	public static PortletMode Portlet = new PortletMode(XPPortletMode.Portlet);
	public static PortletMode Preview = new PortletMode(XPPortletMode.Preview);
	public static PortletMode Summary = new PortletMode(XPPortletMode.Summary);
	public static PortletMode SyndicatedPortlet = new PortletMode(XPPortletMode.SyndicatedPortlet);
	public static PortletMode SyndicatedPreview = new PortletMode(XPPortletMode.SyndicatedPreview);
	public static PortletMode SyndicatedSummary = new PortletMode(XPPortletMode.SyndicatedSummary);
}
