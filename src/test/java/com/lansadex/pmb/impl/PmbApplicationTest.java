package com.lansadex.pmb.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

import com.lansadex.openkernel.pmb.IOKPmbApplication;
import com.lansadex.openkernel.pmb.IOKPmbMessage;
import com.lansadex.openkernel.pmb.IOKPmbMessageListener;

/**
 * The message bus delivers a message only to the endpoints that joined its group, even where two
 * groups share a multicast address, and to the listener of its category.
 */
public class PmbApplicationTest
{
    private static class Listener implements IOKPmbMessageListener
    {
        final List<String> messages = new CopyOnWriteArrayList<String>();

        public void OnMessageReceived(IOKPmbMessage message)
        {
            messages.add(new String(message.GetMessage(), StandardCharsets.UTF_8));
        }
    }

    private static byte[] bytes(String s)
    {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    @Test(timeout = 10000)
    public void endpointKeepsOnlyTheGroupsItJoined() throws Exception
    {
        String joined = "PmbTest joined";
        // a group whose address is the same as the joined group's
        String sameAddress = null;
        for (int i = 0; sameAddress == null; i++)
        {
            String candidate = "PmbTest other " + i;
            if ((Channel.ReceiverChannel("PmbTest", candidate).hashCode() & 0xffff) == (Channel.ReceiverChannel("PmbTest", joined).hashCode() & 0xffff))
                sameAddress = candidate;
        }

        PmbService service = new PmbService();
        IOKPmbApplication receiver = service.createApplication("PmbTest");
        IOKPmbApplication sender = service.createApplication("PmbTest");
        Listener joinedListener = new Listener();
        Listener otherListener = new Listener();
        assertTrue(null != receiver.Join(joined));
        receiver.RegisterHandler(joined, "Msg", joinedListener);
        receiver.RegisterHandler(sameAddress, "Msg", otherListener);

        sender.SendToMachine(sameAddress, "*|ttl=0", "Msg", bytes("not joined"));
        sender.SendToMachine(joined, "*|ttl=0", "Other", bytes("other category"));
        sender.SendToMachine(joined, "*", "Msg", bytes("first"));
        while (joinedListener.messages.size() < 1)
            Thread.sleep(20);

        receiver.Leave(joined);
        sender.SendToMachine(joined, "*|ttl=0", "Msg", bytes("after leaving"));
        Thread.sleep(300);
        assertEquals("[first]", joinedListener.messages.toString());
        assertEquals("[]", otherListener.messages.toString());
    }
}
