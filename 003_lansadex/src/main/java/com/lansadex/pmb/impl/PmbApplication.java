package com.lansadex.pmb.impl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.StandardSocketOptions;

import com.lansadex.openfoundation.util.IXPEnumerator;
import com.lansadex.openfoundation.util.XPHashtable;
import com.lansadex.openkernel.pmb.IOKPmbApplication;
import com.lansadex.openkernel.pmb.IOKPmbMessageListener;

/**
 * One endpoint of the message bus: a UDP multicast socket on the loopback interface, so messages
 * reach every endpoint on this host and none leave it. All endpoints use one port. A group maps to
 * an address in 239.255.0.0/16, the administratively scoped local range, taken from a hash of its
 * channel name. Each datagram starts with a short header (magic, namespace, group, category,
 * source), so an endpoint keeps only the messages of the groups it joined even where groups share
 * an address. A message must fit in one datagram; delivery is not guaranteed.
 */
public class PmbApplication implements IOKPmbApplication
{
    public static final int PORT = 47700;
    private static final int MAGIC = 0x504d4231;
    private static final int DEFAULT_TTL = 1;
    private static final String TTL_TOKEN = "ttl=";

    private String m_namespace;
    private String m_sourceName;
    private NetworkInterface m_interface;
    private MulticastSocket m_socket;
    /** group name -> its multicast address */
    private XPHashtable m_joinedGroups = new XPHashtable();
    /** group name + "\n" + category -> listener */
    private XPHashtable m_listeners = new XPHashtable();

    public PmbApplication(String namespace) throws IOException
    {
        m_namespace = namespace;
        m_sourceName = ManagementFactory.getRuntimeMXBean().getName();
        m_interface = NetworkInterface.getByInetAddress(InetAddress.getLoopbackAddress());
        m_socket = new MulticastSocket(PORT);
        m_socket.setNetworkInterface(m_interface);
        m_socket.setOption(StandardSocketOptions.IP_MULTICAST_LOOP, Boolean.TRUE);

        Thread receiveThread = new Thread(new Runnable()
        {
            public void run()
            {
                receiveLoop();
            }
        });
        receiveThread.setDaemon(true);
        receiveThread.setName("PMB receiver " + namespace);
        receiveThread.start();
    }

    private InetAddress groupAddress(String groupName) throws IOException
    {
        int hash = Channel.ReceiverChannel(m_namespace, groupName).hashCode();
        return InetAddress.getByAddress(new byte[] { (byte) 239, (byte) 255, (byte) (hash >> 8), (byte) hash });
    }

    private boolean isAddressJoined(InetAddress address)
    {
        IXPEnumerator groups = m_joinedGroups.GetKeys();
        while (groups.MoveNext())
        {
            if (address.equals(m_joinedGroups.GetElement(groups.GetCurrent())))
                return true;
        }
        return false;
    }

    public synchronized Object Join(String groupName)
    {
        Object joined = m_joinedGroups.GetElement(groupName);
        if (null != joined)
            return joined;
        try
        {
            InetAddress address = groupAddress(groupName);
            if (!isAddressJoined(address))
                m_socket.joinGroup(new InetSocketAddress(address, PORT), m_interface);
            m_joinedGroups.PutElement(groupName, address);
            return address;
        }
        catch (IOException e)
        {
            return null;
        }
    }

    public synchronized void Leave(String groupName)
    {
        InetAddress address = (InetAddress) m_joinedGroups.GetElement(groupName);
        if (null == address)
            return;
        m_joinedGroups.RemoveElement(groupName);
        try
        {
            if (!isAddressJoined(address))
                m_socket.leaveGroup(new InetSocketAddress(address, PORT), m_interface);
        }
        catch (IOException e)
        {
            System.err.println("PMB: leaving " + groupName + " failed: " + e);
        }
    }

    public void RegisterHandler(String groupName, String category, IOKPmbMessageListener listener)
    {
        m_listeners.PutElement(groupName + "\n" + category, listener);
    }

    /**
     * The machine "*" sends with TTL 1; "*|ttl=n" with TTL n.
     */
    public void SendToMachine(String groupName, String machine, String category, byte[] message)
    {
        int ttl = DEFAULT_TTL;
        int ttlIndex = machine.indexOf(TTL_TOKEN);
        if (ttlIndex >= 0)
            ttl = Integer.parseInt(machine.substring(ttlIndex + TTL_TOKEN.length()));
        try
        {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(message.length + 128);
            DataOutputStream out = new DataOutputStream(buffer);
            out.writeInt(MAGIC);
            out.writeUTF(m_namespace);
            out.writeUTF(groupName);
            out.writeUTF(category);
            out.writeUTF(m_sourceName);
            out.write(message);
            byte[] datagram = buffer.toByteArray();
            DatagramPacket packet = new DatagramPacket(datagram, datagram.length, groupAddress(groupName), PORT);
            synchronized (m_socket)
            {
                m_socket.setTimeToLive(ttl);
                m_socket.send(packet);
            }
        }
        catch (IOException e)
        {
            System.err.println("PMB: sending " + message.length + " bytes to " + groupName + " failed: " + e);
        }
    }

    private void receiveLoop()
    {
        byte[] buffer = new byte[65536];
        while (true)
        {
            try
            {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                m_socket.receive(packet);
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(packet.getData(), 0, packet.getLength()));
                if (MAGIC != in.readInt())
                    continue;
                String namespace = in.readUTF();
                String groupName = in.readUTF();
                String category = in.readUTF();
                String sourceName = in.readUTF();
                if (!m_namespace.equals(namespace) || !m_joinedGroups.ContainsKey(groupName))
                    continue;
                IOKPmbMessageListener listener = (IOKPmbMessageListener) m_listeners.GetElement(groupName + "\n" + category);
                if (null == listener)
                    continue;
                byte[] message = new byte[in.available()];
                in.readFully(message);
                listener.OnMessageReceived(new PmbMessage(message, sourceName));
            }
            catch (Throwable t)
            {
                t.printStackTrace();
            }
        }
    }
}
