package com.lansadex.openkernel.factory;

import com.lansadex.openkernel.config.IOKComponent;
import com.lansadex.openkernel.config.IOKContext;
import com.lansadex.openkernel.exceptions.OKConfigItemNotFoundException;

public class OKConfigFactory
{
    /**
     * A context that holds no components, so every lookup by type fails.
     */
    public static IOKContext createEmptyInstance(final String contextName)
    {
        return new IOKContext()
        {
            public IOKComponent getComponentByType(String componentTypeURI) throws OKConfigItemNotFoundException
            {
                throw new OKConfigItemNotFoundException("No component of type " + componentTypeURI + " in " + contextName);
            }
        };
    }
}
