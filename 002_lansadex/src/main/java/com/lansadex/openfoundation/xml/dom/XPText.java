package com.lansadex.openfoundation.xml.dom;

import org.w3c.dom.Node;

/**
 * A text node of an XML document.
 */
public class XPText extends XPNode
{
    XPText(Node node)
    {
        super(node);
    }

    public String GetData()
    {
        return ((org.w3c.dom.Text) node).getData();
    }
}
