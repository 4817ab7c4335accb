/*
 * Wraps a document provider implementation so each call gets begin/end, performance and failure
 * logging, and turns failures into logged exceptions. Calls are meant to run in order: Initialize
 * passes data source info to the implementation, AttachToDocument binds a document and records its
 * location, locale and signature, and GetMetaData decides between DocFetch and a direct indexing
 * URL. GetDocument then reads the DocFetch flag, file name and indexing URL that GetMetaData
 * stored. With DocFetch, the document is copied to a uniquely named temp file whose URL is
 * returned. ListUsers and ListGroups page through ACL entries cached per attached document, and
 * Shutdown deletes the temp files before shutting the implementation down.
 */
package com.lansadex.remote.crawler.xp;

import com.lansadex.openfoundation.io.XPFile;
import com.lansadex.openfoundation.io.XPFileInputStream;
import com.lansadex.openfoundation.io.XPFileOutputStream;
import com.lansadex.openfoundation.io.XPIOException;
import com.lansadex.openfoundation.util.IXPEnumerator;
import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openfoundation.util.XPRandom;
import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.openfoundation.web.XPHttpUtility;
import com.lansadex.openkernel.log.IOKLogger;
import com.lansadex.remote.XPConstants;
import com.lansadex.remote.crawler.NativeDocumentProvider;
import com.lansadex.remote.util.xp.OpenLogHelper;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

public class XPDocumentProvider implements IXPSOAPDocumentProvider
{
  /**
   * Implementation that does the real work; every public call here forwards to it or to the
   * document it returned.
   */
  private IXPOODocumentProvider m_impl;

  /**
   * Document returned by the last successful AttachToDocument; null until then, and
   * assertValidDocument rejects document calls while it is null.
   */
  private IXPDocument document;

  /**
   * Collects messages the implementation logs after receiving it in Initialize; GetLogEntries
   * drains it and AttachToDocument clears it.
   */
  private XPCWSLogger m_cwslogger;

  /**
   * Remaining user ACL entries for the attached document; null means not yet fetched, and entries
   * are removed from the front as they are handed out.
   */
  private XPArrayList m_userCache;

  private XPArrayList m_groupCache;

  /**
   * Location, locale and signature from the last successful attach, later URL-encoded into the
   * DocFetch click-through URL.
   */
  private String m_DocLocation;

  private String m_Locale;

  private String m_Signature;

  private String m_FileName;

  private String m_IndexURL;

  /**
   * Set by GetMetaData and read by GetDocument and Shutdown; it stays false if GetMetaData was
   * never called, so GetDocument then returns m_IndexURL.
   */
  private boolean m_UseDocFetch;

  private String m_docFetchURL;

  /**
   * Directory for temp copies and the URL prefix that serves them; both must be non-null for
   * GetDocument to use DocFetch.
   */
  private String m_indexFilePath;

  private String m_indexURLPrefix;

  /**
   * Most recent temp copy; GetDocument deletes it before making the next one, and Shutdown deletes
   * it again.
   */
  private XPFile m_tempFile;

  /**
   * Copy buffer size: 10 * 4096 = 40960 bytes per read.
   */
  private int BUFFER_SIZE = 10 * 4096;

  /**
   * Uses the given provider directly; the DocFetch URL, index path and prefix stay null, so
   * DocFetch metadata fails in GetMetaData with "No DocFetch servlet or server page specified".
   */
  public XPDocumentProvider(IXPOODocumentProvider cwsImpl)
  {
    m_cwslogger = new XPCWSLogger();
    m_impl = cwsImpl;

    implName = cwsImpl.getClass().getName();
  }

  /**
   * Full paths of every temp file GetDocument has created, kept so Shutdown can delete any that
   * still exist.
   */
  private XPArrayList m_ArrayList = new XPArrayList();

  private IOKLogger _documentProviderLogger;

  private String implName;

  private IOKLogger _documentLogger;

