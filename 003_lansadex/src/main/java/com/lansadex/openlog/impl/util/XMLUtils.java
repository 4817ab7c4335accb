/*
 * Finds elements by name in a DOM tree, writes a DOM document out as indented XML text, and reads
 * an element's single text child or a boolean attribute. WriteDocumentToFile opens or creates the
 * target file and hands the writer to WriteDocumentToStream. That method writes the XML header and
 * walks the top-level nodes through the recursive WriteNodeToStream, which escapes attribute
 * values and text through EscapeAttributeValue. WriteDocumentToStream flushes and closes the
 * writer when it finishes, even after an error, so a writer cannot be reused afterwards.
 * FindAllElements creates one list, and the recursive helper fills it in document order.
 */
package com.lansadex.openlog.impl.util;

import com.lansadex.openfoundation.io.XPDirectory;
import com.lansadex.openfoundation.io.XPFile;
import com.lansadex.openfoundation.io.XPFileOutputStream;
import com.lansadex.openfoundation.io.XPOutputStreamWriter;
import com.lansadex.openfoundation.util.IXPList;
import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openfoundation.xml.dom.XPAttr;
import com.lansadex.openfoundation.xml.dom.XPComment;
import com.lansadex.openfoundation.xml.dom.XPDocument;
import com.lansadex.openfoundation.xml.dom.XPElement;
import com.lansadex.openfoundation.xml.dom.XPNamedNodeMap;
import com.lansadex.openfoundation.xml.dom.XPNode;
import com.lansadex.openfoundation.xml.dom.XPNodeList;
import com.lansadex.openfoundation.xml.dom.XPText;

/**
 * A set of useful utilities for Working with XML elements and files.
 */
public class XMLUtils 
{
	/**
	 * Names are matched without regard to case, and the root itself can match. A matching
	 * element's descendants are not searched, so searching "a" in <a><a/></a> returns only the
	 * outer element.
	 */
	public static IXPList FindAllElements(String strElementName, XPElement rootElement)
	{
		IXPList listFoundElements = new XPArrayList(100);
		listFoundElements = XMLUtils.FindAllElementsRecursively(strElementName, rootElement, listFoundElements);
		return listFoundElements;
	}

	/**
	 * Every recursive call adds to the same list it was given and returns that list, so the
	 * returned list is the caller's list with any new matches appended.
	 */
	private static IXPList FindAllElementsRecursively(String strElementName, XPElement element, IXPList listFoundElements)
	{
		String strThisElementName = element.GetNodeName();
		if (strThisElementName.equalsIgnoreCase(strElementName))
		{
			listFoundElements.Add(element);
			// Returning here stops the descent below a match.
			return listFoundElements;
		}

		XPNodeList listNodes = element.GetChildNodes();
		for (int i=0; i<listNodes.GetLength(); i++)
		{
			XPNode node = listNodes.Item(i);
			if (node instanceof XPElement)
			{
				XPElement childElement = (XPElement)node;
				listFoundElements = XMLUtils.FindAllElementsRecursively(strElementName, childElement, listFoundElements);
			}
		}
		return listFoundElements;
	}
	
	/**
	 * The file's contents are replaced, not appended to.
	 */
	public static void WriteDocumentToFile(String strFileName, XPDocument xmlDocument) throws Exception
	{
		XPFile file = new XPFile(strFileName);
		XPOutputStreamWriter writer = null;
		// For a new file the missing parent directory is created first, so CreateText has a
		// directory to create the file in.
		if (!file.Exists())
		{
			XPDirectory parentDirectory = file.GetParent();
			if (!(parentDirectory.Exists()))
			{
				parentDirectory.Create();
			}
			writer = (XPOutputStreamWriter) file.CreateText();
		}
		else
		{
			// When append is false, the existing file is truncated and the document overwrites its
			// old contents.
			boolean append = false;
			XPFileOutputStream fos = new XPFileOutputStream(strFileName, append);
            writer = new XPOutputStreamWriter(fos);
		}
		// When no writer could be opened, the failure is logged and the method returns without
		// writing anything or throwing.
		if (writer == null)
		{
			Exception e = new Exception("Unable to open file " + strFileName + " for writing");
			LogLogger.printStackTrace(2, e);
			return;
		}
			
		XMLUtils.WriteDocumentToStream(writer, xmlDocument);
	}

