package com.lansadex.remote.prc.collaboration.project;

/**
 * The status of a milestone, as the XP layer holds it.
 */
public class XPMilestoneStatus
{
    public Object getNativeObject()
    {
        return null;
    }
}
