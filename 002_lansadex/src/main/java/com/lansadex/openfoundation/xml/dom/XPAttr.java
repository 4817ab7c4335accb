package com.lansadex.openfoundation.xml.dom;

import org.w3c.dom.Node;

/**
 * An attribute of an element.
 */
public class XPAttr extends XPNode
{
    XPAttr(Node node)
    {
        super(node);
    }

    public String GetValue()
    {
        return ((org.w3c.dom.Attr) node).getValue();
    }
}
