package com.lansadex.remote.sci;

import com.lansadex.remote.sci.xp.XPSelectControl;
import com.lansadex.remote.sci.xp.XPTypeMatch;
import com.lansadex.remote.sci.xp.XPTypeStorage;
import com.lansadex.remote.sci.xp.XPTypeStyle;
import com.lansadex.remote.util.NamedValue;
import com.lansadex.remote.util.xp.XPNamedValue;

import org.w3c.dom.Node;

/**
 * A SciSelectElement represents a drop-down "select" control. The options are given
 * as an array of NamedValue objects.
 */
public class SciSelectElement implements ISciElement
{
    /**
     * Options, selection and validation all live in this XP control; this class only converts
     * types.
     */
    private XPSelectControl xpControl;
    
    /**
     *  Create a new SciSelectElement with the specified persistent storage field and
     *  localized label text
     * 
     * @param fieldName - Persistent storage field name to use for this control
     * @param labelText - Localized text of the control label
     */

    public SciSelectElement(String fieldName, String labelText)
    {
        this.xpControl = new XPSelectControl(fieldName, labelText);
    }

    
    /**
     *  This method sets the field "value" used when the SCI page is initially processed.  This will
     *  be used to determine the selected state of the combo box.
     * 
     * @param value - The value used to initially determent the selected item 
     */

    public void setSelectedValue(String value)
    {
        // The selected value is passed unchanged; it is a String, unlike the int values of the
        // checkbox and radio elements.
        this.xpControl.SetSelectedValue(value);
    }
    
    /**
     *  This method sets the NamedValue[] array that gives the data field values and localized
     *  descriptions for the combo box items
     * 
     * @param values - The NamedValue[] containing the value/name data to display
     */

    public void setValue(NamedValue[] values)
    {
        // Options are copied into XPNamedValue pairs in the same order; a null array gives an
        // empty array, never null.
        this.xpControl.SetValue(convertNamedValues(values));
    }
    
    /**
     *  This method sets the storage type for this control.
     * 
     * @param storageType - The storage type for this control.
     */
    public void setStorageType(TypeStorage storageType)
    {
        // Storage type maps by code; a null argument throws NullPointerException.
        this.xpControl.SetStorageType(XPTypeStorage.parse(storageType.getCode()));
    }
    
    /**
     *  Set the style of the label text for this control.
     * 
     * @param labelStyle - The style of the label.
     */
    public void setLabelStyle(TypeStyle labelStyle)
    {
        this.xpControl.SetLabelStyle(XPTypeStyle.parse(labelStyle.getCode()));
    }

    /**
     *  This method defines that the combo box is mandatory when the SCI page is validated
     * 
     * @param message - The error message text for a failed mandatory field validation
     */

    public void setMandatoryValidation(String message)
    {
        this.xpControl.SetMandatoryValidation(message);        
    }
    
    /**
     *  This method defines a regular expression validation for the combo box value
     * 
     * @param message - The error message text for a failed regular expression field validation
     * @param re - The regular expression string to use
     * @param matchType - Specifies the type of matching to apply
     */

    public void setRegExpValidation(String message, String re, TypeMatch matchType)
    {
        this.xpControl.SetRegExpValidation(message, re, XPTypeMatch.parse(matchType.getCode()));
    }
    
    /**
     *  This method gets the Node that should be appended when the Control is added to a page
     */
    public Node getRootNode()
    {
        // Returns the DOM node behind the XP wrapper, which SciPage.add wraps in a new XPNode.
        return this.xpControl.GetRootNode().GetUnderlyingObject();
    }    
    
    /**
     *  This method gets a string representation of this control
     */
    public String toString()
    {
        return xpControl.ToString();
    }
    

    private XPNamedValue[] convertNamedValues(NamedValue[] namedValues)
    {
    	// Null and empty input both yield a new empty array, so the XP control never receives
    	// null.
    	if (null == namedValues || namedValues.length == 0)
    		return new XPNamedValue[0];
    	
        int len = namedValues.length;
        XPNamedValue[] xpNamedValues = new XPNamedValue[len];
        
        for (int i = 0; i < len; i++)
        {
            // A null element in the array throws NullPointerException here; names and values are
            // copied as given.
            xpNamedValues[i] = new XPNamedValue(namedValues[i].getName(), namedValues[i].getValue());
        }

        return xpNamedValues;        
    }
}