  /**
   * Wraps an arbitrary object in NativeDocumentProvider and records the DocFetch settings;
   * implName takes the wrapped object's class, so the provider logger is named after it rather
   * than the wrapper.
   */
  public XPDocumentProvider(Object cwsImpl, String docFetchURL, String indexFilePath, String indexURLPrefix)
      throws XPServiceException
  {
    implName = cwsImpl.getClass().getName();
    m_cwslogger = new XPCWSLogger();
    m_docFetchURL = docFetchURL;
    m_indexFilePath = indexFilePath;
    m_indexURLPrefix = indexURLPrefix;
    m_impl = new NativeDocumentProvider(cwsImpl);
  }

  /**
   * In verbose mode every data source entry is logged on its own line; a null array is logged as
   * "null" and still passed on to the implementation.
   */
  public void Initialize(XPNamedValue[] dsInfo) throws XPServiceException
  {
    long startPerf = GetProviderLogger().PerformanceBegin();
    String methodName = "Initialize";
    try
    {
      if (OpenLogHelper.IsVerboseLogging() && GetProviderLogger().IsFunctionEnabled())
      {
        XPStringBuilder argBuf = new XPStringBuilder("Initialize, arg datasourceInfo = [ ");
        if (null == dsInfo) {
          argBuf.Append("null");
        }
        else
        {
          for (int valueIndex = 0; valueIndex < dsInfo.length; valueIndex++) {
            argBuf.Append(dsInfo[valueIndex] == null ? "null" : dsInfo[valueIndex].toString());
            argBuf.Append(' ');
            if (valueIndex < dsInfo.length - 1) {
              argBuf.Append('\n');
            }
          }
        }
        argBuf.Append("]");
        GetProviderLogger().FunctionBegin(argBuf.toString());
      }
      else
      {
        GetProviderLogger().FunctionBegin(methodName);
      }
      // The implementation receives m_cwslogger here, which is how its messages later reach
      // GetLogEntries.
      m_impl.Initialize(dsInfo, m_cwslogger);
    }
    catch (XPServiceException xpse)
    {
      LogServiceExceptionFailureIn(GetProviderLogger(), methodName, xpse);
      throw xpse;
    }
    catch (Exception ex)
    {
      LogAndRethrow(GetProviderLogger(), methodName, ex);
    }
    finally
    {
      GetProviderLogger().PerformanceEnd(methodName, startPerf);
      GetProviderLogger().FunctionEnd(methodName);
    }
  }

  /**
   * Returns the collected messages and empties the logger, so a second call right after returns
   * only messages logged in between.
   */
  public String[] GetLogEntries() throws XPServiceException
  {
    String[] sLogMsgs = m_cwslogger.GetAllMessages();
    m_cwslogger.Clear();
    return sLogMsgs;
  }

  /**
   * Returns CWS_STATUS_OK on success, or the exception's status code when the implementation
   * throws an XPServiceException with a positive code; other failures are logged and thrown.
   */
  public int AttachToDocument(String sDocumentLocation, String Locale, String Signature)
      throws XPServiceException
  {
    long startPerf = GetProviderLogger().PerformanceBegin();
    boolean nonExceptionReturn = false;
    String methodName = "AttachToDocument";
    if (OpenLogHelper.IsVerboseLogging() && GetProviderLogger().IsFunctionEnabled())
    {
      XPStringBuilder functionBeginBuf = new XPStringBuilder("AttachToDocument args sDocumentLocation=");
      functionBeginBuf.Append(sDocumentLocation);
      functionBeginBuf.Append(" \nLocale=");
      functionBeginBuf.Append(Locale);
      functionBeginBuf.Append(" \nSignature=");
      functionBeginBuf.Append(Signature);
      GetProviderLogger().FunctionBegin(functionBeginBuf.ToString());
    }
    else
    {
      GetProviderLogger().FunctionBegin(methodName);
    }
    // The caches belong to the previous document, so they are dropped before the attach; ListUsers
    // and ListGroups refetch on their next call.
    m_userCache = null;
    m_groupCache = null;

    int returnValue = XPConstants.CWS_STATUS_OK;
    try
    {
      document = m_impl.AttachToDocument(sDocumentLocation, Locale, Signature);
      m_DocLocation = sDocumentLocation;
      m_Locale = Locale;
      m_Signature = Signature;

      returnValue = XPConstants.CWS_STATUS_OK;
      nonExceptionReturn = true;
      return returnValue;
    }
    catch (XPServiceException ex)
    {
      // A positive status code is a status to report, not an error: for example a code of
      // CWS_STATUS_ACCESS_DENIED is returned as the value and the stored location, locale and
      // signature keep their earlier values.
      if (ex.GetStatusCode() > 0)
      {
        returnValue = ex.GetStatusCode();
        nonExceptionReturn = true;
        return returnValue;
      }
      LogServiceExceptionFailureIn(GetProviderLogger(), methodName, ex);
      throw ex;
    }
    catch (Exception nativeException)
    {
      LogAndRethrow(GetProviderLogger(), methodName, nativeException);
    }
    finally
    {
      // Messages the implementation logged during the attach are discarded here whatever the
      // outcome, so they never appear in GetLogEntries.
      m_cwslogger.Clear();
      GetProviderLogger().PerformanceEnd(methodName, startPerf);
      if (OpenLogHelper.IsVerboseLogging() && nonExceptionReturn)
      {
        XPStringBuilder functionEndBuf = new XPStringBuilder("AttachToDocument return value = ");
        functionEndBuf.Append(returnValue);
        functionEndBuf.Append(" (");
        functionEndBuf.Append(CWSStatusCodeToString(returnValue));
        functionEndBuf.Append(')');
        GetProviderLogger().FunctionEnd(functionEndBuf.ToString());
      }
      else
      {
        GetProviderLogger().FunctionEnd(methodName);
      }
    }
    // Never reached: LogAndRethrow always throws.
    return 0;
  }

