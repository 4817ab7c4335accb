package com.lansadex.remote.crawler;

import com.lansadex.remote.crawler.xp.XPChildContainer;

/**
 * <p>
 * This class is used to identify a child container for a container.
 * </p>
 * <p>
 * The location and displayName properties are required for this object. 
 * If the crawler can not provide child containers, the crawler should 
 * return a zero element array instead of null.  This is true for all 
 * getChild functions.
 * </p>
 * 
 *@see IContainer
 *@see ChildDocument
 */
public class ChildContainer
{
    /**
     * Location and display name live only in this wrapped object. NativeContainer reads them back
     * through the getters to build the XPChildContainer it returns.
     */
    private XPChildContainer xpcc = null;

    /** Default constructor for class ChildContainer. */
    public ChildContainer()
    {
        xpcc = new XPChildContainer();
    }

    /**
     * Constructor for class ChildContainer which sets the
     * <b>location</b> and <b>displayName</b>.
     *
     * @param location - Location for the child container.    
     * @param displayName - Display name for the child container.
     */
    public ChildContainer(String location, String displayName)
    {
        // Both values are required. An instance made with the default constructor needs
        // setLocation and setDisplayName before getChildContainers returns it.
        xpcc = new XPChildContainer(location, displayName);
    }

    /**
     * Returns the linking point for openning the container user interface within the portal.
     * 
     * @return String - Linking point for openning the container user interface within the portal.
     */
    public String getLocation()
    {
        return xpcc.getLocation();
	}

    /** 
     * Sets the location for the container.
     * 
     * @param location - Location to be set.
     */
    public void setLocation(String location)
    {
        xpcc.setLocation(location);
	}

	/**
     * Returns the display name for the container.
     * 
     *@return String - Display name of the container.
     */
    public String getDisplayName()
    {
        return xpcc.getDisplayName();
	}

    /** 
     * Sets the display name for the container.
     * 
     * @param displayName - Display Name of the container.
     */
    public void setDisplayName(String displayName)
    {
        xpcc.setDisplayName(displayName);
	}

    /** Returns the Child Container represented as a string. */
    public String toString()
    {
        // The text comes from XPChildContainer, so its format is set by that class.
        return xpcc.toString();
	}
}
