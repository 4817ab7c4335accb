package com.lansadex.remote.profile.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.URL;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.ser.ArrayDeserializerFactory;
import org.apache.axis.encoding.ser.ArraySerializerFactory;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.lansadex.remote.XPConstants;
import com.lansadex.remote.portlet.Gateway;

/**
 * The portal's calls to the profile service of the web app (src/main/webapp, in an embedded
 * Jetty), answered by the example provider that server-config.wsdd names.
 */
public class ProfileServiceTest
{
    private static final String PWS = "urn:lansadex-com:ProfileSourceProvider";

    private static URL endpoint;

    @BeforeClass
    public static void startWebApp() throws Exception
    {
        Gateway.start();
        endpoint = new URL(Gateway.base() + "/services/ProfileProvider");
    }

    @AfterClass
    public static void stopWebApp() throws Exception
    {
        Gateway.stop();
    }

    private static Object call(Service session, String operation, Object[] args) throws Exception
    {
        Call call = (Call) session.createCall();
        call.setTargetEndpointAddress(endpoint);
        call.setOperationName(new QName(PWS, operation));
        call.registerTypeMapping(NamedValue.class, new QName("http://www.lansadex.com/xmlschemas/xui/", "NamedValue"),
            BeanSerializerFactory.class, BeanDeserializerFactory.class);
        call.registerTypeMapping(String[].class, new QName("http://www.lansadex.com/soap/pws/", "ArrayOfString"),
            ArraySerializerFactory.class, ArrayDeserializerFactory.class);
        return call.invoke(args);
    }

    private static Service initializedSession() throws Exception
    {
        Service session = new Service();
        session.setMaintainSession(true);
        call(session, "Initialize", new Object[] { new String[] {"Email", "Department"},
            new NamedValue[] { new NamedValue("Server", "directory") }, new NamedValue[0] });
        return session;
    }

    private static int attach(Service session, int userID, String loginName) throws Exception
    {
        return ((Integer) call(session, "AttachToUser", new Object[] {
            Integer.valueOf(userID), loginName, "uid=" + loginName, "" })).intValue();
    }

    private static String properties(Service session) throws Exception
    {
        Object[] properties = (Object[]) call(session, "GetUserProperties", new Object[0]);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < properties.length; i++)
        {
            NamedValue property = (NamedValue) properties[i];
            text.append(property.getName()).append('=').append(property.getValue()).append(';');
        }
        return text.toString();
    }

    @Test
    public void servesTheAttachedUsersPropertiesAndSignatures() throws Exception
    {
        Service session = initializedSession();
        String global = (String) call(session, "GetGlobalSignature", new Object[0]);
        assertEquals(global, call(session, "GetGlobalSignature", new Object[0]));

        assertEquals(0, attach(session, 201, "alice"));
        String alice = (String) call(session, "GetUserSignature", new Object[0]);
        assertEquals("Email=alice@example.com;Department=Engineering;", properties(session));

        assertEquals(0, attach(session, 202, "bob"));
        assertNotEquals(alice, call(session, "GetUserSignature", new Object[0]));
        assertEquals("Email=bob@example.com;Department=Engineering;", properties(session));

        // an unknown user is a status, not a fault, and leaves bob attached
        assertEquals(XPConstants.PWS_NO_SUCH_USER, attach(session, 299, "zed"));
        assertEquals("Email=bob@example.com;Department=Engineering;", properties(session));
        call(session, "Shutdown", new Object[0]);
    }

    @Test
    public void aUserCallBeforeAnyAttachIsAFault() throws Exception
    {
        try
        {
            call(initializedSession(), "GetUserSignature", new Object[0]);
            fail("answered without a user");
        }
        catch (AxisFault fault)
        {
            assertTrue(fault.getFaultString(), fault.getFaultString().contains("without a valid user"));
        }
    }
}
