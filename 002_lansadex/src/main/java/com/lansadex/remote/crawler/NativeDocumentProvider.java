/*
 * Adapts an object implementing IDocumentProvider to the IXPOODocumentProvider interface. The
 * constructor casts the supplied object and turns a failed cast into an XPServiceException that
 * names the object's class. Initialize rebuilds the XP named values as a DataSourceInfo and wraps
 * the XP logger in a CWSLogger before passing both on. AttachToDocument wraps each document it
 * gets in a NativeDocument. Every ServiceException is rethrown as an XPServiceException carrying
 * the message, the trace text and the status code.
 */
package com.lansadex.remote.crawler;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.crawler.xp.IXPDocument;
import com.lansadex.remote.crawler.xp.IXPOODocumentProvider;
import com.lansadex.remote.crawler.xp.XPCWSLogger;
import com.lansadex.remote.util.DataSourceInfo;
import com.lansadex.remote.util.NamedValue;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

public class NativeDocumentProvider implements IXPOODocumentProvider
{
	IDocumentProvider m_impl;

	public NativeDocumentProvider(Object cwsImpl) throws XPServiceException
	{
		super();

		// Fail with a service exception if cwsImpl is not IDocumentProvider
		try
		{
			m_impl = (IDocumentProvider)cwsImpl;
		}
		catch (ClassCastException e)
		{
			// Casting null never throws, so a null argument is accepted here and leaves m_impl
			// null. Any later call on this provider then fails with a NullPointerException.
			String implName = cwsImpl.getClass().getName();

			throw new XPServiceException("IDocumentProvider interface not implemented.  Object is type " + implName + "\nInternal message = " + e.getMessage());
		}
	}

	public void Initialize(XPNamedValue[] dsInfo, XPCWSLogger logger) throws XPServiceException
	{
		try
		{
			// Convert XP named value array to plain named value array
			XPNamedValue[] aXPNV = dsInfo;
			// dsInfo must be non-null; a null array throws NullPointerException, which the
			// ServiceException handler does not convert.
			NamedValue[] aNV = new NamedValue[aXPNV.length];

			for (int i = 0; i < aXPNV.length; ++i)
			{
				aNV[i] = new NamedValue(aXPNV[i].getName(), aXPNV[i].getValue());
			}

			// Inflate to datasourceinfo
			DataSourceInfo DS = new DataSourceInfo(aNV);

			// Inflate to cws logger
			CWSLogger log = new CWSLogger(logger);

			m_impl.initialize(DS, log);
		}
		catch (ServiceException ex)
		{
			throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}

	public IXPDocument AttachToDocument(String sDocumentLocation, String Locale, String Signature) throws XPServiceException
	{
		try
		{
			// The caller's location, locale and signature pass through unchanged, but the format
			// is fixed to DocumentFormat.INDEX whatever the caller wants.
			IDocument d = m_impl.attachToDocument(sDocumentLocation, Locale, Signature, DocumentFormat.INDEX);
			NativeDocument document = new NativeDocument(d);
			return document;
		}
		catch (ServiceException ex)
		{
			throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}

	public void Shutdown() throws XPServiceException
	{
		try
		{
			m_impl.shutdown();
		}
		catch (ServiceException ex)
		{
			throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}
}