  /**
   * Gives the end-of-call log a readable status name; an unrecognised code such as 42 becomes "42
   * is not a known CWS status code".
   */
  private String CWSStatusCodeToString(int code)
  {
    if (code == XPConstants.CWS_STATUS_ACCESS_DENIED) {
      return "Access denied";
    }
    if (code == XPConstants.CWS_STATUS_NO_LONGER_EXISTS) {
      return "No longer exists";
    }
    if (code == XPConstants.CWS_STATUS_NOT_INITIALIZED) {
      return "Not initialized";
    }
    if (code == XPConstants.CWS_STATUS_OK) {
      return "OK";
    }
    if (code == XPConstants.CWS_STATUS_TEMP_UNAVAILABLE) {
      return "Temporarily unavailable";
    }
    return new StringBuffer().append("").append(code).append(" is not a known CWS status code").toString();
	}

  /**
   * Hands out up to nMaxReturns user entries per call from a list fetched once per attached
   * document; with 5 users and nMaxReturns 2, successive calls return 2, 2, 1, then empty arrays
   * until the next AttachToDocument.
   */
  public XPACLEntry[] ListUsers(int nMaxReturns) throws XPServiceException
  {
    long startPerf = GetDocumentLogger().PerformanceBegin();
    boolean nonExceptionReturn = false;
    XPACLEntry[] returnArray = null;
    String methodName = "ListUsers";

    if (OpenLogHelper.IsVerboseLogging())
      GetDocumentLogger().FunctionBegin(new StringBuffer().append("ListUsers arg nMaxReturns=").append(nMaxReturns)
          .toString());
    else {
      GetDocumentLogger().FunctionBegin(methodName);
    }
    try
    {
      assertValidDocument(methodName);
      // The list is fetched only on the first call after an attach; after it is used up the cache
      // is an empty list, not null, so it is not fetched again.
      if (null == m_userCache) {
        XPACLEntry[] aUsers = document.ListUsers();

        m_userCache = new XPArrayList(aUsers.length);
        for (int i = 0; i < aUsers.length; i++) {
          m_userCache.Add(aUsers[i]);
        }
      }
      // The count is checked only after the cache is filled, so a first call with 0 still fetches
      // the users before throwing.
      int num = nMaxReturns;
      if (num <= 0) {
        XPServiceException nonPositiveUsers = new XPServiceException("Number of requested users must be positive.");
        nonExceptionReturn = false;
        throw nonPositiveUsers;
      }
      // Clamp to what is left; for example nMaxReturns 10 with 3 cached entries gives an array of
      // 3.
      if (num > m_userCache.GetSize()) {
        num = m_userCache.GetSize();
      }
      returnArray = new XPACLEntry[num];
      // Takes from the front so entries come out in the order the document listed them, and each
      // entry is returned once.
      for (int i = 0; i < num; i++) {
        returnArray[i] = ((XPACLEntry)m_userCache.GetElement(0));
        m_userCache.RemoveAt(0);
      }
      nonExceptionReturn = true;
      return returnArray;
    }
    catch (XPServiceException xpse) {
      LogServiceExceptionFailureIn(GetDocumentLogger(), methodName, xpse);
      throw xpse;
    }
    catch (Exception nativeException) {
      LogAndRethrow(GetDocumentLogger(), methodName, nativeException);
    } finally {
      GetDocumentLogger().PerformanceEnd(methodName, startPerf);

      if ((!nonExceptionReturn) || (!OpenLogHelper.IsVerboseLogging()) || (!GetDocumentLogger().IsFunctionEnabled())) {
        GetDocumentLogger().FunctionEnd(methodName);
      }
      else {
        XPStringBuilder functionEndBuf = new XPStringBuilder("ListUsers return =  ");

        if (null == returnArray) {
          functionEndBuf.Append("null");
        }
        else {
          functionEndBuf.Append("(");
          functionEndBuf.Append(returnArray.length);
          functionEndBuf.Append(") [");

          for (int valueIndex = 0; valueIndex < returnArray.length; valueIndex++) {
            functionEndBuf.Append(returnArray[valueIndex] == null ? "null" : returnArray[valueIndex].toString());

            functionEndBuf.Append(' ');
            if (valueIndex < returnArray.length - 1) {
              functionEndBuf.Append('\n');
            }
          }
          functionEndBuf.Append("]");
        }

        GetDocumentLogger().FunctionEnd(functionEndBuf.toString());
      }
    }

    return null;
  }

