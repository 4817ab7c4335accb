package com.lansadex.remote.sci;

import com.lansadex.remote.sci.xp.XPRadioControl;
import com.lansadex.remote.sci.xp.XPTypeMatch;
import com.lansadex.remote.sci.xp.XPTypeStorage;
import com.lansadex.remote.sci.xp.XPTypeStyle;

import org.w3c.dom.Node;

/**
 * A SciRadioElement represents an RadioControl.  A radio button set is comprised of several
 * SciRadioElement objects with different checkedValues
 */
public class SciRadioElement implements ISciElement
{
    /**
     * One radio set is several elements sharing a fieldName; each differs by its checked value.
     */
    private XPRadioControl xpControl;
    
    
    /**
     * Create a new SciRadioElement with the specified persistent storage field 
     * and localized label.
     * 
     * @param fieldName - Persistent storage field name to use for this control
     * @param labelText - Localized text of the control label
     */
    public SciRadioElement(String fieldName, String labelText)
    {
        xpControl = new XPRadioControl(fieldName, labelText);
    }
    
    /**
     *  Sets the data field value used when the radio button is processed if the radio button
     *  is checked
     * 
     * @param value - The value to use if the radio button it checked
     */
    public void setCheckedValue(int value)
    {
        // The int becomes its decimal string, so 2 is sent as "2"; give each element of a set a
        // distinct value.
        xpControl.SetCheckedValue(value + "");
    }
    
    /**
     *  Sets the data field value used when the radio button is processed if the radio button
     *  is unchecked
     * 
     * @param value - The value to use if the radio button it unchecked
     */
    public void setUnCheckedValue(int value)
    {
        // Converted to a decimal string the same way as the checked value.
        xpControl.SetUnCheckedValue(value + "");
    }
    
    /**
     *  Sets the URI for the image to display in front of the radio button
     * 
     * @param image - Image URI to display
     */
    public void setImage(String image)
    {
        xpControl.SetImage(image);
    }
    
    /**
     *  This method sets the field "value" used when the SCI page is initially processed.  This will
     *  be used to determine the initial checked state of the radio button
     * 
     * @param value - The value used to initially determent the radio button checked state 
     */
    public void setValue(int value)
    {
        // The initial value is a decimal string as well, in the same form as the checked values.
        xpControl.SetValue(value + "");
    }
    
    /**
     *  This method sets the storage type for this control.
     * 
     * @param storageType - The storage type for this control.
     */
    public void setStorageType(TypeStorage storageType)
    {
        // Storage type is mapped by its code; a null argument throws NullPointerException.
        xpControl.SetStorageType(XPTypeStorage.parse(storageType.getCode()));
    }
    
    /**
     *  Set the style of the label text for this control.
     * 
     * @param labelStyle - The style of the label.
     */
    public void setLabelStyle(TypeStyle labelStyle)
    {
        // Label style maps by code the same way.
        xpControl.SetLabelStyle(XPTypeStyle.parse(labelStyle.getCode()));
    }

    /**
     *  This method defines that the radio button is mandatory when the SCI page is validated
     * 
     * @param message - The error message text for a failed mandatory field validation
     */
    public void setMandatoryValidation(String message)
    {
        xpControl.SetMandatoryValidation(message);
    }
    
    /**
     *  This method defines a regular expression validation for the field
     * 
     * @param message - The error message text for a failed regular expression field validation
     * @param re - The regular expression string to use
     * @param matchType - Specifies the type of matching to apply
     */
    
    public void setRegExpValidation(String message, String re, TypeMatch matchType)
    {
        // The match type maps by code, so the Java and XP match types must share codes; null
        // throws NullPointerException.
        xpControl.SetRegExpValidation(message, re, XPTypeMatch.parse(matchType.getCode()));
    }
    
    /**
     *  This method gets the Node that should be appended when the Control is added to a page
     */
    public Node getRootNode()
    {
        // Returns the DOM node behind the XP wrapper, which SciPage.add wraps in a new XPNode.
        return xpControl.GetRootNode().GetUnderlyingObject();
    }    

    /**
     *  This method providse a string representation of this control
     */
    public String toString()
    {
        return xpControl.ToString();
    }
}
