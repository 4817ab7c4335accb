package com.lansadex.openkernel.log;

/**
 * A named set of components and subgroups; enabling a level on it enables it on all of them.
 */
public interface IOKLogGroup
{
    public String GetName();

    public boolean AddComponent(IOKLogComponent component);

    public boolean AddComponents(IOKLogComponent[] components);

    public boolean AddGroup(IOKLogGroup group);

    public boolean AddGroups(IOKLogGroup[] groups);

    public void Enable(IOKLogLevel level, boolean enable);

    public void EnableAllLevels(boolean enable);
}
