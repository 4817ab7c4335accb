package com.lansadex.remote.crawler;

import com.lansadex.remote.crawler.xp.XPDocumentFormat;

/**
 * Defines the format for the document.
 * <p>
 * 
 * @see #INDEX 
 * @see #DISPLAY
 * @see IDocumentProvider
 * @see IDocument#getDocument() 
 * @see ChildDocument
 */
public class DocumentFormat
{
    /** Member variable of type {@link XPDocumentFormat}. */
    XPDocumentFormat xpobj;
    
    /** Static variable defining total number of <i>enums</i> in this class. */
	private static final int totalEnums = 3;
    
    /** Static variable keeping check on enums. */    
	private static int enumCount = 0;
    
    /** Static variable to hold all <i>enums</i>' objects. */    
	private static DocumentFormat enums[] = new DocumentFormat[totalEnums];
	
	/**
	 * Registers each constant in enums during class initialization. The constants must stay
	 * declared after enums and enumCount, and totalEnums must match their number.
	 */
	private DocumentFormat(XPDocumentFormat obj)
	{
		xpobj = obj;
		enums[enumCount] = this;
		enumCount += 1;
	}
	
    /** Returns the code value of an <i>enum</i>. */   
	public int getCode()
	{
		// The code comes from the wrapped XPDocumentFormat, so parse matches against its values.
		return xpobj.getCode();
	}	
	
    /** Returns the <i>enum</i> with the given code, or null if there is none. */
	public static DocumentFormat parse(int val)
	{
		DocumentFormat returnValue = null;
		
		for (int i=0; i<enums.length; i++)
		{
			if (enums[i].getCode() == val)
			{
				returnValue = enums[i];
				break;
			}
		}
		
		// Returns null for an unknown code, so callers must handle a missing format.
		return returnValue;
	}
	  
    /** Sets the format of the document to <i>INDEX</i> format. */
	public static final DocumentFormat INDEX = new DocumentFormat(XPDocumentFormat.INDEX);
	
    /** Sets the format of the document to <i>DISPLAY</i> format. */    
	public static final DocumentFormat DISPLAY = new DocumentFormat(XPDocumentFormat.DISPLAY);
    
    /** Reserved for future use. */    
	public static final DocumentFormat RESERVED = new DocumentFormat(XPDocumentFormat.RESERVED);
};