  /**
   * Works like ListUsers on a separate group cache; XPServiceException and other exceptions pass
   * straight out after the finally block logs the end of the call.
   */
  public XPACLEntry[] ListGroups(int nMaxReturns)
    throws XPServiceException
  {
    XPACLEntry[] returnArray = null;
    boolean nonExceptionReturn = false;
    String methodName = "ListGroups";

    long startPerf = GetDocumentLogger().PerformanceBegin();
    if (OpenLogHelper.IsVerboseLogging())
      GetDocumentLogger().FunctionBegin(new StringBuffer().append("ListGroups arg nMaxReturns=").append(nMaxReturns)
          .toString());
    else {
      GetDocumentLogger().FunctionBegin(methodName);
    }
    try
    {
      assertValidDocument(methodName);
      if (null == m_groupCache) {
        XPACLEntry[] aGroups = document.ListGroups();

        m_groupCache = new XPArrayList(aGroups.length);
        for (int i = 0; i < aGroups.length; i++) {
          m_groupCache.Add(aGroups[i]);
        }
      }
      int num = nMaxReturns;
      if (num <= 0) {
        throw new XPServiceException("Number of requested groups must be positive.");
      }
      if (num > m_groupCache.GetSize()) {
        num = m_groupCache.GetSize();
      }
      returnArray = new XPACLEntry[num];
      for (int i = 0; i < num; i++) {
        returnArray[i] = ((XPACLEntry)m_groupCache.GetElement(0));
        m_groupCache.RemoveAt(0);
      }
      nonExceptionReturn = true;
    } finally {
      GetDocumentLogger().PerformanceEnd(methodName, startPerf);

      if ((!OpenLogHelper.IsVerboseLogging()) || (!GetDocumentLogger().IsFunctionEnabled()) || (!nonExceptionReturn))
      {
        GetDocumentLogger().FunctionEnd(methodName);
      }
      else {
        XPStringBuilder argBuf = new XPStringBuilder("ListGroups return = ");
        if (returnArray == null) {
          argBuf.Append("null");
        }
        else
        {
          argBuf.Append("(");
          argBuf.Append(returnArray.length);
          argBuf.Append(") [");
          for (int valueIndex = 0; valueIndex < returnArray.length; valueIndex++) {
            argBuf.Append(returnArray[valueIndex] == null ? "null" : returnArray[valueIndex].toString());
            argBuf.Append(' ');
          }
          argBuf.Append("]");
        }
        GetDocumentLogger().FunctionEnd(argBuf.toString());
      }
    }

    return returnArray;
  }

