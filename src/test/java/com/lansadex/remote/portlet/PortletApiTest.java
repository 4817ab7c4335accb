package com.lansadex.remote.portlet;

import static com.lansadex.remote.portlet.Gateway.result;
import static com.lansadex.remote.portlet.Gateway.thrown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.RC2ParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

import com.bea.alui.proxy.AggregationType;
import com.bea.alui.proxy.EnvironmentType;
import com.bea.alui.proxy.IEnvironment;
import com.bea.alui.proxy.IProxyContext;
import com.bea.alui.proxy.IProxyRequest;
import com.bea.alui.proxy.ProxyContextFactory;
import com.bea.alui.proxy.xp.XPSettingList;
import com.lansadex.remote.portlet.Gateway.Reply;
import com.lansadex.remote.util.CryptoException;
import com.lansadex.remote.util.RequestParameterParser;

/**
 * The portlet API as a portlet uses it: a request with the gateway's CSP headers reaches a servlet
 * in the web app, the servlet reads and writes through PortletContextFactory (or
 * ProxyContextFactory), and the test reads what came back in the response.
 */
public class PortletApiTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        Gateway.start();
    }

    @AfterClass
    public static void stop() throws Exception
    {
        Gateway.stop();
    }

    /**
     * The headers of a gatewayed portlet request of the protocol version (null: none sent). The
     * gateway always names the portlet (PT-Gadget-ID) in CSP-Gateway-Specific-Config; config adds
     * to that header.
     */
    private static String[] headers(String protocol, String config, String... more)
    {
        List<String> all = new ArrayList<String>(Arrays.asList("CSP-Gateway-Type", "Portlet",
            "CSP-Gateway-Specific-Config", config == null ? "PT-Gadget-ID=12" : "PT-Gadget-ID=12," + config));
        if (protocol != null)
            all.addAll(Arrays.asList("CSP-Protocol-Version", protocol));
        all.addAll(Arrays.asList(more));
        return all.toArray(new String[0]);
    }

    private static IPortletContext context(javax.servlet.http.HttpServletRequest req,
        javax.servlet.http.HttpServletResponse resp)
    {
        return PortletContextFactory.createPortletContext(req, resp);
    }

    private static List<String> sorted(List<String> values)
    {
        List<String> copy = new ArrayList<String>(values);
        Collections.sort(copy);
        return copy;
    }

    /** The Set-Cookie header of the cookie. */
    private static String cookie(Reply reply, String name)
    {
        for (String setCookie : reply.header("Set-Cookie"))
            if (setCookie.startsWith(name + "="))
                return setCookie;
        throw new AssertionError("no cookie " + name + " in " + reply.header("Set-Cookie"));
    }

    /** %-encoding in UTF-8, as the gateway writes names and values. */
    private static String enc(String text) throws Exception
    {
        return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
    }

    private static String base64(byte[] bytes)
    {
        return Base64.getEncoder().encodeToString(bytes);
    }

    private static byte[] utf8(String text)
    {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> map(String... pairs)
    {
        Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < pairs.length; i += 2)
            map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    public void readsTheSettingsOfEveryScope() throws Exception
    {
        Reply reply = Gateway.run(null, headers("1.3", null,
            "CSP-Gadget-Realm-User-Pref", "size=10,title=My%20News",
            "CSP-User-Pref", "color=red",
            "CSP-Global-Gadget-Pref", "feed=http%3A%2F%2Flocalhost%2Frss",
            "CSP-Gadget-Realm-Pref", "layout=wide",
            "CSP-Realm-Pref", "motto=Be%2C%20kind",
            "CSP-User-Info", "Email=ann%40example.com",
            "CSP-Session-Pref", "cart=3"),
            (req, resp) -> {
                IPortletRequest request = context(req, resp).getRequest();
                return Arrays.asList(request.getSettingCollection(SettingType.Portlet),
                    request.getSettingValue(SettingType.User, "color"),
                    request.getSettingValue(SettingType.Admin, "feed"),
                    request.getSettingValue(SettingType.CommunityPortlet, "layout"),
                    request.getSettingValue(SettingType.Community, "motto"),
                    request.getSettingValue(SettingType.UserInfo, "Email"),
                    request.getSettingValue(SettingType.Session, "cart"),
                    request.getSettingValue(SettingType.User, "missing"));
            });
        assertEquals(Arrays.asList(map("size", "10", "title", "My News"), "red", "http://localhost/rss", "wide",
            "Be, kind", "ann@example.com", "3", null), result(reply));
    }

    @Test
    public void readsTheRequestFacts() throws Exception
    {
        String config = "PT-Page-ID=34,PT-Class-ID=43,PT-Community-ID=5,PT-Subportal-ID=9,"
            + "PT-Portal-UUID=%7B1A2B-3C%7D,PT-Content-Mode=2,PT-Time-Zone=11,"
            + "PT-UI-Type=http%3A%2F%2Fwww.lansadex.com%2Fuis%2Fpda,PT-Alignment=2,"
            + "PT-Return-URI=http%3A%2F%2Flocalhost%2Fportal%2Freturn,"
            + "PT-Hostpage-URI=http%3A%2F%2Flocalhost%2Fportal%2Fpage,"
            + "PT-Stylesheet-URI=http%3A%2F%2Flocalhost%2Fportal%2Fstyle.css,"
            + "PT-Imageserver-URI=http%3A%2F%2Flocalhost%2Fimages";
        Reply reply = Gateway.run(null, headers("1.3", config,
            "CSP-Aggregation-Mode", "Multiple", "Authorization", "Basic " + base64(utf8("ann:s3cr:et"))),
            (req, resp) -> {
                IPortletRequest r = context(req, resp).getRequest();
                return Arrays.asList(r.getPortletID(), r.getPageID(), r.getClassID(), r.getCommunityID(),
                    r.getSubPortalID(), r.getPortalUUID(), r.getPortletMode(), r.getTimeZone().getID(),
                    r.getUserInterface(), r.getAlignment(), r.getAggregationMode(), r.getReturnURI().toString(),
                    r.getHostPageURI().toString(), r.getStylesheetURI().toString(),
                    r.getImageServerURI().toString(), r.getProtocolVersion(), r.getBasicAuthUsername(),
                    r.getBasicAuthPassword(), r.getGatewayConfigValue("PT-Class-ID"));
            });
        assertEquals(Arrays.asList(12, 34, 43, 5, 9, "{1A2B-3C}", PortletMode.Preview, "America/New_York",
            UserInterface.PDA, Alignment.Wide, AggregationMode.Multiple, "http://localhost/portal/return",
            "http://localhost/portal/page", "http://localhost/portal/style.css", "http://localhost/images",
            "1.3", "ann", "s3cr:et", "43"), result(reply));
    }

    @Test
    public void knowsTheUser() throws Exception
    {
        Reply reply = Gateway.run(null, headers("1.3",
            "PT-User-Name=Ann%20Lee,PT-User-ID=201,PT-User-Charset=UTF-8,PT-Guest-User=0,"
                + "PT-Community-ID=5,PT-Community-ACL=7",
            "CSP-Activity-Rights", "3126, 3451 ,3126", "CSP-Can-Set", "Gadget-User=,User="),
            (req, resp) -> {
                IPortletUser u = context(req, resp).getUser();
                return Arrays.asList(u.getUserName(), u.getUserID(), u.getUserCharacterSet(), u.isGuestUser(),
                    u.hasActivityRight("3451"), u.hasActivityRight("9999"), Collections.list(u.getActivityRights()),
                    u.hasSettingsRight(SettingType.Admin), Collections.list(u.getSettingsRights()),
                    u.getCurrentCommunityAccessLevel());
            });
        assertEquals(Arrays.asList("Ann Lee", 201, "UTF-8", false, true, false, Arrays.asList("3126", "3451"), false,
            Arrays.asList(SettingType.Portlet, SettingType.User, SettingType.Session), CommunityAccessLevel.Edit),
            result(reply));
    }

    @Test
    public void writesSettingsBackAsHeaders() throws Exception
    {
        Reply reply = Gateway.run(null, headers("1.3", null,
            "CSP-Gadget-Realm-User-Pref", "size=10,title=Old",
            "CSP-User-Pref", "color=red,font=serif",
            "CSP-Global-Gadget-Pref", "feed=old"),
            (req, resp) -> {
                IPortletResponse out = context(req, resp).getResponse();
                out.setSettingValue(SettingType.Portlet, "title", "Top, news");
                out.removeSettingValue(SettingType.Portlet, "size");
                out.removeAllSettingValues(SettingType.User);
                out.setSettingValue(SettingType.Admin, "feed", "new");
                out.setSettingValue(SettingType.CommunityPortlet, "layout", "wide");
                out.setSettingValue(SettingType.Community, "motto", "hi");
                out.setSettingValue(SettingType.Session, "cart", "4");
                return null;
            });
        result(reply);
        assertEquals(Arrays.asList("size=", "title=Top%2C%20news"), sorted(reply.header("CSP-Set-Gadget-Realm-User-Pref")));
        assertEquals(Arrays.asList("color=", "font="), sorted(reply.header("CSP-Set-User-Pref")));
        assertEquals(Arrays.asList("feed=new"), reply.header("CSP-Set-Global-Gadget-Pref"));
        assertEquals(Arrays.asList("layout=wide"), reply.header("CSP-Set-Gadget-Realm-Pref"));
        assertEquals(Arrays.asList("motto=hi"), reply.header("CSP-Set-Realm-Pref"));
        assertEquals(Arrays.asList("cart=4"), reply.header("CSP-Set-Session-Pref"));
        assertEquals(Collections.emptyList(), reply.header("Set-Cookie"));
    }

    @Test
    public void writesSettingsBackAsCookiesForProtocol10() throws Exception
    {
        Reply reply = Gateway.run(null, headers(null, null, "Cookie", "size=10; feed=old",
            "CSP-Global-Gadget-Pref", "feed"),
            (req, resp) -> {
                IPortletContext context = context(req, resp);
                List<Object> read = Arrays.asList(context.getRequest().getSettingCollection(SettingType.Portlet),
                    context.getRequest().getSettingValue(SettingType.Admin, "feed"));
                context.getResponse().setSettingValue(SettingType.Portlet, "color", "dark blue");
                context.getResponse().removeSettingValue(SettingType.Portlet, "size");
                context.getResponse().setSettingValue(SettingType.Admin, "feed", "new");
                return read;
            });
        assertEquals(Arrays.asList(map("size", "10"), "old"), result(reply));
        assertTrue(cookie(reply, "color").startsWith("color=dark%20blue;"));
        assertTrue(cookie(reply, "color").contains("Max-Age=315360000"));
        assertTrue(cookie(reply, "size").contains("Max-Age=0"));
        assertTrue(cookie(reply, "feed").startsWith("feed=new;"));
        assertEquals(Arrays.asList("feed"), reply.header("CSP-Global-Gadget-Pref"));
        assertEquals(Collections.emptyList(), reply.header("CSP-Set-Gadget-Realm-User-Pref"));
    }

    @Test
    public void setsTitleAndDisplayModeAndSendsTheBrowserBack() throws Exception
    {
        Reply reply = Gateway.run(null, headers("1.2", null), (req, resp) -> {
            IPortletResponse out = context(req, resp).getResponse();
            out.setTitle("Top, news");
            out.setHostedDisplayMode(HostedDisplayMode.Hosted);
            return Arrays.asList(thrown(() -> {out.setTitle("again"); return null;}),
                thrown(() -> {out.setHostedDisplayMode(HostedDisplayMode.Hosted); return null;}));
        });
        assertEquals(Arrays.asList(IllegalStateException.class, IllegalStateException.class), result(reply));
        assertEquals(Arrays.asList("Top%2C%20news"), reply.header("CSP-Title-Bar"));
        assertEquals(Arrays.asList("Hosted"), reply.header("CSP-Display-Mode"));

        Reply back = Gateway.run(null, headers("1.2",
            "PT-Return-URI=http%3A%2F%2Flocalhost%2Fportal%2Freturn"), (req, resp) -> {
                context(req, resp).getResponse().returnToPortal();
                return null;
            });
        result(back);
        assertEquals(302, back.status);
        assertEquals(Arrays.asList("http://localhost/portal/return"), back.header("Location"));
    }

    private static final SecretKeySpec AES_KEY = new SecretKeySpec(utf8("0123456789abcdef"), "AES");

    private static Cipher aes(int mode) throws Exception
    {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, AES_KEY, new IvParameterSpec(new byte[16]));
        return cipher;
    }

    @Test
    public void readsAndWritesAnEncryptedSettingWithTheCallersCipher() throws Exception
    {
        String sent = base64(aes(Cipher.ENCRYPT_MODE).doFinal(utf8("pässword")));
        Cipher decrypt = aes(Cipher.DECRYPT_MODE);
        Cipher encrypt = aes(Cipher.ENCRYPT_MODE);
        Reply reply = Gateway.run(null, headers("1.3", null, "CSP-User-Pref", "secret=" + enc(sent)), (req, resp) -> {
            IPortletContext context = context(req, resp);
            String read = context.getRequest().getEncryptedSettingValue(SettingType.User, "secret", decrypt);
            context.getResponse().setEncryptedSettingValue(SettingType.User, "secret", "n3w wörd", encrypt);
            return read;
        });
        assertEquals("pässword", result(reply));
        String header = reply.header("CSP-Set-User-Pref").get(0);
        assertTrue(header, header.startsWith("secret="));
        byte[] written = Base64.getDecoder().decode(URLDecoder.decode(header.substring(7), "UTF-8"));
        assertEquals("n3w wörd", new String(aes(Cipher.DECRYPT_MODE).doFinal(written), StandardCharsets.UTF_8));
    }

    @Test
    public void getsTheUsersCredentialsFromTheCredentialVault() throws Exception
    {
        Reply reply = Gateway.run(null, headers("1.3", null, "CSP-User-Info", "CredentialVaultUsername=ann,"
            + "CredentialVaultPassword=" + enc(base64(utf8("s3cret"))) + ",CredentialVaultEncryptionType=BASE64"),
            (req, resp) -> {
                ICredentialProvider credentials = context(req, resp).getCredentialProvider();
                return Arrays.asList(credentials.getUsername(), credentials.getPassword(),
                    credentials.getCredentialSource());
            });
        assertEquals(Arrays.asList("ann", "s3cret", CredentialSource.CREDENTIAL_VAULT_HEADERS), result(reply));

        // without an encryption type the password is plain text; an empty user name is the vault's too
        Reply plain = Gateway.run(null, headers("1.3", null, "CSP-User-Info",
            "CredentialVaultUsername=,CredentialVaultPassword=pw"), (req, resp) -> {
                ICredentialProvider credentials = context(req, resp).getCredentialProvider();
                return Arrays.asList(credentials.getUsername(), credentials.getPassword(),
                    credentials.getCredentialSource());
            });
        assertEquals(Arrays.asList("", "pw", CredentialSource.CREDENTIAL_VAULT_HEADERS), result(plain));
    }

    @Test
    public void storesTheUsersCredentialsBack() throws Exception
    {
        Reply reply = Gateway.run(null, headers("1.3", null), (req, resp) -> {
            ICredentialSetter setter = context(req, resp).getCredentialSetter();
            setter.setCredentialSettingType(SettingType.User);
            setter.setUsernameParameterName("login");
            setter.setPasswordParameterName("pwd");
            setter.setCredentialEncryptionType(EncryptionType.BASE64);
            setter.setUsername("ann");
            setter.setPassword("s3cret!");
            return null;
        });
        result(reply);
        assertEquals(Arrays.asList("login=ann", "pwd=" + enc(base64(utf8("s3cret!")))),
            sorted(reply.header("CSP-Set-User-Pref")));
    }

    @Test
    public void readsParametersInTheUsersCharacterSet() throws Exception
    {
        Reply reply = Gateway.send("POST", "/job", "application/x-www-form-urlencoded", utf8("city=M%FCnchen"),
            headers("1.3", "PT-User-Charset=ISO-8859-1"),
            (req, resp) -> new RequestParameterParser(req, resp).getParameter("city"));
        assertEquals("München", result(reply));
    }

    private static final String[] PROXY = {"CSP-Gateway-Type", "Proxy", "CSP-Protocol-Version", "1.4",
        "CSP-Aggregation-Mode", "Multiple",
        "CSP-Gateway-Specific-Config", "PT-Identifier=mail,PT-Page-ID=34,PT-Gadget-ID=77,PT-User-Name=ann,"
            + "PT-User-ID=201,PT-Guest-User=0",
        "CSP-Session-Pref", "color=blue", "CSP-Global-Gadget-Pref", "color=red,size=3",
        "CSP-Activity-Rights", "editor"};

    private static IProxyContext proxy(javax.servlet.http.HttpServletRequest req,
        javax.servlet.http.HttpServletResponse resp)
    {
        return ProxyContextFactory.getInstance().createProxyContext(req, resp);
    }

    @Test
    public void proxyContextGivesEnvironmentScopedSettingsAndPayload() throws Exception
    {
        Reply reply = Gateway.send("POST", "/job?page=2", "text/xml", utf8("<mail><to>bob</to></mail>"), PROXY,
            (req, resp) -> {
                IProxyContext context = proxy(req, resp);
                IProxyRequest r = context.getProxyRequest();
                IEnvironment environment = r.getEnvironment();
                return Arrays.asList(environment.getType(), environment.getAggregationType(),
                    environment.getProtocolVersion(), r.getIdentifier(), r.getInstanceIdentifier(),
                    r.getSetting("color"), r.getSetting("size"), r.getSetting("page"), r.getSetting("none"),
                    new String(r.getPayload().getText(), StandardCharsets.UTF_8),
                    ((Document) r.getPayload().getAsXML().getDocument()).getDocumentElement().getTextContent(),
                    r.getUser().getUserName(), r.getUser().isUserInRole("editor"), r.getUser().isAnonymous(),
                    context.getProxyResponse().setSetting("color", "green"));
            });
        assertEquals(Arrays.asList(EnvironmentType.PROXY, AggregationType.PAGELET, "1.4", "mail", "77", "blue", "3",
            "2", null, "<mail><to>bob</to></mail>", "bob", "ann", true, false, "blue"), result(reply));
        assertEquals(Arrays.asList("color=green"), reply.header("CSP-Set-Session-Pref"));

        // a portal older than 1.3 sends no Session settings, and the lookup goes on with the next scope
        String[] older = PROXY.clone();
        older[3] = "1.2";
        assertEquals("red", result(Gateway.run(null, older, (req, resp) -> proxy(req, resp).getProxyRequest().getSetting("color"))));
    }

    /** The request with its body handed out at most 1000 bytes a read, and the given length. */
    private static HttpServletRequest trickle(HttpServletRequest req, byte[] body, int contentLength)
    {
        ByteArrayInputStream in = new ByteArrayInputStream(body);
        return new HttpServletRequestWrapper(req) {
            public int getContentLength()
            {
                return contentLength;
            }

            public ServletInputStream getInputStream()
            {
                return new ServletInputStream() {
                    public int read()
                    {
                        return in.read();
                    }

                    public int read(byte[] b, int off, int len)
                    {
                        return in.read(b, off, Math.min(len, 1000));
                    }

                    public boolean isFinished()
                    {
                        return in.available() == 0;
                    }

                    public boolean isReady()
                    {
                        return true;
                    }

                    public void setReadListener(ReadListener listener)
                    {
                    }
                };
            }
        };
    }

    @Test(timeout = 60000)
    public void payloadIsReadWholeFromShortReadsAndUpToAnEarlyEnd() throws Exception
    {
        byte[] body = new byte[10000];
        Arrays.fill(body, (byte) 'a');
        Reply reply = Gateway.run(null, PROXY, (req, resp) -> {
            byte[] whole = proxy(trickle(req, body, body.length), resp).getProxyRequest().getPayload().getText();
            // the declared length is more than the client sent
            byte[] cut = proxy(trickle(req, Arrays.copyOf(body, 100), 200), resp).getProxyRequest().getPayload().getText();
            return Arrays.asList(Arrays.equals(body, whole), cut.length, cut[99], cut[100]);
        });
        assertEquals(Arrays.asList(true, 200, (byte) 'a', (byte) 0), result(reply));
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void requestsNotFromTheGatewayGetNotGatewayedException() throws Exception
    {
        Reply reply = Gateway.run(null, new String[] {"CSP-User-Pref", "color=red"}, (req, resp) -> {
            IPortletContext context = context(req, resp);
            return Arrays.asList(context.getRequest().isGatewayed(),
                thrown(() -> context.getRequest().getSettingValue(SettingType.User, "color")),
                thrown(() -> context.getRequest().getPortletID()),
                thrown(() -> context.getUser().getUserName()),
                thrown(() -> {context.getResponse().setSettingValue(SettingType.User, "color", "x"); return null;}),
                thrown(() -> context.getRemotePortalSession()));
        });
        assertEquals(Arrays.asList(false, NotGatewayedException.class, NotGatewayedException.class,
            NotGatewayedException.class, NotGatewayedException.class, NotGatewayedException.class), result(reply));
    }

    @Test
    public void olderProtocolVersionsRefuseNewerFeatures() throws Exception
    {
        Reply v11 = Gateway.run(null, headers("1.1", "PT-Portal-UUID=u1,PT-User-ID=2"),
            (req, resp) -> {
                IPortletContext context = context(req, resp);
                context.getResponse().setSettingValue(SettingType.Admin, "feed", "new");
                return Arrays.asList(context.getRequest().getUserInterface(),
                    thrown(() -> context.getRequest().getPortalUUID()),
                    thrown(() -> {context.getResponse().setTitle("x"); return null;}),
                    thrown(() -> context.getUser().getActivityRights()),
                    context.getUser().isGuestUser());
            });
        assertEquals(Arrays.asList(UserInterface.Standard, ProtocolNotSupportedException.class,
            ProtocolNotSupportedException.class, ProtocolNotSupportedException.class, true), result(v11));
        // from 1.1 on, admin settings go back as a header, not as cookies
        assertEquals(Arrays.asList("feed=new"), v11.header("CSP-Set-Global-Gadget-Pref"));

        // only the version before the first comma counts; 1.3 sends the guest flag itself
        Reply v13 = Gateway.run(null, headers("1.3,1.2", "PT-User-ID=2,PT-Guest-User=0",
            "CSP-Session-Pref", "cart=3"), (req, resp) -> {
                IPortletContext context = context(req, resp);
                return Arrays.asList(context.getRequest().getSettingValue(SettingType.Session, "cart"),
                    context.getUser().isGuestUser());
            });
        assertEquals(Arrays.asList("3", false), result(v13));

        // before 1.4 the proxy identifier is the page ID
        String[] proxy13 = PROXY.clone();
        proxy13[3] = "1.3";
        Reply p13 = Gateway.run(null, proxy13, (req, resp) -> proxy(req, resp).getProxyRequest().getIdentifier());
        assertEquals("34", result(p13));
    }

    @Test
    public void gatewayConfigParsingRules() throws Exception
    {
        Reply reply = Gateway.run(null, headers("1.3",
            "PT-UI-Type=http%3A%2F%2Fwww.lansadex.com%2Fuis%2Fwatch,PT-Time-Zone=Europe%2FParis,"
                + "PT-Content-Mode=4%2C1,PT-Community-ID=0"), (req, resp) -> {
                IPortletRequest r = context(req, resp).getRequest();
                return Arrays.asList(r.getUserInterface(), r.getTimeZone().getID(), r.getPortletMode(),
                    r.isInCommunity(), thrown(() -> r.getCommunityID()));
            });
        assertEquals(Arrays.asList(null, "Europe/Paris", PortletMode.Summary, false, NotInCommunityException.class),
            result(reply));
    }

    @Test
    public void cookieRules() throws Exception
    {
        // header values win over cookies; the session cookie and the cookies that carry admin
        // settings are not portlet settings; a setting that arrived under another spelling of its
        // name has that cookie cleared when it is set
        Reply reply = Gateway.run(null, headers(null, null, "CSP-Gadget-Realm-User-Pref", "size=10",
            "Cookie", "size=99; JSESSIONID=abc; feed=old; %63olor=red", "CSP-Global-Gadget-Pref", "feed"),
            (req, resp) -> {
                IPortletContext context = context(req, resp);
                Object read = context.getRequest().getSettingCollection(SettingType.Portlet);
                context.getResponse().setSettingValue(SettingType.Portlet, "color", "blue");
                return read;
            });
        assertEquals(map("size", "10", "color", "red"), result(reply));
        assertTrue(cookie(reply, "color").startsWith("color=blue;"));
        assertTrue(cookie(reply, "%63olor").contains("Max-Age=0"));
    }

    @Test
    public void headerDecodingRules() throws Exception
    {
        Reply reply = Gateway.run(null, headers("1.3", null,
            "CSP-User-Pref", "a=\"quoted\";,b=x=y,c=caf%C3%A9,d=\"say \\\"hi\\\"\",e,col%6Fr=red"),
            (req, resp) -> {
                IPortletContext context = context(req, resp);
                Object read = context.getRequest().getSettingCollection(SettingType.User);
                context.getResponse().setSettingValue(SettingType.User, "color", "Zürich, CH");
                return read;
            });
        assertEquals(map("a", "quoted", "b", "x=y", "c", "café", "d", "say \"hi\"", "e", "", "color", "red"),
            result(reply));
        // the new value goes out encoded, and the spelling the setting came under is removed
        assertEquals(Arrays.asList("color=Z%C3%BCrich%2C%20CH,col%6Fr="), reply.header("CSP-Set-User-Pref"));

        // query string values are header-decoded, not URL-decoded: '+' stays
        Reply query = Gateway.run("q=a+b%21", PROXY, (req, resp) -> proxy(req, resp).getProxyRequest().getSetting("q"));
        assertEquals("a+b!", result(query));
    }

    @Test
    public void anEncryptedSettingThatCannotBeDecryptedGivesCryptoException() throws Exception
    {
        Cipher decrypt = aes(Cipher.DECRYPT_MODE);
        Reply reply = Gateway.run(null, headers("1.3", null, "CSP-User-Pref", "secret=" + enc(base64(new byte[5]))),
            (req, resp) -> thrown(() -> context(req, resp).getRequest()
                .getEncryptedSettingValue(SettingType.User, "secret", decrypt)));
        assertEquals(CryptoException.class, result(reply));
    }

    /** IV, then the CBC cipher text, all in Base64, the key made from the MD5 of the key text. */
    private static String symmetric(String algorithm, byte[] key, String plain) throws Exception
    {
        Cipher cipher = Cipher.getInstance(algorithm + "/CBC/PKCS5Padding");
        byte[] iv = new byte[algorithm.equals("AES") ? 16 : 8];
        Arrays.fill(iv, (byte) 7);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, algorithm),
            algorithm.equals("RC2") ? new RC2ParameterSpec(key.length * 8, iv) : new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(utf8(plain));
        byte[] data = Arrays.copyOf(iv, iv.length + encrypted.length);
        System.arraycopy(encrypted, 0, data, iv.length, encrypted.length);
        return base64(data);
    }

    @Test
    public void credentialsComeFromBasicAuthThenFromTheConfiguredSetting() throws Exception
    {
        Reply basic = Gateway.run(null, headers("1.3", null, "Authorization", "Basic " + base64(utf8("bob:pw1"))),
            (req, resp) -> {
                ICredentialProvider credentials = context(req, resp).getCredentialProvider();
                return Arrays.asList(credentials.getUsername(), credentials.getPassword(),
                    credentials.getCredentialSource());
            });
        assertEquals(Arrays.asList("bob", "pw1", CredentialSource.BASIC_AUTH_HEADERS), result(basic));

        // the setting named in code, AES with a Base64 key
        byte[] aesKey = utf8("fedcba9876543210");
        Reply aes = Gateway.run(null, headers("1.3", null, "CSP-User-Pref",
            "login=carl,pwd=" + enc(symmetric("AES", aesKey, "pw2"))), (req, resp) -> {
                ICredentialProvider credentials = context(req, resp).getCredentialProvider();
                credentials.setCredentialSettingType(SettingType.User);
                credentials.setUsernameParameterName("login");
                credentials.setPasswordParameterName("pwd");
                credentials.setCredentialEncryptionType(EncryptionType.AES);
                credentials.setPrivateKey(base64(aesKey));
                return Arrays.asList(credentials.getUsername(), credentials.getPassword(),
                    credentials.getCredentialSource());
            });
        assertEquals(Arrays.asList("carl", "pw2", CredentialSource.PREFERENCE_HEADERS), result(aes));

        // the setting named in the configuration, RC2 with a key text
        byte[] rc2Key = Arrays.copyOf(MessageDigest.getInstance("MD5").digest(utf8("rc2 secret")), 5);
        String[][] config = {{"CredentialSettingType", "Admin"}, {"UsernameParameterName", "user"},
            {"PasswordParameterName", "pass"}, {"CredentialEncryptionType", "RC2"}, {"RC2PrivateKey", "rc2 secret"}};
        for (String[] entry : config)
            System.setProperty(entry[0], entry[1]);
        try
        {
            Reply rc2 = Gateway.run(null, headers("1.3", null, "CSP-Global-Gadget-Pref",
                "user=dora,pass=" + enc(symmetric("RC2", rc2Key, "pw3"))), (req, resp) -> {
                    ICredentialProvider credentials = context(req, resp).getCredentialProvider();
                    return Arrays.asList(credentials.getUsername(), credentials.getPassword());
                });
            assertEquals(Arrays.asList("dora", "pw3"), result(rc2));
        }
        finally
        {
            for (String[] entry : config)
                System.clearProperty(entry[0]);
        }
    }

    @Test
    public void credentialVaultPasswordsMayBeRsaEncrypted() throws Exception
    {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, keys.getPublic());
        String password = base64(rsa.doFinal(utf8("vault pw")));
        Reply reply = Gateway.run(null, headers("1.3", null, "CSP-User-Info", "CredentialVaultUsername=erin,"
            + "CredentialVaultPassword=" + enc(password) + ",CredentialVaultEncryptionType=RSA"), (req, resp) -> {
                IPortletContext context = context(req, resp);
                ICredentialProvider credentials = context.getCredentialProvider();
                credentials.setPrivateKey(base64(keys.getPrivate().getEncoded()));
                // credentials the portal keeps in its vault cannot be set by the portlet
                return Arrays.asList(credentials.getPassword(), thrown(() -> context.getCredentialSetter()));
            });
        assertEquals(Arrays.asList("vault pw", ProtocolNotSupportedException.class), result(reply));
    }

    @Test
    public void proxyGetSettingFollowsTheSettingMappingFile() throws Exception
    {
        File mapping = File.createTempFile("setting-mapping", ".xml");
        Files.write(mapping.toPath(), utf8("<setting-mapping>"
            + "<global-scope-chain><scope name=\"Admin\"/><scope name=\"Session\"/></global-scope-chain>"
            + "<scope-chain name=\"queryFirst\"><scope name=\"QueryString\"/><scope name=\"Session\"/></scope-chain>"
            + "<proxy-resource identifier=\"mail\"><setting name=\"color\"><scope-chain-ref name=\"queryFirst\"/>"
            + "</setting></proxy-resource></setting-mapping>"));
        System.setProperty("ptidk.SettingConfigFile", mapping.getPath());
        try
        {
            Reply reply = Gateway.run("color=yellow", PROXY, (req, resp) -> {
                IProxyRequest r = proxy(req, resp).getProxyRequest();
                // color: the resource's own chain; size: the global chain, Admin before Session
                return Arrays.asList(r.getSetting("color"), r.getSetting("size"));
            });
            assertEquals(Arrays.asList("yellow", "3"), result(reply));
        }
        finally
        {
            // the mapping is loaded once for the JVM; later tests expect the default order
            System.clearProperty("ptidk.SettingConfigFile");
            XPSettingList.settingObj = null;
            mapping.delete();
        }
    }

    // ---------------------------------------------------------------- the example portlet

    @Test
    public void examplePortletShowsItsSettingsAndCountsVisits() throws Exception
    {
        Reply reply = Gateway.send("GET", "/portlet/settings", null, null, headers("1.3",
            "PT-User-Name=ann",
            "CSP-Gadget-Realm-User-Pref", "visits=3", "CSP-User-Pref", "color=red"), null);
        assertEquals(200, reply.status);
        assertTrue(reply.body, reply.body.contains("Hello ann, this is portlet 12 (CSP 1.3), visit 4"));
        assertTrue(reply.body, reply.body.contains("User color = red"));
        assertEquals(Arrays.asList("visits=4"), reply.header("CSP-Set-Gadget-Realm-User-Pref"));

        Reply direct = Gateway.send("GET", "/portlet/settings", null, null, new String[0], null);
        assertEquals(400, direct.status);
        assertNotNull(direct.body);
    }
}
