package com.lansadex.openkernel.config;

import com.lansadex.openkernel.exceptions.OKConfigItemNotFoundException;

/**
 * A configuration tree: the components it holds, found by their type URI.
 */
public interface IOKContext
{
    public IOKComponent getComponentByType(String componentTypeURI) throws OKConfigItemNotFoundException;
}
