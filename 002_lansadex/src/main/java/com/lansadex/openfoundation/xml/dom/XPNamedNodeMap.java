package com.lansadex.openfoundation.xml.dom;

import org.w3c.dom.NamedNodeMap;

/**
 * The attributes of an element, by name and by index.
 */
public class XPNamedNodeMap
{
    private NamedNodeMap map;

    XPNamedNodeMap(NamedNodeMap map)
    {
        this.map = map;
    }

    public int GetLength()
    {
        return map.getLength();
    }

    /**
     * The attribute with the name, or null.
     */
    public XPNode GetNamedItem(String name)
    {
        return XPNode.Wrap(map.getNamedItem(name));
    }

    public XPNode Item(int index)
    {
        return XPNode.Wrap(map.item(index));
    }
}
