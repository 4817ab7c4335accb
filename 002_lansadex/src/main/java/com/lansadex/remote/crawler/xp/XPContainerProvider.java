package com.lansadex.remote.crawler.xp;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.openkernel.log.IOKLogger;
import com.lansadex.remote.XPConstants;
import com.lansadex.remote.crawler.NativeContainerProvider;
import com.lansadex.remote.util.xp.OpenLogHelper;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 * Implements the EDK WebServicesFacade(a Web Service endpoint) interface to its Service and Container objects in order to make the 
 * interfaces Java friendly i.e. generating runtime exception on failure versus flags through return values. In other words, this class 
 * keeps track of failure status through Java exceptions and not by return values or status codes.
 *
 */
public class XPContainerProvider 
  implements IXPSOAPContainerProvider 
{
  /**
   * Set only by AttachToContainer. If that call fails, this keeps its previous value.
   */
  IXPContainer container;  
  IXPOOContainerProvider impl;
  
  /**
   * The four caches are filled from the container on first use after an attach, then drained from
   * the front by the paging calls.
   */
  XPArrayList containerCache;
  XPArrayList docCache;
  XPArrayList groupCache;
  XPArrayList userCache;
  
  XPCWSLogger cwslogger = new XPCWSLogger();

  private IOKLogger _containerProviderLogger;
  private String containerProviderImplName = "unknown CWS implementation"; //Initialized by ctor
  private IOKLogger _containerLogger;
  
  /**
   * Uses the given implementation directly. The logger name says "test CWS implementation" because
   * no class name is taken from it.
   */
  public XPContainerProvider(IXPOOContainerProvider cwsImpl)
  {
    containerProviderImplName = "test CWS implementation"; //implementation without a class name
    impl=cwsImpl;
  }
  
  /**
   * cwsImpl must be non-null, since its class name is read before it is wrapped in a
   * NativeContainerProvider.
   */
  public XPContainerProvider(Object cwsImpl) throws XPServiceException
  {
    containerProviderImplName = cwsImpl.getClass().getName();
    impl=new NativeContainerProvider(cwsImpl);
  }

  /**
   * a site can have more than one root folder (e.g. different libraries)
   *  use this call to get a folder container object to the corresponding 
   *  root container object. The user can then traverse the container objects
   * in the container
   */
  public int AttachToContainer( String sContainerLocation, int nHint, String Locale ) throws XPServiceException
  {
    int returnValue = XPConstants.CWS_STATUS_OK; //Faulting means the return is some error
    // Lets the finally block tell a normal return from a rethrow, so the return value is logged
    // only when one exists.
    boolean nonExceptionReturn = false;
    // Clearing the caches makes the next paging calls fetch fresh results from the newly attached
    // container instead of leftovers from the previous one.
    docCache =null;
    containerCache=null;
    userCache=null;
    groupCache=null;
    String methodName = "AttachToContainer";
    if(OpenLogHelper.IsVerboseLogging())
      {
      XPStringBuilder functionBeginBuf = new XPStringBuilder("AttachToContainer sLocation=");
      functionBeginBuf.Append(sContainerLocation);
      functionBeginBuf.Append(" \nnHint=");
      functionBeginBuf.Append(nHint);
      functionBeginBuf.Append(" Locale=");
      functionBeginBuf.Append(Locale);
      GetProviderLogger().FunctionBegin(functionBeginBuf.ToString());
      }
    else
      GetProviderLogger().FunctionBegin(methodName);
    
    long startTime = GetProviderLogger().PerformanceBegin();
    try
    {
      container = impl.AttachToContainer(sContainerLocation, nHint, Locale);
      returnValue = XPConstants.CWS_STATUS_OK;// If we got here no exceptions were thrown
      nonExceptionReturn = true;
      return returnValue;
    }
    catch(XPServiceException xpse)
    {
      // A positive status code is reported as the return value and not thrown. A code of zero or
      // below is logged and rethrown as a RuntimeException.
      if(xpse.GetStatusCode() > 0)  
      {
        returnValue = xpse.GetStatusCode(); //if the exception status code relates internally to the CWS status code 2nd argument 1 to n (versus -1 (unknown)
        LogServiceExceptionFailureIn(GetProviderLogger(), methodName, xpse);
        nonExceptionReturn = true;
        return returnValue;
      }
      else
        LogAndRethrow(GetProviderLogger(), methodName, xpse);
    }
    catch(Exception ex)
    {
       LogAndRethrow(GetProviderLogger(), methodName, ex);
    }
    finally
    {
      GetProviderLogger().PerformanceEnd(methodName, startTime);
      if(nonExceptionReturn && OpenLogHelper.IsVerboseLogging() && GetProviderLogger().IsFunctionEnabled())
        {
        XPStringBuilder retBuf = new XPStringBuilder("AttachToContainer return value=");
        retBuf.Append(returnValue);
        retBuf.Append(" (");
        retBuf.Append(CWSStatusCodeToString(returnValue));
        retBuf.Append(")");
        GetProviderLogger().FunctionEnd(retBuf.ToString());          
       }
      else
        GetProviderLogger().FunctionEnd(methodName);
    }
    // LogAndRethrow always throws, so this line never runs.
    return 0; // the compiler can't tell that we've rethrown from catch
  }

  /**
   * get only one level of the children, at most nMaxContainers per call.
   */
  public XPChildContainer[] GetChildContainers( int nMaxContainers ) throws XPServiceException
  {
    XPChildContainer[] returnArray = null;
    boolean nonExceptionReturn = false;
    String methodName = "GetChildContainers";
  
    if(!OpenLogHelper.IsVerboseLogging())
      GetContainerLogger().FunctionBegin(methodName);

    if(OpenLogHelper.IsVerboseLogging())
      GetContainerLogger().FunctionBegin(methodName + " nMaxContainers=" + nMaxContainers);
    

    long startTime = GetContainerLogger().PerformanceBegin();
    try
    {
      // first, make sure that the container is valid
      assertValidContainer(methodName);

      // now, if the container cache is NULL, go ahead and look for them now
      // (this is the only time we ever make this call)
      if(null == containerCache)
      {
        XPChildContainer[] aCC = null;
        try
        {
        // The container is queried only while the cache is null, which means once per attach.
        aCC = container.GetChildContainers(); //will not return null if no exceptions thrown
        }//propagate exceptions, but log them
        catch(Exception ex)
        {
          LogAndRethrow(GetContainerLogger(),methodName, ex);
        }
        containerCache = new XPArrayList(aCC.length);
        for(int i = 0; i < aCC.length; i++)
          containerCache.Add(aCC[i]);
      }

      //
      // now go to the container cache and snag the first x container (unless
      // if the maxContainers is less than this, which case, we'll match the max
      //

      int num = nMaxContainers;

      // This check runs after the cache is filled, so a bad count still triggers the first fetch.
      if(num <= 0)
      {
        XPServiceException ex = new XPServiceException("Number of requested containers must be positive but was " + num);
        GetContainerLogger().Error(ex, "GetChildContainers: {0}", ex.getMessage());
        throw ex;
      }

      // adjust the number, based on whether we have enough
      // if the maxContainers is greater than the current size, adjust it, accordingly
      if(num > containerCache.GetSize())
        num = containerCache.GetSize();

      // (the bounds checking code guarantees that we're now safe here)
      returnArray = new XPChildContainer[num];

      // Items are taken from index 0 and removed, so successive calls page through the list. With
      // 5 cached items and a maximum of 3, the calls return 3, then 2, then an empty array.
      for(int i = 0; i < num; i++)
      {
        returnArray[i] = (XPChildContainer)containerCache.GetElement(0);
        containerCache.RemoveAt(0);
      }

      nonExceptionReturn = true;
      return returnArray;
    }
    finally
    {
      GetContainerLogger().PerformanceEnd( methodName, startTime);
      if( nonExceptionReturn && OpenLogHelper.IsVerboseLogging())
        GetContainerLogger().FunctionEnd( methodName + ": returned " + returnArray.length +  " containers");  
      else
      GetContainerLogger().FunctionEnd( methodName);  
    }
  }


  /**
   * Use these assertions to detect errors when the container may become invalid
   *  (e.g. CONTAINER_EXPIRED) and operations only work with a valid container
   *  (e.g. XPCallback object). 
   */
  private void assertValidContainer(String containerMethodName) 
  throws XPServiceException
  {
    //
    // make sure we have a valid container object before we try to do anything else
    //

    if(container == null)
    {
      XPServiceException ex = new XPServiceException
                 ("Call to " + containerMethodName +" without a valid container");
      GetContainerLogger().Error(ex, "{0}: {1}", containerMethodName, ex.getMessage());
      throw ex;
    }
  }

  /**
   * List the children document of the current container.
   */
  public XPChildDocument[] GetChildDocuments( int nMaxDocuments) throws XPServiceException
  {
    long startTime = GetContainerLogger().PerformanceBegin();
    boolean nonExceptionReturn = false;
    String methodName = "GetChildDocuments";
    XPChildDocument[] returnArray = null;

    if(OpenLogHelper.IsVerboseLogging())
      GetContainerLogger().FunctionBegin( methodName + " nMaxDocuments =" + nMaxDocuments);  
    else
      GetContainerLogger().FunctionBegin( methodName);  

    try
    {
      //
      // first, make sure that the container is valid
      //

      assertValidContainer(methodName);

      //
      // OK, let's get all the document information
      // but only if it's NULL
      //

      if(null == docCache)
      {
        XPChildDocument[] aCD = null;
        try
        {
          aCD = container.GetChildDocuments(); //will not return null if no exceptions thrown
        }//rethrow exception after log
        catch(Exception ex)
        {
          LogAndRethrow(GetContainerLogger(), methodName, ex);
        }

        // Filled once per attach, like containerCache. Later calls drain it from the front.
        docCache = new XPArrayList(aCD.length);
        for(int i = 0; i < aCD.length; i++)
          docCache.Add( aCD[i]);
      }

      //
      // now go to the document cache and snag the first x documents (unless
      // if the maxDocuments is less than this, which case, we'll match the max
      //

      int num = nMaxDocuments;

      // Validated after the cache fill, as in GetChildContainers.
      if(num <= 0)
      {
        XPServiceException ex = new XPServiceException("Number of requested documents must be positive but was " + num);
        GetContainerLogger().Error(ex, "GetChildDocuments: {0}", ex.getMessage());
        throw ex;
      }

      // adjust the number, based on whether we have enough
      // if the maxDocument is greater than the current size, adjust it, accordingly
      if(num > docCache.GetSize())
        num = docCache.GetSize();

      // (the bounds checking code guarantees that we're now safe here)    
      returnArray = new XPChildDocument[num];
      // Removes what it returns, so each document is handed out once per attach. An empty cache
      // yields a zero-length array.
      for(int i = 0; i < num; i++)
      {
        returnArray[i] = (XPChildDocument)docCache.GetElement(0);
        docCache.RemoveAt(0);
      }

      nonExceptionReturn = true;
      return returnArray;
    }
    finally
    {
      GetContainerLogger().PerformanceEnd(methodName, startTime);
      if(nonExceptionReturn && OpenLogHelper.IsVerboseLogging() && GetContainerLogger().IsDebugEnabled())
        GetContainerLogger().FunctionEnd( methodName + ": returned " + returnArray.length + " documents");
      else
      GetContainerLogger().FunctionEnd(methodName);  
    }
  }

 
  /**
   * for diagnostic purpose, buffer up the content of the container logger and
   *  return with this method.
   */
  public String[] GetLogEntries() throws XPServiceException
  {
    //
    // get all the messages from the logger into our array
    //
    // (we probably need a strategy for overflow here)
    //

    String[] sLogMsgs = cwslogger.GetAllMessages();

    //
    // and now just nuke them from the logger
    //

    cwslogger.Clear();

    // The logger is cleared after reading, so each entry is returned by only one call.
    return sLogMsgs;

  }

  /**
   * A string filter can be specified to indicate which
   * name-values pairs of the meta data to return.
   *
   * This method can only be called after an
   * AttachToContainer() call.
   *
   */
  public XPNamedValue[] GetMetaData( String[] aFilter ) throws XPServiceException
  {
    long startTime = GetContainerLogger().PerformanceBegin();
    XPNamedValue[] returnValue = null;
    String methodName = "GetMetaData";
    try
    {
      // Logged inside the try, so the finally block always pairs it with FunctionEnd.
      GetContainerLogger().FunctionBegin( methodName);  
      assertValidContainer(methodName);
      XPMetaData md = null;
      try
      {
        md = container.GetMetaData(aFilter);
      }//rethrow with logging unless null is a non-error condition below
      catch(Exception ex)
      {
        LogAndRethrow(GetContainerLogger(),  methodName, ex);
      }
      // A null result from the container is a non-error case and becomes an empty array. Callers
      // never receive null.
      if( null == md)
      {
        returnValue = new XPNamedValue[0]; //empty array instead of null
      }
      else
      {
        returnValue = container.GetMetaData(aFilter).toArray();
      }
      if(OpenLogHelper.IsVerboseLogging())
        GetContainerLogger().Debug("GetMetaData returnValue contains {0}  name:value pair(s)", returnValue.length);
      return returnValue;
    }
    finally
    {
      GetContainerLogger().PerformanceEnd( methodName, startTime);  
      GetContainerLogger().FunctionEnd( methodName);  
    }
  }

  /**
   * initialize the handler by passing in the datasource info and crawler info
   *  both as a set of name-value pair.
   */
  public void Initialize( XPNamedValue[] dsInfo, XPNamedValue[] cInfo )
  throws XPServiceException
  {

    String methodName = "Initialize";
    if(OpenLogHelper.IsVerboseLogging())
    {
      XPStringBuilder buf = new XPStringBuilder("Initialize args datasourceInfo=");
      buf.Append(ObjectArrayToString(dsInfo));
      buf.Append(" \ncrawlerInfo=");
      buf.Append(ObjectArrayToString(cInfo));
      GetProviderLogger().FunctionBegin( buf.ToString());
    }
    else
      GetProviderLogger().FunctionBegin( "Initialize");
    long startPerformance = GetProviderLogger().PerformanceBegin();                  
    try
    {
      // cwslogger collects the implementation's messages, and GetLogEntries returns them.
      impl.Initialize(dsInfo, cInfo, cwslogger);
    }
    catch(Exception ex)
    {
      LogAndRethrow(GetProviderLogger(),  methodName,  ex);
    }
    finally
    {
      GetProviderLogger().PerformanceEnd("Initialize", startPerformance);
      GetProviderLogger().FunctionEnd("Initialize");
    }
  }

  /**
   * get the next group entries, at most nMaxReturns per call
   */
  public XPACLEntry[] ListGroups( int nMaxReturns ) throws XPServiceException
  {
    XPACLEntry[] returnArray = null;
    boolean nonExceptionReturn = false;
    String methodName = "ListGroups";
    if( OpenLogHelper.IsVerboseLogging())
      GetContainerLogger().FunctionBegin( methodName + " arg nMaxReturns=" + nMaxReturns);  
    else
      GetContainerLogger().FunctionBegin( methodName);  
    long startPerf = GetContainerLogger().PerformanceBegin();
    try
    {
      // first, make sure that the container is valid
      assertValidContainer(methodName);

      // now, if the container cache is NULL, go ahead and look for them now
      // (this is the only time we ever make this call)
      if(null == groupCache)
      {
        XPACLEntry[] aGroups = null;
        try
        {
          // Fetched only while groupCache is null, which means once per attach.
          aGroups = container.ListGroups(); //will not return null - will throw exception on failure
        }
        catch(Exception ex)
        {
          LogAndRethrow(GetContainerLogger(),  methodName,  ex);
        }
        groupCache = new XPArrayList(aGroups.length);
        for(int i = 0; i < aGroups.length; i++)
        {
          groupCache.Add(aGroups[i]);
        }
      }

      //
      // now go to the container cache and snag the first x container (unless
      // if the maxContainers is less than this, which case, we'll match the max
      //

      int num = nMaxReturns;

      // A non-positive count is rejected after the cache is filled.
      if(num <= 0)
      {
        XPServiceException ex = new XPServiceException("ListGroups: Number of requested groups must be positive but was " + nMaxReturns);
        GetContainerLogger().Error(ex, ex.GetMessage());
        throw ex;
      }

      // adjust the number, based on whether we have enough
      // if the maxContainers is greater than the current size, adjust it, accordingly
      if(num > groupCache.GetSize())
        num = groupCache.GetSize();
      // (the bounds checking code guarantees that we're now safe here)
      returnArray = new XPACLEntry[num];
      // Drains groups from the front. Once the cache is empty, each call returns a zero-length
      // array until the next attach.
      for(int i = 0; i < num; i++)
      {
        returnArray[i] = (XPACLEntry)groupCache.GetElement(0);
        groupCache.RemoveAt(0);
      }
      nonExceptionReturn = true;
      return returnArray;
    }
    finally
    {
      GetContainerLogger().PerformanceEnd(methodName, startPerf);              
      if(nonExceptionReturn && OpenLogHelper.IsVerboseLogging() && GetContainerLogger().IsFunctionEnabled() )
      {
        GetContainerLogger().FunctionEnd( methodName+ " returns " + ObjectArrayToString(returnArray));  
      }
      else
      {
        GetContainerLogger().FunctionEnd( methodName);  
      }
    }
  }

  /**
   * get the next user entries, at most nMaxReturns per call
   */
  public XPACLEntry[] ListUsers( int nMaxReturns ) throws XPServiceException
  {
    XPACLEntry[] returnArray = null;
    boolean nonExceptionReturn = false;
    String methodName = "ListUsers";
    if( OpenLogHelper.IsVerboseLogging())
      GetContainerLogger().FunctionBegin( methodName + " arg nMaxReturns=" + nMaxReturns);  
    else
      GetContainerLogger().FunctionBegin( methodName);  
    long startPerf = GetContainerLogger().PerformanceBegin();
    try
    {
      // first, make sure that the container is valid
      assertValidContainer(methodName);

      // now, if the container cache is NULL, go ahead and look for them now
      // (this is the only time we ever make this call)

      if(null == userCache)
      {
        XPACLEntry[] aUsers = null;
        try
        {
          // Fetched only while userCache is null, which means once per attach.
          aUsers = container.ListUsers();//will not return null - will throw exception on failure
        }
        catch(Exception ex)
        {
          LogAndRethrow(GetContainerLogger(),  methodName,  ex);
        }
        userCache = new XPArrayList(aUsers.length);
        for(int i = 0; i < aUsers.length; i++)
        {
          userCache.Add( aUsers[i]);
        }
      }

      //
      // now go to the container cache and snag the first x container (unless
      // if the maxContainers is less than this, which case, we'll match the max
      //

      int num = nMaxReturns;

      // A non-positive count is rejected after the cache is filled.
      if(num <= 0)
      {
        XPServiceException ex = new XPServiceException("ListUsers: Number of requested users must be positive but was " + nMaxReturns);
        GetContainerLogger().Error(ex, ex.GetMessage());
        throw ex;
      }

      // adjust the number, based on whether we have enough
      // if the maxContainers is greater than the current size, adjust it, accordingly
      if(num > userCache.GetSize())
        num = userCache.GetSize();

      // (the bounds checking code guarantees that we're now safe here)
      returnArray = new XPACLEntry[num];
      // Drains users from the front, the same way ListGroups drains groups.
      for(int i = 0; i < num; i++)
      {
        returnArray[i] = (XPACLEntry)userCache.GetElement(0);
        userCache.RemoveAt(0);
      }
      nonExceptionReturn = true;
      return returnArray;
    }
    finally
    {
      // The performance and end entries for this method are logged under the name "GetUsers", not
      // "ListUsers".
      GetContainerLogger().PerformanceEnd("GetUsers", startPerf);              
      if(nonExceptionReturn && OpenLogHelper.IsVerboseLogging() && GetContainerLogger().IsFunctionEnabled())
      {
        GetContainerLogger().FunctionEnd( "GetUsers returns " + ObjectArrayToString(returnArray));  
      }
      else
      {
        GetContainerLogger().FunctionEnd( "GetUsers");  
      }
    }
  }

  public void Shutdown() throws XPServiceException
  {
    long startPerformance = GetProviderLogger().PerformanceBegin();
    String methodName = "Shutdown";
    try
    {
      GetProviderLogger().FunctionBegin("Shutdown");
      // Any failure is logged and surfaces as a RuntimeException.
      impl.Shutdown();
    }
    catch(Exception ex)
    {
      LogAndRethrow(GetProviderLogger(),  methodName, ex);
    }
    finally
    {
      GetProviderLogger().PerformanceEnd("Shutdown", startPerformance);
      GetProviderLogger().FunctionEnd("Shutdown");
    }
  }
  
  /**
   * Created on first use. Its name includes containerProviderImplName as it is at that moment.
   */
  private IOKLogger GetProviderLogger()
  {
    if(_containerProviderLogger == null)
      _containerProviderLogger = OpenLogHelper.GetLogger("EDK Crawler Web Services",
                                                       new StringBuffer().append("(IContainerProvider) ").append(containerProviderImplName).toString());
    return _containerProviderLogger;
  }
  
  /**
   * Created once. The name comes from the container present on the first call: "null" if none is
   * attached yet. It is not renamed after a later attach.
   */
  private IOKLogger GetContainerLogger()
  {
    if(_containerLogger == null)
    {
      String containerImplName = container == null ? "null" : container.GetImplClassName();
      _containerLogger = OpenLogHelper.GetLogger("EDK Crawler Web Services",
                                               new StringBuffer().append("(IContainer) ").append(containerImplName).toString());
    }
    return _containerLogger;
  }

  /**
   * The log level follows the status code. NO_LONGER_EXISTS logs at Info, NOT_INITIALIZED at
   * Error, and any other code at Warn.
   */
  private void LogServiceExceptionFailureIn(IOKLogger logger, String functionName, XPServiceException xpse)
  {
    String msgFormat = "{0} failed, service exception {1} status code {2}";
    int statusCode = xpse.GetStatusCode();
    Object objStatusCode = new Integer(statusCode);
    if(statusCode==XPConstants.CWS_STATUS_NO_LONGER_EXISTS) //means the document or hierarchy has been deleted
      logger.Info(xpse, msgFormat, functionName, xpse.GetMessage(), objStatusCode); //not intrinsically a problem, informational level logging
    else if (statusCode==XPConstants.CWS_STATUS_NOT_INITIALIZED) //caused by a coding error
      logger.Error(xpse, msgFormat,  functionName ,xpse.GetMessage(), objStatusCode);
    else
      logger.Warn(xpse, msgFormat,  functionName ,xpse.GetMessage(), objStatusCode);
    
  }
  
  /**
   * Always throws. A RuntimeException is rethrown unchanged. A checked exception is wrapped, with
   * its cause kept.
   */
  private void LogAndRethrow(IOKLogger logger, String functionName, Exception e)
  {
    if(e instanceof XPServiceException)
      LogServiceExceptionFailureIn(logger, functionName, (XPServiceException)e);
    else
      logger.Error(e, "{0} failed, exception {1}", functionName, e.getMessage());
    RuntimeException rte;
    if(e instanceof RuntimeException)
      rte = (RuntimeException)e;
    else
    {
      String msg = e.getMessage();
      // A null or empty message is replaced with the class name, for example "Instance of
      // java.io.IOException was thrown."
      if(msg==null || msg.equals("")) 
        msg = "Instance of " + e.getClass().getName() + " was thrown.";
      rte = new RuntimeException(msg, e);
    }
    throw rte;
  }
  
  /**
   * Formats as count plus entries. For example, {"a", null} gives "(2) [ a \nnull ]", and a null
   * array gives "(null) ".
   */
  private String ObjectArrayToString(Object[] entries)
  {
    XPStringBuilder buf = new XPStringBuilder();
    if(entries==null)
      buf.Append("(null) ");
    else
    {
      buf.Append("(");
      buf.Append(entries.length);
      buf.Append(") [ ");
      for(int iEach=0;iEach < entries.length;iEach++)
      {
        buf.Append(entries[iEach]==null? "null" : entries[iEach].toString());
        buf.Append(' ');
        if(iEach<entries.length-1)
          buf.Append('\n');
      }
      buf.Append("]");      
    }
    return buf.toString();
  }
  
  private String CWSStatusCodeToString(int code)
  {
    if(code==XPConstants.CWS_STATUS_ACCESS_DENIED)
      return "Access denied";
    if(code==XPConstants.CWS_STATUS_NO_LONGER_EXISTS)  
      return "No longer exists";
    if(code==XPConstants.CWS_STATUS_NOT_INITIALIZED)
      return "Not initialized";
    if(code==XPConstants.CWS_STATUS_OK)
      return "OK";
    if(code==XPConstants.CWS_STATUS_TEMP_UNAVAILABLE)
      return "Temporarily unavailable";
    // An unknown code such as 7 gives "7 is not a known CWS status code".
    return ""+code+" is not a known CWS status code";
  }
}
