/*
 * Adapts an IDocument to the IXPDocument interface by converting each result into XP types and
 * each ServiceException into an XPServiceException. That XPServiceException carries the message
 * with the stack trace text appended, plus the status code. User and group lists become XPACLEntry
 * arrays holding domain and name. Metadata becomes an XPMetaData built from named value pairs. The
 * signature and document strings pass through unchanged. The constructor is package-private, so
 * instances are made inside this package, for example by NativeDocumentProvider.AttachToDocument.
 */
package com.lansadex.remote.crawler;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.crawler.xp.IXPDocument;
import com.lansadex.remote.crawler.xp.XPACLEntry;
import com.lansadex.remote.crawler.xp.XPMetaData;
import com.lansadex.remote.util.NamedValue;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

public class NativeDocument implements IXPDocument
{
	IDocument m_impl;

	NativeDocument(IDocument cwsImpl) throws XPServiceException
	{
		super();

		m_impl = cwsImpl;
	}

	public XPACLEntry[] ListUsers() throws XPServiceException
	{
		try
		{
			ACLEntry[] users = m_impl.getUsers();

			// A null list from the implementation becomes an empty array, so callers get a
			// zero-length result rather than a NullPointerException.
			if (null == users)
			{
				users = new ACLEntry[0];
			}

			XPACLEntry[] returnArray = new XPACLEntry[users.length];

			for (int i = 0; i < returnArray.length; ++i)
			{
				returnArray[i] = new XPACLEntry();

				returnArray[i].setDomain(users[i].getDomain());
				returnArray[i].setName(users[i].getName());
			}

			return returnArray;
		}
		catch (ServiceException ex)
		{
			// The stack trace is folded into the message text after a newline, so the underlying
			// trace travels with the XP exception along with the status code.
			throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}

	public XPACLEntry[] ListGroups() throws XPServiceException
	{
		try
		{
			ACLEntry[] groups = m_impl.getGroups();

			if (null == groups)
			{
				groups = new ACLEntry[0];
			}

			XPACLEntry[] returnArray = new XPACLEntry[groups.length];

			for (int i = 0; i < returnArray.length; ++i)
			{
				returnArray[i] = new XPACLEntry();

				returnArray[i].setDomain(groups[i].getDomain());
				returnArray[i].setName(groups[i].getName());
			}

			return returnArray;
		}
		catch (ServiceException ex)
		{
			throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}

	public String GetDocumentSignature() throws XPServiceException
	{
		try
		{
			return m_impl.getDocumentSignature();
		}
		catch (ServiceException ex)
		{
			throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}

	public XPMetaData GetMetaData(String[] aFilter) throws XPServiceException
	{
		try
		{
			DocumentMetaData md = m_impl.getMetaData(aFilter);

			// Unlike the user and group lists, missing metadata is treated as an error rather than
			// as an empty result.
			if (null == md)
			{
				throw new XPServiceException("Document metadata cannot be null");
			}

			// Convert the metadata object to a plain named value array
			NamedValue[] namedValues = md.toArray();

			XPNamedValue[] xpNamedValues = new XPNamedValue[namedValues.length];

			for (int i = 0; i < xpNamedValues.length; ++i)
			{
				// Each pair is copied by name and value in the same order, so an empty metadata
				// object yields an XPMetaData with zero entries.
				xpNamedValues[i] = new XPNamedValue(namedValues[i].getName(), namedValues[i].getValue());
			}

			return new XPMetaData(xpNamedValues);
		}
		catch (ServiceException ex)
		{
			throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}

	public String GetDocument() throws XPServiceException
	{
		try
		{
			return m_impl.getDocument();
		}
		catch (ServiceException ex)
		{
			throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}

	public String GetImplClassName()
	{
		// Reports the wrapped object's runtime class without calling into it, and returns the
		// literal "null" when no implementation was supplied.
		return (m_impl == null) ? "null" : m_impl.getClass().getName();
	}
}
