package com.lansadex.remote.sci;

import com.lansadex.remote.sci.xp.XPCheckboxControl;
import com.lansadex.remote.sci.xp.XPTypeMatch;
import com.lansadex.remote.sci.xp.XPTypeStyle;

import org.w3c.dom.Node;

/**
 * A SciCheckboxElement represents a Checkbox control.
 */
public class SciCheckboxElement implements ISciElement
{
    /**
     * All state lives in this XP control; the methods below only convert Java argument types and
     * delegate.
     */
    private XPCheckboxControl xpControl;
    
    /**
     *  Create a new SciCheckboxElement with the specified persistent storage field and
     *  localized label text
     * 
     * @param fieldName - Persistent storage field name to use for this control
     * @param labelText - Localized text of the control label
     */

    public SciCheckboxElement(String fieldName, String labelText)
    {
        xpControl = new XPCheckboxControl(fieldName, labelText);
    }
    
    /**
     *  Sets the data field value used when the checkbox is processed if the checkbox is checked
     * 
     * @param value - The value to use if the checkbox it checked
     */

    public void setCheckedValue(int value)
    {
        // The int becomes its decimal string, so 1 is stored as "1" and -1 as "-1".
        xpControl.SetCheckedValue(value + "");
    }
    
    /**
     *  Sets the data field value used when the checkbox is processed if the checkbox is unchecked
     * 
     * @param value - The value to use if the checkbox it unchecked
     */

    public void setUnCheckedValue(int value)
    {
        // Converted the same way as the checked value, so both settings reach the control as
        // decimal strings.
        xpControl.SetUnCheckedValue(value + "");
    }

    /**
     *  Sets the URI for the image to display in front of the checkbox
     * 
     * @param image - Image URI to display
     */

    public void setImage(String image)
    {
        xpControl.SetImage(image);
    }
    
    /**
     *  This method defines that the checkbox is mandatory when the SCI page is validated
     * 
     * @param message - The error message text for a failed mandatory field validation
     */

    public void setMandatoryValidation(String message)
    {
        xpControl.SetMandatoryValidation(message);
    }
    
    /**
     *  This method defines a regular expression validation for the checkbox field
     * 
     * @param message - The error message text for a failed regular expression field validation
     * @param re - The regular expression string to use
     * @param matchType - Specifies the type of matching to apply
     */

    public void setRegExpValidation(String message, String re, TypeMatch matchType)
    {
        // TypeMatch is carried over by its code, so the Java and XP match types must share codes;
        // a null matchType throws NullPointerException.
        xpControl.SetRegExpValidation(message, re, XPTypeMatch.parse(matchType.getCode()));
    }
    
    /**
     *  This method sets the field "value" used when the SCI page is initially processed.  This will
     *  be used to determine the initial checked state of the checkbox
     * 
     * @param value - The value used to initially determent the checkbox checked state 
     */

    public void setValue(int value)
    {
        // Also sent as a decimal string, the same form as the checked and unchecked values.
        xpControl.SetValue(value + "");
    }
    
    /**
     *  Set the style of the label text for this control.
     * 
     * @param labelStyle - The style of the label.
     */

    public void setLabelStyle(TypeStyle labelStyle)
    {
        // Style is mapped by code in the same way as the match type.
        xpControl.SetLabelStyle(XPTypeStyle.parse(labelStyle.getCode()));
    }
    
    /**
     *  This method gets the Node that should be appended when the Control is added to a page.
     *  This method should only be used by the SciPage.add() method that adds this control to
     *  the DOM tree.
     */
    public Node getRootNode()
    {
        // Returns the DOM node behind the XP wrapper; SciPage.add wraps it again in a new XPNode.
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
