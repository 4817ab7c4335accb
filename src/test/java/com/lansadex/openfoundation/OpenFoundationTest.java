package com.lansadex.openfoundation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.MalformedURLException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.servlet.ServletInputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

import com.lansadex.openfoundation.extension.ConfigurationHelper;
import com.lansadex.openfoundation.io.XPFileNotFoundException;
import com.lansadex.openfoundation.security.IXPCrypto;
import com.lansadex.openfoundation.security.XPCrypto;
import com.lansadex.openfoundation.security.XPCryptoType;
import com.lansadex.openfoundation.security.XPPKICryptoType;
import com.lansadex.openfoundation.security.XPRSAPrivateKey;
import com.lansadex.openfoundation.util.IXPDictionaryEnumerator;
import com.lansadex.openfoundation.util.IXPEnumerator;
import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPClassNotFoundException;
import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openfoundation.util.XPDynamicDiscovery;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openfoundation.util.XPFormat;
import com.lansadex.openfoundation.util.XPFormatException;
import com.lansadex.openfoundation.util.XPHashtable;
import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.openfoundation.util.XPMalformedURLException;
import com.lansadex.openfoundation.util.XPNullPointerException;
import com.lansadex.openfoundation.util.XPParseException;
import com.lansadex.openfoundation.util.XPURL;
import com.lansadex.openfoundation.web.XPCookie;
import com.lansadex.openfoundation.web.XPRequest;
import com.lansadex.openfoundation.web.XPResponse;
import com.lansadex.openfoundation.xml.dom.XPBuilder;
import com.lansadex.openfoundation.xml.dom.XPDocument;
import com.lansadex.openfoundation.xml.dom.XPElement;
import com.lansadex.openfoundation.xml.dom.XPNode;
import com.lansadex.openfoundation.xml.dom.XPNodeList;
import com.lansadex.openfoundation.xml.dom.XPText;

/**
 * The rules of the cross-platform library that the jobs rest on.
 */
public class OpenFoundationTest
{
    @Test
    public void exceptionsPassThroughOrWrap()
    {
        XPException xp = new XPIllegalArgumentException("bad");
        assertSame(xp, XPException.GetInstance(xp));
        IllegalStateException cause = new IllegalStateException("native");
        XPException wrapped = XPException.GetInstance(cause);
        assertSame(cause, wrapped.GetInnerException());
        assertEquals("native", wrapped.GetMessage());
        assertNull(xp.GetInnerException());
        assertTrue(XPException.ExceptionToString(cause).contains("native"));
        // a malformed URL keeps the native exception as its inner one, through a context message
        try
        {
            new XPURL("no scheme");
            fail();
        }
        catch (XPMalformedURLException e)
        {
            XPMalformedURLException withContext = new XPMalformedURLException("context", e);
            assertTrue(withContext.GetInnerException() instanceof MalformedURLException);
        }
    }

    @Test
    public void formatInsertsArgumentsVerbatim()
    {
        assertEquals("PortletID {0}, UserID 7 = x: {1}",
            XPFormat.Format("PortletID {1}, UserID {2} = {0}: {3}", new Object[] { "x", "{0}", "7", "{1}" }));
        assertEquals("{5} {a} it's null", XPFormat.Format("{5} {a} it's {0}", new Object[] { null }));
    }

    @Test
    public void convertRejectsBadTextAndNull()
    {
        assertEquals(-42, XPConvert.ToInteger(" -42 "));
        assertTrue(XPConvert.ToBoolean("TRUE"));
        assertFalse(XPConvert.ToBoolean(Boolean.FALSE));
        assertEquals(12L, XPConvert.ToLong(Long.valueOf(12)));
        try
        {
            XPConvert.ToInteger("4x");
            fail();
        }
        catch (XPFormatException expected)
        {
        }
        try
        {
            XPConvert.ToInteger(null);
            fail();
        }
        catch (XPNullPointerException expected)
        {
        }
        try
        {
            XPConvert.ToBoolean("yes");
            fail();
        }
        catch (XPFormatException expected)
        {
        }
    }

    @Test
    public void collectionsKeepNullsAndEnumerate()
    {
        XPHashtable table = new XPHashtable();
        table.PutElement("set-member", null);
        table.PutElement("key", "value");
        assertTrue(table.ContainsKey("set-member"));
        assertNull(table.GetElement("set-member"));
        assertNull(table.GetElement("absent"));
        XPHashtable copy = (XPHashtable) table.Clone();
        table.RemoveElement("key");
        assertEquals(2, copy.GetSize());
        Map found = new HashMap();
        IXPDictionaryEnumerator entries = copy.GetEnumerator();
        while (entries.MoveNext())
            found.put(entries.GetCurrentDictionaryEntry().GetKey(), entries.GetCurrentDictionaryEntry().GetValue());
        assertEquals("value", found.get("key"));
        assertTrue(found.containsKey("set-member"));

        XPArrayList list = new XPArrayList();
        list.Add("a");
        list.Add("b");
        list.Add("c");
        list.RemoveAt(1);
        List walked = new ArrayList();
        IXPEnumerator e = list.GetEnumerator();
        while (e.MoveNext())
            walked.add(e.GetCurrent());
        assertEquals(java.util.Arrays.asList("a", "c"), walked);
        String[] array = new String[2];
        list.ToArray(array);
        assertArrayEquals(new String[] { "a", "c" }, array);
    }

