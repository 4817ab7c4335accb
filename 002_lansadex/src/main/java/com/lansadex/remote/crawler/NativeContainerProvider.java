/*
 * Bridges the XP container-provider calls to a developer's IContainerProvider. The constructor
 * casts the supplied object. Initialize converts the XP name-value arrays into DataSourceInfo and
 * CrawlerInfo, wraps the XP logger in a CWSLogger, and then calls initialize. AttachToContainer
 * turns the integer hint into a ChildRequestHint and wraps the result in a NativeContainer, while
 * Shutdown forwards directly. Each method rethrows ServiceException as XPServiceException, with
 * the stack trace appended to the message and the status code kept.
 */
package com.lansadex.remote.crawler;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.crawler.xp.IXPContainer;
import com.lansadex.remote.crawler.xp.IXPOOContainerProvider;
import com.lansadex.remote.crawler.xp.XPCWSLogger;
import com.lansadex.remote.util.DataSourceInfo;
import com.lansadex.remote.util.NamedValue;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

public class NativeContainerProvider implements IXPOOContainerProvider
{
	IContainerProvider impl;
	
	public NativeContainerProvider(Object cwsImpl) throws XPServiceException
	{
		try
		{
			// An object of another type raises ClassCastException, which is turned into an
			// XPServiceException that names the actual class; a null argument passes the cast and
			// leaves impl null.
			impl = (IContainerProvider)cwsImpl;
		}
		catch (ClassCastException e)
		{
            String implName = cwsImpl.getClass().getName();
            throw new XPServiceException("IContainerProvider interface not implemented.  Object is type "
                + implName + "\nInternal message = " + e.getMessage());
        }
	}
	
	public void Initialize ( XPNamedValue[] dsInfo, XPNamedValue[] cInfo, XPCWSLogger logger)
								throws XPServiceException
	{
		try
		{
            // converting XPNamedValue array into NamedValue array
            XPNamedValue[] aXPNV = dsInfo;
            // Each pair's name and value is copied into a NamedValue; cInfo is converted the same
            // way below, reusing these locals.
            NamedValue[] aNV = new NamedValue[aXPNV.length];
            for(int i = 0; i < aXPNV.length; i++)
            {
                aNV[i] = new NamedValue(aXPNV[i].getName(),aXPNV[i].getValue());
            }
            DataSourceInfo DI = new DataSourceInfo(aNV);

            // converting XPNamedValue array into NamedValue array
            aXPNV = cInfo;
            aNV = new NamedValue[aXPNV.length];
            for(int i = 0; i < aXPNV.length; i++)
            {
                aNV[i] = new NamedValue(aXPNV[i].getName(),aXPNV[i].getValue());
            }
            
            //converting to crawlerinfo from namedValue array
            CrawlerInfo CI = new CrawlerInfo(aNV);
            
            //converting to CWSLogger from XPCWSLogger
            CWSLogger log=new CWSLogger(logger);
				// The CWSLogger wraps the given XP logger rather than copying it, so messages the
				// provider logs go straight to that logger.
				impl.initialize(DI,CI,log);
        }
		catch (ServiceException ex)
		{
            throw new XPServiceException(ex.getMessage() +"\n"+ex.getStackTraceAsString(), ex.getStatusCode());
		}
	  
	}

	public IXPContainer AttachToContainer ( String sContainerLocation, int nHint,  String Locale)
							   throws XPServiceException
	{
		try
		{
			// ChildRequestHint.parse returns null for a code that matches none of its five values,
			// and that null is passed on to attachToContainer unchanged.
			IContainer c = impl.attachToContainer(sContainerLocation, ChildRequestHint.parse(nHint), Locale);
			// Each attach creates a new wrapper around whatever container was returned, null
			// included.
			NativeContainer container =  new NativeContainer(c );
			return container;
		}
		catch (ServiceException ex)
		{
            throw new XPServiceException(ex.getMessage() +"\n"+ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}
	

	public void Shutdown () throws XPServiceException
	{
		try
		{
			impl.shutdown();
        }
		catch (ServiceException ex)
		{
            throw new XPServiceException(ex.getMessage() +"\n"+ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}
	
}
