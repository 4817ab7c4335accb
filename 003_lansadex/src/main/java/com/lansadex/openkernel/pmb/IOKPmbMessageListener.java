package com.lansadex.openkernel.pmb;

public interface IOKPmbMessageListener
{
    public void OnMessageReceived(IOKPmbMessage message);
}
