package com.lansadex.remote.sci;

import com.lansadex.remote.sci.xp.XPTextControl;
import com.lansadex.remote.sci.xp.XPTypeMatch;
import com.lansadex.remote.sci.xp.XPTypeStorage;
import com.lansadex.remote.sci.xp.XPTypeStyle;

import org.w3c.dom.Node;

/**
 * A SciTextElement represents a Text control.
 * This is a plain text control that displays its value. The size is set by the caller.
 */

public class SciTextElement implements ISciElement
{
    /**
     * All state lives in this XP control; the setters only convert the type arguments by their
     * codes.
     */
    private XPTextControl xpControl;

    /**
     *  Create a new SciTextElement with the specified persistent storage field and
     *  localized label text
     * 
     * @param fieldName - Persistent storage field name to use for this control
     * @param labelText - Localized text of the control label
     */

    public SciTextElement(String fieldName, String labelText)
    {
        xpControl = new XPTextControl(fieldName, labelText);
    }
    
    /**
     *  This method sets the size of the text control
     * 
     * @param size - The size of the text field
     */

    public void setSize(int size)
    {
        // The size is passed through unchecked; zero or negative values reach the XP control as
        // given.
        xpControl.SetSize(size);
    }
    
    /**
     *  This method sets the field "value" used when the SCI page is initially processed.  This will
     *  be used to determine the initial text displayed in the control
     * 
     * @param value - The value used to initially display the text field 
     */

    public void setValue(String value)
    {
        // The value is a String and goes through without conversion.
        xpControl.SetValue(value);
    }
    
    /**
     *  This method sets the storage type for this control.
     * 
     * @param storageType - The storage type for this control.
     */
    public void setStorageType(TypeStorage storageType)
    {
        // Storage type maps by its code; a null storageType throws NullPointerException.
        xpControl.SetStorageType(XPTypeStorage.parse(storageType.getCode()));
    }
    
    /**
     *  Set the style of the label text for this control.
     * 
     * @param labelStyle - The style of the label.
     */
    public void setLabelStyle(TypeStyle labelStyle)
    {
        // Label style maps by code in the same way.
        xpControl.SetLabelStyle(XPTypeStyle.parse(labelStyle.getCode()));
    }

    /**
     *  This method defines that the text box is mandatory when the SCI page is validated
     * 
     * @param message - The error message text for a failed mandatory field validation
     */

    public void setMandatoryValidation(String message)
    {
        xpControl.SetMandatoryValidation(message);
    }
    
    /**
     *  This method defines a regular expression validation for the text box value
     * 
     * @param message - The error message text for a failed regular expression field validation
     * @param re - The regular expression string to use for validation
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
