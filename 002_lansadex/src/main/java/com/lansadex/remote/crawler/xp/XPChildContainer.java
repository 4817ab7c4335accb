package com.lansadex.remote.crawler.xp;

/**
 * This class is used to represent the notional child of a container.
 * A child container is a container that is generally below the current
 * container.
 */
public class XPChildContainer {
    /**
     * Plain data holder: the public fields and accessors are interchangeable, and nothing is
     * validated, so either field may be null.
     */
    public String Location;
    public String DisplayName;

    /**
     * Constructs an instance of a Child Container
     */
    public XPChildContainer() {
        super();
    }

    /**
     * Constructs an instance of a Child Container
     *
     * @param sLocation    the ID used to retrieve the container
     * @param sDisplayName the name of the container
     */
    public XPChildContainer(String sLocation,
                            String sDisplayName) {
        this.Location = sLocation;
        this.DisplayName = sDisplayName;
    }

    /**
     * Returns the location
     */
    public String getLocation() {
        return Location;
    }

    /**
     * Sets the location
     *
     * @param v the location (usually an ID used to retrieve the container)
     */
    public void setLocation(String v) {
        this.Location = v;
    }

    /**
     * Returns the display name
     */
    public String getDisplayName() {
        return DisplayName;
    }

    /**
     * Sets the display name
     *
     * @param v the name of the container
     */
    public void setDisplayName(String v) {
        this.DisplayName = v;
    }

    /**
     * Returns a String representation of an instance of this class.
     */
    public String toString() {
        // String concatenation prints a null field as "null". For example, a container named "A"
        // with no location prints "<ChildContainer: name=A; loc=null>".
        return "<ChildContainer: name=" + DisplayName +
            "; loc=" + Location +
            ">";
    }
}
