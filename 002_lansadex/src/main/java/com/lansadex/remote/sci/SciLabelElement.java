package com.lansadex.remote.sci;

import com.lansadex.remote.sci.xp.XPLabelControl;
import com.lansadex.remote.sci.xp.XPTypeStyle;

import org.w3c.dom.Node;

/**
 * A SciLabelElement represents a Label.  It is just text that has a TypeStyle
 */
public class SciLabelElement implements ISciElement
{
    
    private XPLabelControl xpControl;

    /**
     * A label has no storage field; its style is mapped by code, so a null typeStyle throws
     * NullPointerException here.
     */
    public SciLabelElement(String labelText, TypeStyle typeStyle)
    {
        this.xpControl = new XPLabelControl(labelText, XPTypeStyle.parse(typeStyle.getCode()));
    }

    /**
     *  This method gets the Node that should be appended when the Label is added to a page
     */
    public Node getRootNode()
    {
        return xpControl.GetRootNode().GetUnderlyingObject();
    }    
    
    /**
     *  This method gets a string representation of this label
     */
    public String toString()
    {
        return xpControl.ToString();
    }
}
