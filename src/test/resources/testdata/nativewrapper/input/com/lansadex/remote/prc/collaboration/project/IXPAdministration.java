package com.lansadex.remote.prc.collaboration.project;

/**
 * Project administration that only the XP layer uses: no native wrapper is made for it.
 * @xponly
 */
public interface IXPAdministration
{
    /**
     * Removes every project.
     */
    void removeAllProjects();
}
