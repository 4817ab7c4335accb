package com.lansadex.openfoundation.xml.dom;

import org.w3c.dom.NodeList;

/**
 * An ordered list of nodes.
 */
public class XPNodeList
{
    private NodeList list;

    XPNodeList(NodeList list)
    {
        this.list = list;
    }

    public int GetLength()
    {
        return list.getLength();
    }

    /**
     * The node at the index, or null past the end.
     */
    public XPNode Item(int index)
    {
        return XPNode.Wrap(list.item(index));
    }
}
