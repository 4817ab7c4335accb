/*
 * Logger bound to a component wrapper rather than a fixed component, so getComponent follows the
 * service's current application on every use.
 */
package com.lansadex.openkernel.log.impl;

import com.lansadex.openlog.impl.OLComponent;
import com.lansadex.openlog.impl.OpenLoggerImpl;

public class OKLogger extends OpenLoggerImpl {

    OKLogComponent m_component;

    public OKLogger(OKLogComponent component, String location)
    {
        // The superclass gets no component; it is supplied through getComponent instead.
        super(null, location);
        m_component = component;
    }

    

    protected OLComponent getComponent()
    {
        return m_component.getUnderlyingComponent();
    }

    
}