  /**
   * Fetches the document's metadata and checks it can be indexed: DocFetch needs the DocFetch URL
   * from the constructor, otherwise the metadata must carry both an indexing URL and a
   * click-through URL.
   */
  public XPNamedValue[] GetMetaData(String[] aFilter)
    throws XPServiceException
  {
    long startPerf = GetDocumentLogger().PerformanceBegin();
    boolean nonExceptionReturn = false;
    XPNamedValue[] returnArray = null;
    String methodName = "GetMetaData";
    if ((OpenLogHelper.IsVerboseLogging()) && (GetDocumentLogger().IsFunctionEnabled()))
    {
      if (null == aFilter) {
        GetDocumentLogger().FunctionBegin("GetMetaData args aFilter = null");
      }
      else
      {
        XPStringBuilder argBuf = new XPStringBuilder("GetMetadata args aFilter = { ");
        argBuf.Append("(");
        argBuf.Append(aFilter.length);
        argBuf.Append(") [ ");
        for (int argNum = 0; argNum < aFilter.length; argNum++) {
          if (null == aFilter[argNum]) {
            argBuf.Append("null");
          } else {
            argBuf.Append('"');
            argBuf.Append(aFilter[argNum]);
            argBuf.Append('"');
          }
          argBuf.Append(' ');
          if (argNum < aFilter.length - 1) {
            argBuf.Append('\n');
          }
        }
        argBuf.Append(" ] }");
        GetDocumentLogger().FunctionBegin(argBuf.ToString());
      }
    }
    else {
      GetDocumentLogger().FunctionBegin(methodName);
    }
    try
    {
      assertValidDocument(methodName);
      XPMetaData md = document.GetMetaData(aFilter);
      if (null == md) {
        XPServiceException noMetaData = new XPServiceException("No metadata returned");
        GetDocumentLogger().Error(noMetaData, "GetMetaData: implementation returned null metadata");
        throw noMetaData;
      }

      // These values are kept for GetDocument, so this call must come before it for the same
      // document.
      m_UseDocFetch = md.getUseDocFetch();
      m_FileName = md.getFileName();
      if (m_UseDocFetch) {
        if (null == m_docFetchURL) {
          throw new XPServiceException("No DocFetch servlet or server page specified");
        }
        // The click-through URL takes the form
        // docFetchURL?path=...&locale=...&contentType=...&signature=...&IEFile=..., each value
        // UTF-8 URL-encoded, and replaces whatever click-through URL the metadata held.
        XPStringBuilder clickThroughURL = new XPStringBuilder();
        clickThroughURL.Append(m_docFetchURL); clickThroughURL.Append("?path=");
        clickThroughURL.Append(XPHttpUtility.UrlEncode(m_DocLocation, "UTF-8")); 
        clickThroughURL.Append("&locale=");
        clickThroughURL.Append(XPHttpUtility.UrlEncode(m_Locale, "UTF-8")); 
        clickThroughURL.Append("&contentType=");
        clickThroughURL.Append(XPHttpUtility.UrlEncode(md.getContentType(), "UTF-8"));
        clickThroughURL.Append("&signature=");
        clickThroughURL.Append(XPHttpUtility.UrlEncode(m_Signature, "UTF-8")); 
        clickThroughURL.Append("&IEFile=");
        clickThroughURL.Append(XPHttpUtility.UrlEncode(m_FileName, "UTF-8"));

        md.setClickThroughURL(clickThroughURL.ToString());
      }
      else {
        // Without DocFetch, the implementation's own indexing URL is what GetDocument later
        // returns, so it is checked now.
        m_IndexURL = md.getIndexingURL();
        if (null == m_IndexURL) {
          throw new XPServiceException("No URL for crawl-time indexing specified");
        }
        if (null == md.getClickThroughURL()) {
          throw new XPServiceException("No URL for clickthrough specified");
        }
      }
      // Converted after the click-through URL is set, so the DocFetch URL is part of the returned
      // values.
      returnArray = md.toArray();
      nonExceptionReturn = true;
      return returnArray;
    }
    catch (XPServiceException ex)
    {
      LogServiceExceptionFailureIn(GetDocumentLogger(), methodName, ex);
      throw ex;
    }
    catch (Exception eNative)
    {
      LogAndRethrow(GetDocumentLogger(), methodName, eNative);
    }
    finally
    {
      GetDocumentLogger().PerformanceEnd(methodName, startPerf);
      if (nonExceptionReturn && OpenLogHelper.IsVerboseLogging() && 
        GetDocumentLogger().IsFunctionEnabled()) {
        XPStringBuilder argBuf = new XPStringBuilder("GetMetaData return = ");
        if (null == returnArray) {
          argBuf.Append("null");
        } else {
          argBuf.Append("(");
          argBuf.Append(returnArray.length);
          argBuf.Append(") [");
          for (int valueIndex = 0; valueIndex < returnArray.length; valueIndex++) {
            argBuf
              .Append(
              (returnArray[valueIndex] == null) ? "null" : returnArray[valueIndex]
              .toString());
            argBuf.Append(' ');
            if (valueIndex < returnArray.length - 1) {
              argBuf.Append('\n');
            }
          }
          argBuf.Append("]");
        }
        GetDocumentLogger().FunctionEnd(argBuf.toString());
      } else {
        GetDocumentLogger().FunctionEnd(methodName);
      }
    }
    return null;
  }

