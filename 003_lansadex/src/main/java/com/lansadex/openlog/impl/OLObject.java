package com.lansadex.openlog.impl;

/**
 * A named object held in the OpenLog caches.
 */
public class OLObject
{
    protected String m_objectName;

    public String GetName()
    {
        return m_objectName;
    }
}
