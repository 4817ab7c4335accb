/*
 * Typed status values for the XP side, mirroring the native codes -1 to 2. It has four shared
 * instances, readable labels, equality by code, and a hash equal to the code, so equal statuses
 * hash alike.
 */
package com.lansadex.remote.migration;

/**
 * This enumeration holds all possible return values of the getStatus() procedure.
 */
public class XPMigrationStatus
{
    private int m_status;
    /**
     * Exposes the raw code, which the web service core returns to callers as an int; for example,
     * FAILED gives 2.
     */
    public int GetStatusCode()
    {
        return m_status;
    }

    public static XPMigrationStatus NONE = new XPMigrationStatus(-1);
    public static XPMigrationStatus IN_PROGRESS = new XPMigrationStatus(0);
    public static XPMigrationStatus SUCCESS = new XPMigrationStatus(1);
    public static XPMigrationStatus FAILED = new XPMigrationStatus(2);

    private XPMigrationStatus()
    {
    }

    private XPMigrationStatus(int status)
    {
        m_status = status;
    }


    public String toString()
    {
        switch (m_status)
        {
            case -1:
                return "None";

            case 0:
                return "In Progress";

            case 1:
                return "Success";

            case 2:
                return "Failed";

            default:
                return "";
        }
    }

    /**
     * Matches only another XPMigrationStatus with the same code; null or any other type gives
     * false.
     */
    public boolean equals(Object obj)
    {
        if (obj == null)
            return false;

        if (obj instanceof XPMigrationStatus)
        {
            XPMigrationStatus other = (XPMigrationStatus)obj;
            return m_status == other.m_status;
        }
        return false;
    }


    /**
     * Returns the code itself, consistent with equals, which also compares only codes.
     */
    public int hashCode()
    {
        return m_status;
    }


}
