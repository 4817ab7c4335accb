package com.lansadex.openfoundation.xml.dom;

import org.w3c.dom.Node;

/**
 * A comment of an XML document.
 */
public class XPComment extends XPNode
{
    XPComment(Node node)
    {
        super(node);
    }
}
