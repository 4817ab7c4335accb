package stubs.portal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.configuration.FileProvider;
import org.apache.axis.server.AxisServer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Stands in for the portal's SOAP endpoint: hands each POSTed SOAP message to an Axis engine that
 * serves RemoteAPI (rpc/encoded), and sends back its answer, or its fault with status 500.
 */
class SoapHandler implements HttpHandler
{
    static final String NAMESPACE = "urn:lansadex-com:RemoteAPI";

    private static final String DEPLOYMENT =
        "<deployment xmlns='http://xml.apache.org/axis/wsdd/' xmlns:java='http://xml.apache.org/axis/wsdd/providers/java'>"
        + " <service name='RemoteAPI' provider='java:RPC' style='rpc' use='encoded'>"
        + "  <namespace>" + NAMESPACE + "</namespace>"
        + "  <parameter name='className' value='stubs.portal.RemoteAPI'/>"
        + "  <parameter name='allowedMethods' value='login getRootFolder getFolder storeFolder'/>"
        + "  <beanMapping xmlns:api='" + NAMESPACE + "' qname='api:Folder' languageSpecificType='java:com.lansadex.remote.prc.content.transport.client.XPFolder'/>"
        + " </service>"
        + "</deployment>";

    private final PortalServer portal;

    private final AxisServer engine =
        new AxisServer(new FileProvider(new ByteArrayInputStream(DEPLOYMENT.getBytes(StandardCharsets.UTF_8))));

    SoapHandler(PortalServer portal)
    {
        this.portal = portal;
    }

    public void handle(HttpExchange exchange) throws IOException
    {
        MessageContext context = new MessageContext(engine);
        // the operations find the portal's state here
        context.setProperty(PortalServer.class.getName(), portal);
        context.setRequestMessage(new Message(exchange.getRequestBody(), false,
            exchange.getRequestHeaders().getFirst("Content-Type"), null));
        Message answer;
        int status = 200;
        try
        {
            context.setTargetService("RemoteAPI");
            engine.invoke(context);
            answer = context.getResponseMessage();
        }
        catch (AxisFault fault)
        {
            answer = new Message(fault);
            status = 500;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try
        {
            answer.writeTo(body);
            exchange.getResponseHeaders().set("Content-Type", answer.getContentType(context.getSOAPConstants()));
        }
        catch (Exception e)
        {
            throw new IOException(e);
        }
        exchange.sendResponseHeaders(status, body.size());
        OutputStream out = exchange.getResponseBody();
        body.writeTo(out);
        out.close();
    }
}
