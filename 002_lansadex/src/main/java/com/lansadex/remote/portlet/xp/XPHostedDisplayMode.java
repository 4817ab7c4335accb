package com.lansadex.remote.portlet.xp;

/**
 *  The possible hosted display modes for an XP hosted portlet.
 *  
 */

public class XPHostedDisplayMode {
    
    private String name;
    
    private XPHostedDisplayMode(String name) {
        this.name = name;
    }
    
    String getName() {
        return name;
    }
    
    /**
     * A non-hosted mode.
     */    
    public static XPHostedDisplayMode None = new XPHostedDisplayMode("");
    
    /**
     *  A hosted display mode without banner.
     */
    public static XPHostedDisplayMode HostedBannerless = new XPHostedDisplayMode("Bannerless");
    
    /**
     *  A hosted display mode.
     */
    public static XPHostedDisplayMode Hosted = new XPHostedDisplayMode("Hosted");

    /**
     *  A hosted display mode for the admin wizard screen.
     *   
     */
    public static XPHostedDisplayMode AdminWizard = new XPHostedDisplayMode("Administrative");
    
}
