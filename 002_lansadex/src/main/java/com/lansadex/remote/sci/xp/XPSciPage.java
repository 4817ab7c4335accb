package com.lansadex.remote.sci.xp;

import com.lansadex.openfoundation.xml.dom.XPBuilder;
import com.lansadex.openfoundation.xml.dom.XPDocument;
import com.lansadex.openfoundation.xml.dom.XPElement;
import com.lansadex.openfoundation.xml.dom.XPNode;

/**
 * A standard XUI Control Page. It holds the nodes of <i>XPControl</i> implementations
 * that are added to it with the add method.
 */
public class XPSciPage
{
    /**
     * Default Constructor for <b>XPSciPage</b>, this sets up the basic nodes that a Control Page
     * is required to have.
     */
    public XPSciPage()
    {
        // creates the top level
        XPElement docElement = m_document.CreateElement("return");
        // creates the control level
        XPElement pageElement = m_document.CreateElement("page");
        // Controls added later are placed under page/controls inside return.
        pageElement.SetAttribute("xmlns", "http://www.lansadex.com/xmlschemas/xui/");
        m_controlsElement = m_document.CreateElement("controls");
        pageElement.AppendChild(m_controlsElement);
        // add the control top to the Doc
        docElement.AppendChild(pageElement);
        m_document.AppendChild(docElement);
    }

    /**
     * Adds a Node that represents an object to the Page. This can be anything, but
	 * it should be an object implementing the IXPControl interface.
     * @param node <b>XPNode</b> to be <b>XPDocument.Import</b>ed
     */
    public void Add(XPNode node)
    {
        // The node comes from another document, so it is imported deeply into this one before it
        // is appended.
        m_controlsElement.AppendChild(m_document.ImportNode(node, true));
    }
	
	/**
	 * saves the page to the specified <i>filename</i>.
	 */
	public void SaveToFile(String fileName)
	{
		// Writes the whole document, including the return root.
		XPBuilder.SaveDocument(fileName, m_document);
	}

    /**
     * Returns the current <b>XPDocument</b> on this page.
     * @return an <b>XPDocument</b> containing the current nodes.
     */
    public XPDocument GetDocument()
    {
        return m_document;
    }
	
	
	public String ToString()
	{
		String allReturn = XPBuilder.GetDocumentString(m_document);
		// Drops any declaration before the return root from the text.
		int startControl = allReturn.indexOf("<return");
		return allReturn.substring(startControl);
	}

    // creating/setting up the DOM doc
    private XPDocument m_document = new XPDocument();
    private XPElement m_controlsElement;
}
