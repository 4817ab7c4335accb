package com.lansadex.openlog.receiver;

/**
 * The receiver's view of one sending application.
 */
public interface OpenLogServer
{
    public String GetName();

    public boolean IsEnabled();

    public OpenLogServerComponent[] GetComponents();

    /**
     * @return the named component, defined now if the application does not know it yet.
     */
    public OpenLogServerComponent GetServerComponent(String componentName);

    /**
     * @return the group of all the application's components and groups.
     */
    public OpenLogServerGroup GetRootGroup();
}
