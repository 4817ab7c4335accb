package com.lansadex.pmb.impl;

/**
 * The name of a message bus channel: a group of a namespace, reached on a machine for one category
 * of messages.
 */
public class Channel
{
    private String m_channelName;

    public Channel(String namespace, String groupName, String machine, String category)
    {
        m_channelName = ReceiverChannel(namespace, groupName) + "@" + machine + "#" + category;
    }

    public String GetChannelName()
    {
        return m_channelName;
    }

    /**
     * The channel that the members of a group receive on, e.g. "OpenLog/App2C".
     */
    public static String ReceiverChannel(String namespace, String groupName)
    {
        return namespace + "/" + groupName;
    }
}
