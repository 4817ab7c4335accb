package com.lansadex.openfoundation.xml.dom;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import com.lansadex.openfoundation.io.XPFileNotFoundException;
import com.lansadex.openfoundation.io.XPIOException;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openfoundation.util.XPParseException;

/**
 * Loads XML documents from files, text and bytes, and writes them out. Text that is not
 * well-formed XML throws XPParseException; a file that cannot be read throws XPIOException.
 */
public class XPBuilder
{
    /** Makes every parse error, validation errors included, fatal. */
    private static final ErrorHandler STRICT = new ErrorHandler()
    {
        public void warning(SAXParseException e)
        {
        }

        public void error(SAXParseException e) throws SAXException
        {
            throw e;
        }

        public void fatalError(SAXParseException e) throws SAXException
        {
            throw e;
        }
    };

    /**
     * The whole document as XML text.
     */
    public static String GetDocumentString(XPDocument document)
    {
        StringWriter text = new StringWriter();
        write(document, new StreamResult(text));
        return text.toString();
    }

    public static XPDocument LoadDocument(String filePath)
    {
        File file = new File(filePath);
        if (!file.isFile())
            throw new XPFileNotFoundException("File not found: " + filePath);
        return parse(new InputSource(file.toURI().toString()), false);
    }

    /**
     * Loads the file and validates it against the document type declaration given, which takes
     * the place of any the file holds. The file is read in the encoding its declaration names,
     * else as UTF-8, and a byte-order mark is skipped.
     */
    public static XPDocument LoadDocument(String filePath, String documentType, boolean validate)
    {
        String xml;
        try
        {
            byte[] bytes = Files.readAllBytes(new File(filePath).toPath());
            xml = new String(bytes, StandardCharsets.UTF_8);
            Matcher encoding = Pattern.compile("^\uFEFF?<\\?xml[^>]*?encoding\\s*=\\s*[\"']([^\"']+)").matcher(xml);
            if (encoding.find())
                xml = new String(bytes, encoding.group(1));
        }
        catch (IOException e)
        {
            throw new XPIOException("Cannot read " + filePath + ": " + e.getMessage(), e);
        }
        if (xml.startsWith("\uFEFF"))
            xml = xml.substring(1);
        String declaration = "";
        if (xml.startsWith("<?xml"))
        {
            int end = xml.indexOf("?>") + 2;
            declaration = xml.substring(0, end);
            xml = xml.substring(end);
        }
        xml = xml.replaceFirst("(?s)<!DOCTYPE[^\\[>]*(\\[.*?\\])?\\s*>", "");
        return parse(new InputSource(new StringReader(declaration + documentType + xml)), validate);
    }

    public static XPNode LoadDocumentFromByteArray(byte[] xml)
    {
        return parse(new InputSource(new ByteArrayInputStream(xml)), false);
    }

    public static XPDocument LoadDocumentFromString(String xml)
    {
        return parse(new InputSource(new StringReader(xml)), false);
    }

    /**
     * Writes the document to the file as XML.
     */
    public static void SaveDocument(String filePath, XPDocument document)
    {
        write(document, new StreamResult(new File(filePath)));
    }

    private static XPDocument parse(InputSource source, boolean validate)
    {
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setValidating(validate);
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setErrorHandler(STRICT);
            return new XPDocument(builder.parse(source));
        }
        catch (SAXException e)
        {
            throw new XPParseException(e.getMessage(), e);
        }
        catch (IOException e)
        {
            throw new XPIOException(e.getMessage(), e);
        }
        catch (Exception e)
        {
            throw XPException.GetInstance(e);
        }
    }

    private static void write(XPDocument document, StreamResult result)
    {
        try
        {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.transform(new DOMSource(document.GetUnderlyingObject()), result);
        }
        catch (Exception e)
        {
            throw XPException.GetInstance(e);
        }
    }
}
