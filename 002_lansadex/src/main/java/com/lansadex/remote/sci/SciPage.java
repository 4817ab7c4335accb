package com.lansadex.remote.sci;

import com.lansadex.openfoundation.xml.dom.XPNode;
import com.lansadex.remote.sci.xp.XPSciPage;

import org.w3c.dom.Node;

/**
 * A SCI page that collects SCI elements and renders them through an XPSciPage.
 */
public class SciPage implements ISciPage
{
    private XPSciPage xpPage;

    /**
     * Create a new, empty SciPage
     */
    public SciPage()
    {
        this.xpPage = new XPSciPage();
    }

    /**
     *  This method adds the root node of an element to the page's XML DOM tree.
     */

    public void add(ISciElement control)
    {
        // Elements are appended in call order; a null control throws NullPointerException before
        // the page changes. The DOM node is rewrapped as an XPNode for the XP page.
        Node node = control.getRootNode();
        XPNode xpNode = new XPNode(node);
        this.xpPage.Add(xpNode);
    }

    /**
     *  This method saves the page to the given file.
     */
    public void saveToFile(String fileName)
    {
        this.xpPage.SaveToFile(fileName);
    }
    

	/**
	 *  This method provides a string representation of the entire SciPage
	 */
	public String toString()
	{
		return this.xpPage.ToString();
	}
}