	public static void WriteDocumentToStream(XPOutputStreamWriter writer, XPDocument xmlDocument)
	{
		try
		{
			String strXmlHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>";
			writer.WriteLine(strXmlHeader);
			XPElement rootElement = xmlDocument.GetDocumentElement();
			// Output starts at the root element and follows its later siblings, each at indent
			// level 0. Nodes placed before the root element are not reached.
			for (XPNode topNode = rootElement; topNode != null; topNode = topNode.GetNextSibling())
				XMLUtils.WriteNodeToStream(writer, topNode, 0);
		}
		catch (Exception e)
		{
			// Errors are logged and not rethrown, so the caller is not told that the write failed.
			LogLogger.logMessage(2, "Error while saving DOM tree", e);			
		}
		finally
		{
			if (null != writer)
			{
				writer.Flush();
				writer.Close();
			}
		}
	}

	/**
	 * Only element, comment and text nodes produce output. Other node types print nothing themselves,
	 * but their children and siblings are still walked. Each element or comment gets its own line,
	 * indented by one tab per level.
	 */
	private static void WriteNodeToStream(XPOutputStreamWriter writer, XPNode node, int nIndentLevel)
	{
		if (node.IsElementNode())
		{
			XPElement element = (XPElement)node;
			for (int i=0; i<nIndentLevel; i++) writer.Write('\t');

			writer.Write('<');

			String strElementName = element.GetNodeName();
			writer.Write(strElementName);

			XPNamedNodeMap attributeMap = element.GetAttributes();
			for (int i=0; i<attributeMap.GetLength(); i++)
			{
				XPAttr attribute = (XPAttr)attributeMap.Item(i);
				writer.Write(' ');
				String strAttributeName = attribute.GetNodeName();
				writer.Write(strAttributeName);
				writer.Write("=\"");
				String strAttributeValue = XMLUtils.EscapeAttributeValue(attribute.GetValue());
				writer.Write(strAttributeValue);
				writer.Write('\"');
			}

			// An element with no children is self-closed. The closing-tag branch further down runs
			// only when a first child exists, so the two checks together give each element exactly
			// one ending.
			if (node.GetFirstChild() == null)
				writer.WriteLine(" />");
			else
				writer.WriteLine(">");
		}
		else if (node.IsCommentNode())
		{
			XPComment comment = (XPComment)node;
			for (int i=0; i<nIndentLevel; i++) writer.Write('\t');

			writer.Write("<!--");
			String strComment = comment.GetNodeValue();
			writer.Write(strComment);
			writer.WriteLine("-->");
		}
		else if (node instanceof XPText)
		{
			String strText = ((XPText)node).GetData();
			// Text made only of whitespace is skipped. Other text is trimmed and escaped the same
			// way as attribute values.
			if (strText != null && strText.trim().length() > 0)
			{
				for (int i=0; i<nIndentLevel; i++) writer.Write('\t');
				writer.WriteLine(XMLUtils.EscapeAttributeValue(strText.trim()));
			}
		}

		XPNode child = node.GetFirstChild();
		if (null != child)
		{
			// Children are written one level deeper. Siblings are reached through this loop.
			for (; child != null; child = child.GetNextSibling())
				XMLUtils.WriteNodeToStream(writer, child, nIndentLevel + 1);

			// The closing tag is written at the element's own indent level, one tab less than its
			// children. For example, at level 1 the children get two tabs and the closing tag gets
			// one.
			if (node.IsElementNode())
			{
				String strElementName = node.GetNodeName();
				for (int i=0; i<nIndentLevel; i++) writer.Write('\t');
				writer.Write("</");
				writer.Write(strElementName);
				writer.WriteLine('>');
			}
		}
	}

	// Escapes the characters that would break a double-quoted attribute value
	private static String EscapeAttributeValue(String strValue)
	{
		if (strValue == null)
			return strValue;
		// & must be replaced first. Otherwise the & in &lt; and &quot; would be escaped again.
		// Example: a<"b becomes a&lt;&quot;b.
		return strValue.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}

	public static String GetText(XPElement element)
	{
		XPNodeList nodes = element.GetChildNodes();
		// The method returns "" unless the element has exactly one child and that child is text.
		// For example, <a>x<b/></a> gives "" because it has two children.
		if ((nodes == null) || (nodes.GetLength() != 1))
			return "";
		
		XPNode node = nodes.Item(0);
		if (node instanceof XPText)
		{
			XPText text = (XPText)node;
			String strText = text.GetData().trim();   // trimmed so callers don't have to worry about whitespace
			return strText;
		}
		else
			return "";
	}
    
    /**
     * If reading the attribute or converting it throws, the exception is swallowed and the default
     * is returned. The default is also returned when the attribute is null.
     */
    public static boolean getBooleanAtrribute(XPElement element, String attributeName, boolean defaultValue) {
        String attributeStringValue = null;
        try {
            attributeStringValue = element.GetAttribute(attributeName);
        } catch(Exception e) {}
        boolean value = defaultValue;
        if(null != attributeStringValue) {
            try {
                value = XPConvert.ToBoolean(attributeStringValue);
            } catch(Exception f) {}
        }
        return value;
    }
}
