package com.lansadex.openlog.impl.levels;

import com.lansadex.openkernel.log.IOKLogLevel;
import com.lansadex.openlog.impl.OLObject;

/**
 * A flag that an application defines by name beside the standard levels.
 */
public class CustomLogLevel extends OLObject implements IOKLogLevel
{
    private int m_flagID;

    public CustomLogLevel(int flagID, String flagName)
    {
        m_flagID = flagID;
        m_objectName = flagName;
    }

    public int GetID()
    {
        return m_flagID;
    }
}