  /**
   * Forwards to the attached document; retValue starts empty so the verbose end log has a value to
   * print even on failure paths.
   */
  public String GetDocumentSignature()
    throws XPServiceException
  {
    boolean nonExceptionReturn = false;
    String retValue = "";

    long startPerf = GetDocumentLogger().PerformanceBegin();
    String methodName = "GetDocumentSignature";
    GetDocumentLogger().FunctionBegin(methodName);
    try
    {
      assertValidDocument(methodName);
      retValue = document.GetDocumentSignature();
      nonExceptionReturn = true;
      return retValue;
    }
    catch (XPServiceException xpse)
    {
      LogServiceExceptionFailureIn(GetDocumentLogger(), methodName, xpse);
      throw xpse;
    }
    catch (Exception ex)
    {
      LogAndRethrow(GetDocumentLogger(), methodName, ex);
    }
    finally
    {
      GetDocumentLogger().PerformanceEnd(methodName, startPerf);
      if (nonExceptionReturn && OpenLogHelper.IsVerboseLogging())
        GetDocumentLogger().FunctionEnd(new StringBuffer().append("GetDocumentSignature returns ").append(retValue)
            .toString());
      else
        GetDocumentLogger().FunctionEnd(methodName);
    }
    return null;
  }

  /**
   * Returns the URL the indexer should fetch: with DocFetch, a URL to a fresh temp copy of the
   * document under the index URL prefix; otherwise the indexing URL stored by GetMetaData.
   */
  public String GetDocument()
    throws XPServiceException
  {
    boolean nonExceptionReturn = false;
    String retValue = "";

    long startPerf = GetDocumentLogger().PerformanceBegin();
    try {
      GetDocumentLogger().FunctionBegin("GetDocument");
      if (m_UseDocFetch) {
        GetDocumentLogger().Debug("GetDocument: using DocFetch");
        assertValidDocument("GetDocument with DocFetch");
        // Both the index directory and the URL prefix are needed: one to write the copy, the other
        // to build its URL.
        if ((null != m_indexFilePath) && (null != m_indexURLPrefix)) {
          try {
            // Only one temp copy is live per provider; the previous one is removed before a new
            // name is chosen.
            if (null != m_tempFile) {
              m_tempFile.Delete();
            }

            XPFile orig = null;
            try {
              orig = new XPFile(document.GetDocument());
            }
            catch (XPServiceException xpseFromImpl) {
              LogServiceExceptionFailureIn(GetDocumentLogger(), "GetDocument", xpseFromImpl);
              throw xpseFromImpl;
            }
            catch (Exception ex) {
              LogAndRethrow(GetDocumentLogger(), "GetDocument", ex);
              return null;
            }
            XPFile indexDir = new XPFile(m_indexFilePath);
            XPRandom wheel = new XPRandom();
            // pick an eight-digit temp file name that is not yet taken
            do
            {
              // Masking with 2147483647 clears the sign bit so the remainder is non-negative, and
              // the result lies in 10000000 to 99999999; for example NextInt returning -5 gives
              // 2147483643, remainder 77483643, name 87483643.bin.
              int unique = ((wheel.NextInt() & 2147483647) % 90000000 + 10000000);
              m_tempFile = new XPFile(new StringBuffer().append(m_indexFilePath).append('/').append(
                XPConvert.ToString(unique)).append(".bin").toString());
            }
            while (m_tempFile.Exists());

            // Creates the file empty right away, claiming the chosen name before the copy starts.
            XPFileOutputStream tmpOut = new XPFileOutputStream(m_tempFile.GetFullPath());
            tmpOut.Close();

            GetDocumentLogger().Debug("GetDocument: DocFetch streaming file {0} to tempfile {1}", orig.GetFullPath(), m_tempFile.GetFullPath());

            XPFileInputStream input = new XPFileInputStream(orig.GetFullPath());
            try {
              XPFileOutputStream output = new XPFileOutputStream(m_tempFile.GetFullPath());
              try {
                byte[] buf = new byte[BUFFER_SIZE];
                int bytesRead;
                while ((bytesRead = input.Read(buf)) != -1) {
                  output.Write(buf, 0, bytesRead);
                }
              } finally {
                output.Close();
              }
            } finally {
              input.Close();
            }
            // Recorded even though the next call deletes this file, so Shutdown's sweep covers
            // every copy made.
            m_ArrayList.Add(m_tempFile.GetFullPath());
          } catch (XPIOException e) {
            String msg = new StringBuffer().append("GetDocument DocFetch error: ").append(e.GetMessage()).toString();
            XPServiceException xpse = new XPServiceException(msg);
            GetDocumentLogger().Error(e, msg);
            throw xpse;
          }
          // URL of the copy: prefix, "/", temp file name, then the encoded original file name,
          // such as prefix/87483643.bin?IEFile=report.doc.
          XPStringBuilder sb = new XPStringBuilder();
          sb.Append(m_indexURLPrefix);
          sb.Append("/");
          sb.Append(m_tempFile.GetName());
          sb.Append("?IEFile=");
          sb.Append(XPHttpUtility.UrlEncode(m_FileName, "UTF-8"));
          retValue = sb.ToString();
          nonExceptionReturn = true;
          return retValue;
        }
        XPServiceException noIndexPath = new XPServiceException("No temporary indexing file location given");
        GetDocumentLogger().Error(noIndexPath, "GetDocument fails: no temporary indexing file location given");
        throw noIndexPath;
      }GetDocumentLogger().Debug("GetDocument: handled by EDK without DocFetch");
      // nonExceptionReturn stays false on this path, so the end log shows only the method name,
      // not the URL.
      retValue = m_IndexURL;
      return retValue;
    }
    finally {
      GetDocumentLogger().PerformanceEnd("GetDocument", startPerf);
      if (nonExceptionReturn && OpenLogHelper.IsVerboseLogging())
        GetDocumentLogger().FunctionEnd(new StringBuffer().append("GetDocument returns indexing url=").append(retValue)
            .toString());
      else
        GetDocumentLogger().FunctionEnd("GetDocument");
    }
  }

