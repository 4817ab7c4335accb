package com.lansadex.openfoundation.xml.dom;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

import com.lansadex.openfoundation.util.XPException;

/**
 * An XML document.
 */
public class XPDocument extends XPNode
{
    /**
     * A new empty document.
     */
    public XPDocument()
    {
        super(newDocument());
    }

    XPDocument(Document document)
    {
        super(document);
    }

    private static Document newDocument()
    {
        try
        {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        }
        catch (ParserConfigurationException e)
        {
            throw new XPException(e);
        }
    }

    public XPElement CreateElement(String tagName)
    {
        return new XPElement(((Document) node).createElement(tagName));
    }

    public XPNode CreateTextNode(String data)
    {
        return new XPText(((Document) node).createTextNode(data));
    }

    public XPElement GetDocumentElement()
    {
        return (XPElement) Wrap(((Document) node).getDocumentElement());
    }

    /**
     * A copy of a node of another document, owned by this one.
     */
    public XPNode ImportNode(XPNode other, boolean deep)
    {
        return Wrap(((Document) node).importNode(other.node, deep));
    }
}
