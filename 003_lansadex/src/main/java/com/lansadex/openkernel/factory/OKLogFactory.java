package com.lansadex.openkernel.factory;

import com.lansadex.openkernel.config.IOKComponent;
import com.lansadex.openkernel.config.IOKContext;
import com.lansadex.openkernel.exceptions.OKConfigItemNotFoundException;
import com.lansadex.openkernel.log.IOKLogService;
import com.lansadex.openkernel.log.impl.OKLogService;

public class OKLogFactory
{
    private static final String OPENLOG_COMPONENT_TYPE = "http://www.lansadex.com/config/component/types/openlog";

    /**
     * A service configured from the context's OpenLog component. A context without one gives a
     * service that does nothing until it is reconfigured.
     */
    public static IOKLogService getInstance(IOKContext context)
    {
        OKLogService service = new OKLogService();
        IOKComponent component;
        try
        {
            component = context.getComponentByType(OPENLOG_COMPONENT_TYPE);
        }
        catch (OKConfigItemNotFoundException e)
        {
            service.initAsDoNothing();
            return service;
        }
        service.init(component, OKPmbFactory.getInstance(context));
        return service;
    }

    /**
     * A service on a disabled application; Reconfigure enables it.
     */
    public static IOKLogService getDisabledInstance()
    {
        OKLogService service = new OKLogService();
        service.initAsDoNothing();
        return service;
    }
}