    @Test
    public void domWrappersAreTyped() throws Exception
    {
        XPDocument doc = XPBuilder.LoadDocumentFromString("<root a='1'><child>text</child><!--note--></root>");
        XPElement root = doc.GetDocumentElement();
        assertEquals("1", root.GetAttribute("a"));
        assertNull(root.GetAttribute("missing"));
        XPNodeList children = root.GetChildNodes();
        assertTrue(children.Item(0) instanceof XPElement);
        assertTrue(children.Item(1).IsCommentNode());
        XPNode text = ((XPElement) children.Item(0)).GetFirstChild();
        assertEquals("text", ((XPText) text).GetData());
        assertEquals("1", ((XPNode) root.GetAttributeNode("a")).GetNodeValue());

        XPDocument built = new XPDocument();
        XPElement top = built.CreateElement("top");
        built.AppendChild(top);
        top.SetAttribute("k", "v");
        top.AppendChild(built.CreateTextNode("body"));
        File file = File.createTempFile("xpdoc", ".xml");
        file.deleteOnExit();
        XPBuilder.SaveDocument(file.getPath(), built);
        XPElement reloaded = XPBuilder.LoadDocument(file.getPath()).GetDocumentElement();
        assertEquals("v", reloaded.GetAttribute("k"));
        assertEquals("body", reloaded.GetFirstChild().GetNodeValue());
        assertTrue(XPBuilder.GetDocumentString(built).contains("<top k=\"v\">body</top>"));
        assertEquals("top", XPBuilder.LoadDocumentFromByteArray(XPBuilder.GetDocumentString(built).getBytes(StandardCharsets.UTF_8))
            .GetFirstChild().GetNodeName());
    }

    @Test
    public void builderErrors() throws Exception
    {
        try
        {
            XPBuilder.LoadDocumentFromString("<open>");
            fail();
        }
        catch (XPParseException expected)
        {
        }
        try
        {
            XPBuilder.LoadDocument("/nonexistent/file.xml");
            fail();
        }
        catch (XPFileNotFoundException expected)
        {
        }
        File file = File.createTempFile("dtd", ".xml");
        file.deleteOnExit();
        java.nio.file.Files.write(file.toPath(), "<?xml version=\"1.0\"?><list><item/></list>".getBytes());
        String dtd = "<!DOCTYPE list [<!ELEMENT list (item+)><!ELEMENT item EMPTY>]>";
        assertEquals("list", XPBuilder.LoadDocument(file.getPath(), dtd, true).GetDocumentElement().GetNodeName());
        try
        {
            XPBuilder.LoadDocument(file.getPath(), "<!DOCTYPE list [<!ELEMENT list (entry+)><!ELEMENT entry EMPTY>]>", true);
            fail();
        }
        catch (XPParseException expected)
        {
        }
        // read in the encoding the file declares, and past a byte-order mark
        java.nio.file.Files.write(file.toPath(), "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><list><item n=\"caf\u00e9\"/></list>"
            .getBytes(StandardCharsets.ISO_8859_1));
        dtd = "<!DOCTYPE list [<!ELEMENT list (item+)><!ELEMENT item EMPTY><!ATTLIST item n CDATA #IMPLIED>]>";
        XPElement list = XPBuilder.LoadDocument(file.getPath(), dtd, true).GetDocumentElement();
        assertEquals("caf\u00e9", ((XPElement) list.GetFirstChild()).GetAttribute("n"));
        java.nio.file.Files.write(file.toPath(), "\uFEFF<?xml version=\"1.0\"?><list><item/></list>".getBytes(StandardCharsets.UTF_8));
        assertEquals("list", XPBuilder.LoadDocument(file.getPath(), dtd, true).GetDocumentElement().GetNodeName());
    }

