package com.lansadex.openlog.receiver;

import com.lansadex.openkernel.log.IOKLogLevel;

/**
 * A group of a sending application. On a receiver, enabling a level asks the sender for the
 * messages of that level from every component in the group.
 */
public interface OpenLogServerGroup
{
    public String GetName();

    public OpenLogServer GetServer();

    public OpenLogServerComponent[] GetServerComponents();

    public OpenLogServerGroup[] GetServerGroups();

    public boolean AddServerComponent(OpenLogServerComponent component);

    public boolean AddServerComponents(OpenLogServerComponent[] components);

    public boolean AddServerGroup(OpenLogServerGroup group);

    public boolean AddServerGroups(OpenLogServerGroup[] groups);

    public void EnableDebug(boolean bEnable);

    public void EnableInfo(boolean bEnable);

    public void EnableWarn(boolean bEnable);

    public void EnableError(boolean bEnable);

    public void EnableFatal(boolean bEnable);

    public void EnableAction(boolean bEnable);

    public void EnableFunction(boolean bEnable);

    public void EnablePerformance(boolean bEnable);

    public void Enable(String strLevel, boolean bEnable);

    public void Enable(IOKLogLevel level, boolean enable);

    public void EnableAllLevels(boolean enable);
}
