package com.lansadex.openfoundation.xml.dom;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An element of an XML document.
 */
public class XPElement extends XPNode
{
    XPElement(Node element)
    {
        super(element);
    }

    /**
     * The attribute's value, or null when the element has no such attribute.
     */
    public String GetAttribute(String name)
    {
        Element element = (Element) node;
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }

    /**
     * The attribute as an XPAttr, or null when the element has no such attribute.
     */
    public Object GetAttributeNode(String name)
    {
        return Wrap(((Element) node).getAttributeNode(name));
    }

    /**
     * The descendant elements with the tag name, in document order.
     */
    public XPNodeList GetElementsByTagName(String name)
    {
        return new XPNodeList(((Element) node).getElementsByTagName(name));
    }

    public void SetAttribute(String name, String value)
    {
        ((Element) node).setAttribute(name, value);
    }
}
