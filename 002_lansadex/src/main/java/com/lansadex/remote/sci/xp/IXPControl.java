/*
 * Contract for UI controls that expose their built XML through a root node.
 */
package com.lansadex.remote.sci.xp;

import com.lansadex.openfoundation.xml.dom.XPNode;

public interface IXPControl
{
	XPNode GetRootNode();
}