  /**
   * Removes the temp copies, then shuts the implementation down; a failure while deleting files is
   * thrown as a RuntimeException before the implementation's Shutdown runs.
   */
  public void Shutdown()
    throws XPServiceException
  {
    long startPerformance = GetProviderLogger().PerformanceBegin();
    GetProviderLogger().FunctionBegin("Shutdown");
    // Checks m_tempFile as well, so copies are cleaned up even if a later GetMetaData turned
    // DocFetch off.
    if (m_UseDocFetch || null != m_tempFile)
    {
      try {
        GetProviderLogger().Debug("Shutdown: Clearing EDK DocFetch file cache");
        if (null != m_tempFile) {
          m_tempFile.Delete();
        }
        IXPEnumerator fileEnum = m_ArrayList.GetEnumerator();
        while (fileEnum.MoveNext()) {
          String filePath = (String)fileEnum.GetCurrent();
          XPFile xpFile = new XPFile(filePath);
          if (xpFile.Exists()) {
            xpFile.Delete();
          }
        }
        // The list is dropped once its files are deleted.
        m_ArrayList = null;
      } catch (Exception e) {
        String msg = new StringBuffer().append("Document Shutdown: Error clearing EDK DocFetch cache: ").append(e.getMessage()).toString();
        RuntimeException rte = new RuntimeException(msg, e);
        GetProviderLogger().Error(e, msg);
        throw rte;
      }
    }
    try
    {
      m_impl.Shutdown();
    }
    catch (XPServiceException e)
    {
      LogServiceExceptionFailureIn(GetProviderLogger(), "Shutdown", e);
      throw e;
    }
    catch (Exception ex)
    {
      LogAndRethrow(GetProviderLogger(), "Shutdown", ex);
    }
    finally
    {
      GetProviderLogger().PerformanceEnd("Shutdown", startPerformance);
      GetProviderLogger().FunctionEnd("Shutdown");
    }
  }

