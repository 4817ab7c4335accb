package com.lansadex.remote.crawler;

import com.lansadex.remote.crawler.xp.XPChildDocument;

/**
 * This class identifies a child document for a container.
 * 
 * <p>
 * The location,displayName,typeNameSpace,typeID properties are required for this object.
 * 
 *@see IContainer
 *@see ChildContainer
 */
public class ChildDocument
{
    /**
     * All four required fields live in this wrapped object. NativeContainer copies display name,
     * location, type ID and type namespace out through the getters.
     */
    private XPChildDocument xpcd = null;

    /** Default constructor for class ChildDocument. */
    public ChildDocument()
    {
        // Every field starts at XPChildDocument's default and must be set before the document is
        // returned.
        xpcd = new XPChildDocument();
    }

    /**
     * Constructor which sets the <b>location</b>, <b>typeNamespace</b>, <b>typeID</b> and
     * <b>displayName</b> for the document.
     * 
     * @param location Gives the information on how to find the document or get info.
     * @param typeNamespace The namespace in which the type id for this page is maintained.
     * @param typeID The type id for this page.
     * @param displayName Describes the document.
     */
    public ChildDocument(String location, TypeNamespace typeNamespace, String typeID,
        String displayName)
    {
        // typeNamespace must not be null, because its code is read here. Only that code is kept,
        // and getTypeNameSpace later returns it as a String.
        xpcd = new XPChildDocument(location, typeNamespace.getCode(), typeID, displayName);
    }

    /**
     * Returns the linking point to get the page content within the portal.
     * 
     * @return String - Returns the linking point to get the page content within the portal.
     */
    public String getLocation()
    {
        return xpcd.getLocation();
    }

    /**
     * Sets the location for the document.
     * 
     * @param location - Location to be set.
     */
    public void setLocation(String location)
    {
        xpcd.setLocation(location);
    }

    /**
     * Returns the display name for the document.
     * 
     * @return String - Display name of the document.
     */
    public String getDisplayName()
    {
        return xpcd.getDisplayName();
    }

    /**
     * Sets the display name of the document.
     * 
     * @param displayName - Display Name of the document.
     */
    public void setDisplayName(String displayName)
    {
        xpcd.setDisplayName(displayName);
    }

    /**
     * Returns the namespace in which type ID for this document is maintained.
     * 
     * @return String - Namespace of the Type ID.
     */
    public String getTypeNameSpace()
    {
        return xpcd.getTypeNameSpace();
    }

    /**
     * Sets the namespace in which type ID for this document is maintained.
     * 
     * @param typeNameSpace - Namespace of the Type ID to be set.
     */
    public void setTypeNameSpace(String typeNameSpace)
    {
        // This takes the namespace already as a String and stores it as given, without going
        // through TypeNamespace.
        xpcd.setTypeNameSpace(typeNameSpace);
    }

    /**
     * Returns the type ID for the document.
     * 
     * @return String - Type ID of the document.
     */
    public String getTypeID()
    {
        return xpcd.getTypeID();
    }
    
    /**
     * Sets the type ID for a document.
     * 
     *@param typeId - Type ID to be set for a document.
     */
    public void setTypeID(String typeId)
    {
        xpcd.setTypeID(typeId);
    }

    /** Returns the document represented as string. */
    public String toString()
    {
        return xpcd.toString();
    }
}