    @Test
    public void servletRequestAndResponse() throws Exception
    {
        final Map headers = new HashMap();
        headers.put("Authorization", "Basic " + Base64.getEncoder().encodeToString("jane:se:cret".getBytes()));
        headers.put("CSP-Protocol-Version", "1.4");
        final ServletInputStream body = new ServletInputStream()
        {
            ByteArrayInputStream in = new ByteArrayInputStream("payload".getBytes());

            public int read()
            {
                return in.read();
            }

            public boolean isFinished()
            {
                return in.available() == 0;
            }

            public boolean isReady()
            {
                return true;
            }

            public void setReadListener(javax.servlet.ReadListener listener)
            {
            }
        };
        HttpServletRequest servletRequest = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] { HttpServletRequest.class }, (proxy, method, args) -> {
                switch (method.getName())
                {
                    case "getHeader": return headers.get(args[0]);
                    case "getCookies": return new Cookie[] { new Cookie("pref", "blue") };
                    case "getQueryString": return "a=1";
                    case "getRequestURL": return new StringBuffer("http://localhost/portlet");
                    case "getContentLength": return 7;
                    case "getInputStream": return body;
                    default: return null;
                }
            });
        XPRequest request = new XPRequest(servletRequest, false);
        assertEquals("jane", request.GetBasicAuthUserName());
        assertEquals("se:cret", request.GetBasicAuthPassword());
        assertEquals("1.4", request.GetHeader("CSP-Protocol-Version"));
        assertNull(request.GetHeader("absent"));
        assertEquals("blue", request.GetCookies()[0].GetValue());
        assertEquals("a=1", request.GetQueryString());
        assertEquals("http://localhost/portlet", request.GetRequestURL());
        assertEquals(7, request.GetContentLength());
        byte[] read = new byte[16];
        assertEquals("payload", new String(read, 0, request.GetInputStream().Read(read)));

        final List calls = new ArrayList();
        HttpServletResponse servletResponse = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] { HttpServletResponse.class }, (proxy, method, args) -> {
                calls.add(method.getName() + " " + (args[0] instanceof Cookie
                    ? ((Cookie) args[0]).getName() + "=" + ((Cookie) args[0]).getValue() + ";" + ((Cookie) args[0]).getPath()
                        + ";" + ((Cookie) args[0]).getMaxAge()
                    : java.util.Arrays.asList(args).toString()));
                return null;
            });
        XPResponse response = new XPResponse(servletResponse);
        response.AddHeader("CSP-Set-User-Pref", "a=b");
        XPCookie cookie = new XPCookie("pref", "red");
        cookie.SetPath("/");
        cookie.SetExpires(0);
        response.AddCookie(cookie);
        response.Redirect("http://portal/");
        assertEquals(java.util.Arrays.asList("addHeader [CSP-Set-User-Pref, a=b]", "addCookie pref=red;/;0",
            "sendRedirect [http://portal/]"), calls);
    }

    @Test
    public void symmetricCiphersRoundTrip()
    {
        IXPCrypto rc2 = XPCrypto.GetInstance(XPCryptoType.RC2_40);
        String encrypted = rc2.Encrypt("pass word", "the key");
        assertNotEquals("pass word", encrypted);
        assertEquals("pass word", rc2.Decrypt(encrypted, "the key"));
        IXPCrypto aes = XPCrypto.GetInstance(XPCryptoType.AES_128);
        byte[] key = "0123456789abcdef".getBytes();
        assertEquals("p\u00e4ss", aes.Decrypt(aes.Encrypt("p\u00e4ss", key), key));
        // a wrong key mostly fails the padding check, and about once in 256 gives other text
        try
        {
            assertNotEquals("x", aes.Decrypt(aes.Encrypt("x", key), "fedcba9876543210".getBytes()));
        }
        catch (XPException expected)
        {
        }
    }

    @Test
    public void rsaDecryptsWithAPkcs8Key() throws Exception
    {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pair.getPublic());
        String cipherText = Base64.getEncoder().encodeToString(cipher.doFinal("vault".getBytes()));
        String pem = "-----BEGIN PRIVATE KEY-----\n" + Base64.getMimeEncoder().encodeToString(pair.getPrivate().getEncoded())
            + "\n-----END PRIVATE KEY-----";
        assertEquals("vault", XPCrypto.GetPKIInstance(XPPKICryptoType.RSA).Decrypt(cipherText, new XPRSAPrivateKey(pem)));
        try
        {
            new XPRSAPrivateKey("not a key");
            fail();
        }
        catch (XPIllegalArgumentException expected)
        {
        }
    }

    @Test
    public void dynamicDiscoveryCreatesByName()
    {
        assertTrue(XPDynamicDiscovery.GetObject("java.util.ArrayList", null) instanceof ArrayList);
        try
        {
            XPDynamicDiscovery.GetObject("com.example.Missing", null);
            fail();
        }
        catch (XPClassNotFoundException expected)
        {
        }
    }

    @Test
    public void configurationFileNamesResolveToFullPaths()
    {
        ConfigurationHelper config = new ConfigurationHelper();
        XPHashtable settings = new XPHashtable();
        settings.PutElement("relative", "WEB-INF/settings.xml");
        settings.PutElement("absolute", "/etc/settings.xml");
        config.SetInstanceConfigSettings(settings);
        assertEquals(new File("WEB-INF/settings.xml").getAbsolutePath(), config.getFullPathFileName("relative", null));
        assertEquals("/etc/settings.xml", config.getFullPathFileName("absolute", null));
        assertNull(config.getFullPathFileName("unset", null));
    }
}
