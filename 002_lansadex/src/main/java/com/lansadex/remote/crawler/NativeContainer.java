/*
 * Adapts a developer-supplied IContainer to the IXPContainer interface: each XP-side call forwards
 * to the wrapped container, copies the returned objects field by field into newly built XP
 * objects, and returns those. A null array or metadata result from the container becomes an empty
 * array or an empty XPMetaData. Any ServiceException is rethrown as an XPServiceException whose
 * message is the original message, a newline and the stack trace text, with the status code kept.
 * NativeContainerProvider.AttachToContainer creates the instances.
 */
package com.lansadex.remote.crawler;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.crawler.xp.IXPContainer;
import com.lansadex.remote.crawler.xp.XPACLEntry;
import com.lansadex.remote.crawler.xp.XPChildContainer;
import com.lansadex.remote.crawler.xp.XPChildDocument;
import com.lansadex.remote.crawler.xp.XPMetaData;
import com.lansadex.remote.util.NamedValue;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/** Exposes an {@link IContainer} implementation through the IXPContainer interface. */
public class NativeContainer implements IXPContainer
{
	IContainer m_impl;
	
	NativeContainer(IContainer cwsImpl) throws XPServiceException
	{
		m_impl = cwsImpl;
	}
	
	public XPChildDocument[] GetChildDocuments() throws XPServiceException
	{
		try
		{
			ChildDocument[] children = m_impl.getChildDocuments();
			// A null list counts as no children, so the XP side gets a zero-length array rather
			// than null.
			if (null == children)
				children = new ChildDocument[0];
				
			XPChildDocument[] returnArray = new XPChildDocument[children.length];
			
			for (int i=0; i<returnArray.length; i++)
			{
				// Only these four fields are copied into a fresh XP object; a property added to
				// ChildDocument is not carried across unless it is copied here too.
				returnArray[i] = new XPChildDocument();
				returnArray[i].setDisplayName(children[i].getDisplayName());
				returnArray[i].setLocation(children[i].getLocation());
				returnArray[i].setTypeID(children[i].getTypeID());
				returnArray[i].setTypeNameSpace(children[i].getTypeNameSpace());
			}
			
			return returnArray;

		}
		catch (ServiceException ex)
		{
            // The stack trace is folded into the message text because only a message and a status
            // code are passed to the XP exception.
            throw new XPServiceException(ex.getMessage() +"\n"+ex.getStackTraceAsString(), ex.getStatusCode());
		}
   }
	
	public XPChildContainer[] GetChildContainers() throws XPServiceException
	{
		try
		{
			ChildContainer[] children = m_impl.getChildContainers();
			if (null == children)
				children = new ChildContainer[0];
				
			XPChildContainer[] returnArray = new XPChildContainer[children.length];
			
			for (int i=0; i<returnArray.length; i++)
			{
				// Location and display name are the only two properties ChildContainer has, and
				// both are copied.
				returnArray[i] = new XPChildContainer();
				returnArray[i].setDisplayName(children[i].getDisplayName());
				returnArray[i].setLocation(children[i].getLocation());
			}
			
			return returnArray;
			
		}
		catch (ServiceException ex)
		{
            throw new XPServiceException(ex.getMessage() +"\n"+ex.getStackTraceAsString(), ex.getStatusCode());
		}
      
	}
	
	/**
	 * Users and groups follow the same null-to-empty and copy pattern, copying domain and name for
	 * each ACL entry.
	 */
	public XPACLEntry[] ListUsers() throws XPServiceException
	{
		try
		{
			ACLEntry[] users = m_impl.getUsers();
			if (null == users)
				users = new ACLEntry[0];
				
			XPACLEntry[] returnArray = new XPACLEntry[users.length];
			
			for (int i=0; i<returnArray.length; i++)
			{
				returnArray[i] = new XPACLEntry();
				returnArray[i].setDomain(users[i].getDomain());
				returnArray[i].setName(users[i].getName());
			}
			
			return returnArray;
			
		}
		catch (ServiceException ex)
		{
            throw new XPServiceException(ex.getMessage() +"\n"+ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}
	
	public XPACLEntry[] ListGroups() throws XPServiceException
	{
		try
		{
			ACLEntry[] groups = m_impl.getGroups();
			if (null == groups)
				groups = new ACLEntry[0];
				
			XPACLEntry[] returnArray = new XPACLEntry[groups.length];
			
			for (int i=0; i<returnArray.length; i++)
			{
				returnArray[i] = new XPACLEntry();
				returnArray[i].setDomain(groups[i].getDomain());
				returnArray[i].setName(groups[i].getName());
			}
			
			return returnArray;
			
		}
		catch (ServiceException ex)
		{
            throw new XPServiceException(ex.getMessage() +"\n"+ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}
	
	public XPMetaData GetMetaData(String[] aFilter) throws XPServiceException
	{
		try
		{
			ContainerMetaData md = m_impl.getMetaData(aFilter);
			// A null metadata result gives an empty XPMetaData, not null.
			if (null == md)
				return new XPMetaData();
            // Metadata crosses over as a name-value array: for example, two pairs (k1, v1) and
            // (k2, v2) become two XPNamedValue objects, in the order toArray returns them, from
            // which the new XPMetaData is built.
            NamedValue[] namedValues = md.toArray();
            XPNamedValue[] xpNamedValues = new XPNamedValue[namedValues.length];
            for (int i = 0; i < xpNamedValues.length; i++) 
            {
                xpNamedValues[i] = new XPNamedValue(namedValues[i].getName(), namedValues[i].getValue());
            }
            return new XPMetaData(xpNamedValues);
		}
		catch (ServiceException ex)
		{
            throw new XPServiceException(ex.getMessage() +"\n"+ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}
    
    
    public String GetImplClassName()
    {
        // Returns the text "null" instead of throwing, so this works even when attachToContainer
        // returned null.
        return (m_impl == null) ? "null" : m_impl.getClass().getName(); 
    }
 
}
