package com.lansadex.openkernel.factory;

import com.lansadex.openkernel.config.IOKContext;
import com.lansadex.openkernel.pmb.IOKPmbService;
import com.lansadex.pmb.impl.PmbService;

/**
 * Every caller gets the one message bus service of the process.
 */
public class OKPmbFactory
{
    private static final IOKPmbService m_instance = new PmbService();

    public static IOKPmbService getInstance()
    {
        return m_instance;
    }

    public static IOKPmbService getInstance(IOKContext context)
    {
        return m_instance;
    }
}
