package com.lansadex.pmb.impl;

import java.io.IOException;

import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openkernel.pmb.IOKPmbApplication;
import com.lansadex.openkernel.pmb.IOKPmbService;

/**
 * The message bus of this host: every application created here is a PmbApplication.
 */
public class PmbService implements IOKPmbService
{
    public IOKPmbApplication createApplication(String namespace)
    {
        try
        {
            return new PmbApplication(namespace);
        }
        catch (IOException e)
        {
            throw XPException.GetInstance("Unable to open the message bus for " + namespace, e);
        }
    }
}
