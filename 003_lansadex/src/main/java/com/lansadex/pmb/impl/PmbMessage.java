package com.lansadex.pmb.impl;

import com.lansadex.openkernel.pmb.IOKPmbMessage;

public class PmbMessage implements IOKPmbMessage
{
    private byte[] m_message;
    private String m_sourceName;

    public PmbMessage(byte[] message, String sourceName)
    {
        m_message = message;
        m_sourceName = sourceName;
    }

    public byte[] GetMessage()
    {
        return m_message;
    }

    public String GetSourceName()
    {
        return m_sourceName;
    }
}
