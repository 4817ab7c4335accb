/*
 * Base for UI controls. Each control holds its own XPDocument, and subclass constructors build a
 * root element into it. GetRootNode returns that element, and ToString serializes it.
 */
package com.lansadex.remote.sci.xp;

import com.lansadex.openfoundation.xml.dom.XPBuilder;
import com.lansadex.openfoundation.xml.dom.XPDocument;
import com.lansadex.openfoundation.xml.dom.XPNode;

/**
 * UI control from which you build a page
 */
public class XPControl implements IXPControl
{
	public XPNode GetRootNode()
	{
		return m_document.GetDocumentElement();
	}
	
	/** default constructor */
	protected XPControl()
	{
	}
	
	public String ToString()
	{
		String allReturn = XPBuilder.GetDocumentString(m_document);
		// Any text before the first <control tag, such as an XML declaration, is dropped. If the
		// tag is absent, indexOf gives -1 and substring throws, so subclasses whose root is not
		// control override this method, as XPHiddenControl does.
		int startControl = allReturn.indexOf("<control");
		return allReturn.substring(startControl);
	}
	
	/**
	 * Initialized before any constructor body runs, so subclass constructors can build into it
	 * after super().
	 */
	protected XPDocument m_document = new XPDocument();
}
