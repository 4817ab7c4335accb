package com.lansadex.openkernel.pmb;

public interface IOKPmbMessage
{
    public byte[] GetMessage();

    public String GetSourceName();
}
