package com.lansadex.remote.sci;

import com.lansadex.remote.sci.xp.XPPasswordControl;

import org.w3c.dom.Node;

/**
 * A SciPasswordElement represents a Password control.
 * This is a text control that hides its value. The size is set by the caller.
 */
public class SciPasswordElement implements ISciElement
{
    /**
     * Unlike the checkbox and radio elements, only size and value can be set after construction.
     */
    private XPPasswordControl xpControl;
    
    /**
     *  Create a new SciPasswordElement with the specified persistent storage field, 
     *  localized label text, localized verification label text and localized verification
     *  message text which will be used if the password verification fails
     * 
     * @param fieldName - Persistent storage field name to use for this control
     * @param labelText - Localized text of the first password field label
     * @param verifyLabelText - Localized text of the second (verification) password field label
     * @param verifyFailedText - Localized text of the mismatched password verification message text
     */
    public SciPasswordElement(String fieldName, String labelText, String verifyLabelText, String verifyFailedText)
    {
        // Both password fields and the mismatch message are set up from these four strings, passed
        // unchanged.
        xpControl = new XPPasswordControl(fieldName, labelText, verifyLabelText, verifyFailedText);
    }
    
    /**
     *  This method sets the size of the password control
     * 
     * @param size - The size of the password field
     */

    public void setSize(int size)
    {
        // The size is passed through unchecked, so zero or negative values reach the XP control as
        // given.
        xpControl.SetSize(size);
    }
    
    /**
     *  This method sets the field "value" used when the SCI page is initially processed.  This will
     *  be used to determine the initial text displayed in the password control
     * 
     * @param value - The value used to initially display the password field 
     */

    public void setValue(String value)
    {
        // Takes a String, not an int, so the value goes on without conversion.
        xpControl.SetValue(value);
    }
    
    /**
     *  This method gets the Node that should be appended when the Control is added to a page
     */
    public Node getRootNode()
    {
        return xpControl.GetRootNode().GetUnderlyingObject();
    }    

    /**
     *  Gets a string representation of this control
     */
    public String toString()
    {
        return xpControl.ToString();
    }

}
