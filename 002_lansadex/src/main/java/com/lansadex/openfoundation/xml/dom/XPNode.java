package com.lansadex.openfoundation.xml.dom;

import org.w3c.dom.Node;

/**
 * A node of an XML document; it wraps an org.w3c.dom.Node. The nodes it hands out are of the
 * XP type that fits: XPElement, XPText, XPComment, XPAttr or XPDocument.
 */
public class XPNode
{
    Node node;

    public XPNode(Node node)
    {
        this.node = node;
    }

    /**
     * The wrapper of the node's type, or null for null.
     */
    static XPNode Wrap(Node node)
    {
        if (node == null)
            return null;
        switch (node.getNodeType())
        {
            case Node.ELEMENT_NODE:
                return new XPElement(node);
            case Node.TEXT_NODE:
            case Node.CDATA_SECTION_NODE:
                return new XPText(node);
            case Node.COMMENT_NODE:
                return new XPComment(node);
            case Node.ATTRIBUTE_NODE:
                return new XPAttr(node);
            case Node.DOCUMENT_NODE:
                return new XPDocument((org.w3c.dom.Document) node);
            default:
                return new XPNode(node);
        }
    }

    public void AppendChild(XPNode child)
    {
        node.appendChild(child.node);
    }

    public XPNamedNodeMap GetAttributes()
    {
        return new XPNamedNodeMap(node.getAttributes());
    }

    public XPNodeList GetChildNodes()
    {
        return new XPNodeList(node.getChildNodes());
    }

    public XPNode GetFirstChild()
    {
        return Wrap(node.getFirstChild());
    }

    public XPNode GetNextSibling()
    {
        return Wrap(node.getNextSibling());
    }

    public String GetNodeName()
    {
        return node.getNodeName();
    }

    /**
     * The value of a text, comment or attribute node; null for an element.
     */
    public String GetNodeValue()
    {
        return node.getNodeValue();
    }

    public Node GetUnderlyingObject()
    {
        return node;
    }

    public boolean HasChildNodes()
    {
        return node.hasChildNodes();
    }

    public boolean IsCommentNode()
    {
        return node.getNodeType() == Node.COMMENT_NODE;
    }

    public boolean IsElementNode()
    {
        return node.getNodeType() == Node.ELEMENT_NODE;
    }

    public void RemoveChild(XPNode child)
    {
        node.removeChild(child.node);
    }
}
