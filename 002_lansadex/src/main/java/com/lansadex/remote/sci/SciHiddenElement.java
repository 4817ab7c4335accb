package com.lansadex.remote.sci;

import com.lansadex.remote.sci.xp.XPHiddenControl;
import com.lansadex.remote.sci.xp.XPTypeStorage;

import org.w3c.dom.Node;

/**
 * A SciHiddenElement represents a Hidden control.
 */
public class SciHiddenElement implements ISciElement
{
    /**
     * A hidden field has no label; its name, default value and storage type are fixed at
     * construction.
     */
    private XPHiddenControl xpControl;

    /**
     *  Create a new SciHiddenElement with the specified field name, field value and
     *  storage type
     * 
     * @param fieldName - Persistent storage field name to use for this control
     * @param value - The value to give as a default for this field
     * @param storageType - The type of storage to use
     */

    public SciHiddenElement(String fieldName, String value, TypeStorage storageType)
    {
        // The storage type crosses over by its code; a null storageType throws
        // NullPointerException.
        xpControl = new XPHiddenControl(fieldName, value, XPTypeStorage.parse(storageType.getCode()));
    }
    
    /**
     *  This method gets the Node that should be appended when the Control is added to a page
     */

    public Node getRootNode()
    {
        return xpControl.GetRootNode().GetUnderlyingObject();
    }    

    /**
     *  This method gets a string representation of this control
     */
    
    public String toString()
    {
        return xpControl.ToString();
    }

}
