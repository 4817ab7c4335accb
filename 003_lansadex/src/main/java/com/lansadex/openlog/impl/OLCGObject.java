package com.lansadex.openlog.impl;

import com.lansadex.openkernel.log.IOKLogLevel;

/**
 * A component or group: a named object with an ID inside its owning application.
 */
public abstract class OLCGObject extends OLObject
{
    protected Integer m_objectID;
    protected SenderApplication m_owningApplication;

    public Integer getID()
    {
        return m_objectID;
    }

    public SenderApplication getOwningApplication()
    {
        return m_owningApplication;
    }

    public abstract boolean isComponent();

    /**
     * Sets the level here only, without telling the other side.
     */
    public abstract void enableLoggingLevel(IOKLogLevel level, boolean enable);
}
