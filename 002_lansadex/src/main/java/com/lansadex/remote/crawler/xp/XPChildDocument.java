package com.lansadex.remote.crawler.xp;

/**
 * This class is used to represent a document that is a child of a container.
 * The TypeNameSpace and TypeID refer to the type of document specified.
 */
public class XPChildDocument {
    /**
     * Plain data holder with public fields and accessors over the same state. Nothing is
     * validated.
     */
    public String Location;
    public String DisplayName;
    public String TypeNameSpace;
    public String TypeID;

    /**
     * Constructs an instance of a Child Document
     */
    public XPChildDocument() {
        super();
    }

    /**
     * Constructs an instance of a Child Document
     *
     * @param sLocation      the document ID used to retrieve the file
     * @param sTypeNameSpace the type namespace of the document
     * @param sTypeID        the type ID of the document
     * @param sDisplayName   the name of the document
     */
    public XPChildDocument(String sLocation,
                           String sTypeNameSpace,
                           String sTypeID,
                           String sDisplayName) {
        // The constructor order is location, namespace, type ID, display name. This differs from
        // the field order and from toString, and since all four are Strings, swapped arguments
        // still compile.
        this.Location = sLocation;
        this.TypeNameSpace = sTypeNameSpace;
        this.TypeID = sTypeID;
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
     * @param v the location (usually an ID used to retrieve the document)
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
     * @param v the name of the document
     */
    public void setDisplayName(String v) {
        this.DisplayName = v;
    }

    /**
     * Returns the type namespace
     */
    public String getTypeNameSpace() {
        return TypeNameSpace;
    }

    /**
     * Sets the type namespace
     *
     * @param v the type namespace of the document
     */
    public void setTypeNameSpace(String v) {
        this.TypeNameSpace = v;
    }

    /**
     * Returns the type ID
     */
    public String getTypeID() {
        return TypeID;
    }

    /**
     * Sets the type ID
     *
     * @param v the type ID of the document
     */
    public void setTypeID(String v) {
        this.TypeID = v;
    }

    /**
     * Returns a String representation of an instance of this class.
     */
    public String toString() {
        // Null fields print as "null" through string concatenation. Example: "<ChildDocument:
        // name=D; typeid=null; typens=null; loc=L>".
        return "<ChildDocument: name=" + DisplayName +
            "; typeid=" + TypeID +
            "; typens=" + TypeNameSpace +
            "; loc=" + Location +
            ">";
    }
}
