package com.lansadex.openlog.impl.util.cache;

/**
 * A cached object and whether the call that returned it created it.
 */
public class ObjectBooleanPair
{
    private Object m_object;
    private boolean m_boolean;

    public ObjectBooleanPair(Object object, boolean bool)
    {
        m_object = object;
        m_boolean = bool;
    }

    public Object getObject()
    {
        return m_object;
    }

    public boolean getBoolean()
    {
        return m_boolean;
    }
}