  /**
   * Guards every document-level call; the message names the caller, for example "Call to ListUsers
   * without a valid document".
   */
  private void assertValidDocument(String documentMethodName) throws XPServiceException
  {
    if (document == null) {
      XPServiceException ex = new XPServiceException(new StringBuffer().append("Call to ").append(documentMethodName).append(" without a valid document").toString());
      GetDocumentLogger().Error(ex, "{0}: {1}", documentMethodName, ex.getMessage());
      throw ex;
    }
	}

  /**
   * Created on first use and then reused; its name includes implName, set in both constructors.
   */
  private IOKLogger GetProviderLogger()
  {
    if (null == _documentProviderLogger)
    {
      IOKLogger logger = OpenLogHelper.GetLogger("EDK Crawler Web Services", 
        new StringBuffer().append("(IDocumentProvider) ").append(implName).toString());
      _documentProviderLogger = logger;
    }
    return _documentProviderLogger;
  }

  /**
   * Also created once: its name uses the document's implementation class at the first call, or
   * "null" if no document was attached yet, and keeps that name for later documents.
   */
  private IOKLogger GetDocumentLogger() {
    if (null == _documentLogger) {
      String documentImplName = null == document ? "null" : document.GetImplClassName();
      IOKLogger logger = OpenLogHelper.GetLogger("EDK Crawler Web Services", new StringBuffer().append("(IDocument) ").append(documentImplName).toString());
      _documentLogger = logger;
    }
    return _documentLogger;
  }

  /**
   * Log level follows the status code: CWS_STATUS_NO_LONGER_EXISTS is logged as Info,
   * CWS_STATUS_NOT_INITIALIZED as Error, and every other code as Warn.
   */
  private void LogServiceExceptionFailureIn(IOKLogger logger, String functionName, XPServiceException xpse) {
    String msgFormat = "{0} failed, service exception {1} status code {2}";
    int statusCode = xpse.GetStatusCode();
    Object objStatusCode = new Integer(statusCode);
    if (statusCode == XPConstants.CWS_STATUS_NO_LONGER_EXISTS) {
      logger.Info(xpse, msgFormat, functionName, xpse.GetMessage(), objStatusCode);
    }
    else if (statusCode == XPConstants.CWS_STATUS_NOT_INITIALIZED) {
      logger.Error(xpse, msgFormat, functionName, xpse.GetMessage(), objStatusCode);
    }
    else
      logger.Warn(xpse, msgFormat, functionName, xpse.GetMessage(), objStatusCode);
  }

  /**
   * Always throws: runtime exceptions are logged and rethrown as they are, and checked exceptions
   * are wrapped in a RuntimeException with the original as cause.
   */
  private void LogAndRethrow(IOKLogger logger, String functionName, Exception e)
  {
    if ((e instanceof XPServiceException))
      LogServiceExceptionFailureIn(logger, functionName, (XPServiceException)e);
    else {
      logger.Error(e, "{0} failed, exception {1}", functionName, e.getMessage());
    }
    RuntimeException rte;
    if ((e instanceof RuntimeException)) {
      rte = (RuntimeException)e;
    }
    else {
      String msg = e.getMessage();
      // A null or empty message is replaced by the exception class, for example "Instance of
      // java.io.IOException was thrown.", so the wrapper always has a message.
      if ((null == msg) || (msg.equals(""))) {
        msg = new StringBuffer().append("Instance of ").append(e.getClass().getName()).append(" was thrown.").toString();
      }
      rte = new RuntimeException(msg, e);
    }
    throw rte;
  }
}
