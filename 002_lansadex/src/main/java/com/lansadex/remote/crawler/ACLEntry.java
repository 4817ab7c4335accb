package com.lansadex.remote.crawler;

import com.lansadex.remote.crawler.xp.XPACLEntry;

/**
 * This class represents a entry (User/Group) in an Access Control List for a container or
 * document.
 * <p>
 * 
 * @see IContainer
 * @see IDocument
 * 
 */
public class ACLEntry
{
    /** Member variable of type {@link XPACLEntry}*/
	private XPACLEntry	xpacl;
    
    /** Default constructor for class ACLEntry. */
    public ACLEntry()
	{
        // Domain and name start at XPACLEntry's defaults. Set both before the entry is returned,
        // because NativeContainer copies them as they stand.
        xpacl = new XPACLEntry();
	}
    
    /**
     * Constructor which constructs an ACL Entry and sets its <b>Domain</b> and <b>Name</b>.
     * 
     * @param domain Domain of the User or Group.
     * @param name Name of the User or Group.
     */
	public ACLEntry (String domain, String name)
	{
        xpacl = new XPACLEntry(domain, name);
	}
    
    /**
     * Returns the domain of the User or Group.
     *  
     * @return String - Domain of the user or group
     */
	public String getDomain ()
	{
		// All state lives in the wrapped XPACLEntry; this class holds nothing else.
		return xpacl.getDomain();
	}
    
    /**
     * Sets Domain of the User or Group.
     * 
     * @param domain Domain of the User or Group
     */
	public void setDomain (String domain)
	{
		xpacl.setDomain(domain);		
	}
    
    /** 
     * Returns the Name of the User or Group.
     * 
     * @return String - Name of the User or Group.
     */
	public String getName ()
	{
		return xpacl.getName();
	}
    
    /**
     * Sets the Name of the User or Group.
     * 
     * @param name Name of the User or Group
     */
	public void setName (String name)
	{
		xpacl.setName(name);		
	}
}
