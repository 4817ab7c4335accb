package com.lansadex.remote.portlet.xp;

/**
 * XPUserInterface provides a standard implementation of the
 * <code>UserInterface</code> class. 
 * It contains static instances for each of standard interface types
 * supported by the Portal, and provides a <code>parse</code> method to look
 * up one of these instances by its identifier.
 *
 * @see UserInterface 
 */
public class XPUserInterface {
    String id;

	/* for storing the userInterfaces*/
	private static XPUserInterface[] userInterfaces = new XPUserInterface[5];
	/**
	 * These fields must stay above the five public instances at the bottom. Static fields
	 * initialize in textual order, and each instance's constructor writes into this array.
	 */
	private static int classCount = 0;

	private XPUserInterface () {
	}

	private XPUserInterface (String id) {
		this.id = id;
		// Each named instance registers itself in the next slot. The array holds exactly five, so
		// a sixth instance would overflow it. Fewer would leave a null slot that parse
		// dereferences.
		userInterfaces[classCount] = this;
		classCount++;
	}

    /**
     * Returns the standard XPUserInterface object matching the specified string identifier.
     * <P>
     * Example: the following statement
     * <PRE>
     *     XPUserInterface myUI =
     *        XPUserInterface.parse("http://www.lansadex.com/uis/wml");
     * </PRE>
     * will return a reference to the static variable 
     * <code>XPUserInterface.WML</code>.
     *
     * @param id a string that identifies the user interface.
     * @return the corresponding XPUserInterface object, or <code>null</code> if the
     *         identifier does not match a standard user interface.
     *
     */
    static XPUserInterface parse (String id) {
		// Scans in declaration order using equals, so an unknown or null id matches nothing and
		// returns null.
		for(int i=0;i<userInterfaces.length;i++) {
			if(userInterfaces[i].getID().equals(id)) {
				return userInterfaces[i];
			}
		}
		return null;
    }

    /**
     * @return id
     */
	private String getID () {
		return id;
	}	

	/**
	 * @return StringVersion of the XPUserInterface
	 */
	public String toString () {
		// Concatenation gives the text "null" when id is null, as it is after the no-argument
		// constructor.
		return (""+getID());
	}
    
    /**
     * Specifies that the identified user interface was the origin of this request.
     */
    public static XPUserInterface WML = new XPUserInterface("http://www.lansadex.com/uis/wml"); //$NON-NLS-1$
    
    /**
     * Specifies that the identified user interface was the origin of this request.
     */
    public static XPUserInterface HDML = new XPUserInterface ("http://www.lansadex.com/uis/hdml"); //$NON-NLS-1$ 
    
    /**
     * Specifies that the identified user interface was the origin of this request.
     */
    public static XPUserInterface PDA = new XPUserInterface("http://www.lansadex.com/uis/pda"); //$NON-NLS-1$
    
    /**
     * Specifies that the identified user interface was the origin of this request.
     */
    public static XPUserInterface Accessible = new XPUserInterface("http://www.lansadex.com/uis/section508"); //$NON-NLS-1$
    
    /**
     * Specifies that the identified user interface was the origin of this request.
     */
    public static XPUserInterface Standard = new XPUserInterface(""); //$NON-NLS-1$

}
