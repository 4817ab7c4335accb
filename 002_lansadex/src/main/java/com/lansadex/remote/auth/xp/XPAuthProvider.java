package com.lansadex.remote.auth.xp;

import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.openkernel.log.IOKLogger;
import com.lansadex.remote.auth.NativeAuthProvider;
import com.lansadex.remote.util.xp.OpenLogHelper;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 *  The basic auth provider implementation.  Implements the AWS calls
 *  available for the auth component and redirects them into the code
 *  implemented in the <code>IXPOOAuthProvider</code> interface.
 */
public class XPAuthProvider implements IXPSOAPAuthProvider {

   /**
    * Returned on every successful authentication; the FullName element is always left empty here.
    */
   private static final String AUTH_SUCCESS_RETVAL = "<UserInfo><FullName></FullName></UserInfo>";
   
   // An impl that is not an IXPOOAuthProvider is wrapped in a NativeAuthProvider.
   private String implName;
   IXPOOAuthProvider impl;
   
   private IOKLogger _logger;
   
   public XPAuthProvider(IXPOOAuthProvider awsImpl)
   {
     implName = awsImpl.getClass().getName();
     impl = awsImpl;
   }

   /**
    * An object not typed as IXPOOAuthProvider is wrapped in a NativeAuthProvider, but implName
    * records the wrapped object's class, not the wrapper's.
    */
   public XPAuthProvider(Object awsImpl) throws XPServiceException
   {
     implName = awsImpl.getClass().getName();
     impl = new NativeAuthProvider(awsImpl);
   }

  /**
   * Performs authentication.  On success returns XML <code>&lt;UserInfo>&lt;FullName>&lt;/FullName>&lt;/UserInfo></code>.<br>
   * On authentication failure with a non-zero status code, returns
   * <code>&lt;Fault&gt;[failureCode]&lt;/Fault&gt</code> where [failureCode]
   * is the status code, or the exception message for custom authentication failures.
   * In case of other errors, the exception is logged and rethrown as a <code>RuntimeException</code>.
   *
   * @param username the username to authenticate
   * @param password the password to authenticate
   * @param nameValuePairs information provided by the administrator, as configured in the Openscape Gateway console.
   * @return authentication result XML
   * @throws com.lansadex.remote.xp.XPServiceException
   */
  public String Authenticate(String username, String password,
                             XPNamedValue[] nameValuePairs) throws XPServiceException
  {
    String retValueToLog = "(none)";
    final String methodName = "Authenticate";
    long perfStartTime = 0;

    // Arguments are logged only in verbose mode. The password is never written, only whether it is
    // null, empty or present.
    if (OpenLogHelper.IsVerboseLogging() && GetLogger().IsFunctionEnabled() ) {
      XPStringBuilder logMsgBuf = new XPStringBuilder(methodName);
      logMsgBuf.Append(" args username=");
      logMsgBuf.Append(username);
      logMsgBuf.Append(" \npassword=");
      if (password == null) {
        logMsgBuf.Append("(null)");
      } else if (password.length() == 0) {
        logMsgBuf.Append("(empty)");
      } else {
        logMsgBuf.Append("(present, not logged)");
      }
      logMsgBuf.Append(" \nnameValuePairs=");
      if (nameValuePairs == null) {
        logMsgBuf.Append("(null)");
      } else {
        logMsgBuf.Append("(");
        logMsgBuf.Append(nameValuePairs.length);
        logMsgBuf.Append(") [");
        // Each pair goes on its own line, and null entries are logged as "null" rather than
        // failing.
        for (int valueIndex=0; valueIndex < nameValuePairs.length; valueIndex++) {
          logMsgBuf.Append(nameValuePairs[valueIndex] == null ? "null" : nameValuePairs[valueIndex].toString());
          logMsgBuf.Append(' ');
          if (valueIndex < nameValuePairs.length - 1) {
            logMsgBuf.Append('\n');
          }
        }
        logMsgBuf.Append("]");
      }
      GetLogger().FunctionBegin(logMsgBuf.toString());
    } else {
      GetLogger().FunctionBegin(methodName);
    }
    // PerformanceEnd in the finally block closes this timing on every path, including rethrows.
    perfStartTime = GetLogger().PerformanceBegin();

    try {
      impl.Authenticate(username, password, nameValuePairs);
      GetLogger().Debug("{0}: {1} successfully authenticated." , methodName, username);
      retValueToLog = AUTH_SUCCESS_RETVAL;
      return AUTH_SUCCESS_RETVAL;
    }
    catch (XPServiceException xpse) {
      int statusCode = xpse.GetStatusCode();
      // A non-zero status turns the failure into a returned Fault string. A zero status means an
      // interface problem and is logged and rethrown instead.
      if (statusCode != 0) {
        String fault = null;
        String errorMessage = null;
        // For -110 and -111 the Fault carries the exception message. Any other code is put in as a
        // number, e.g. -102 gives "<Fault>-102</Fault>".
        if (statusCode == -110 || statusCode == -111) {
          // Special Auth Code
          fault = new StringBuffer()
                  .append("<Fault>")
                  .append(xpse.GetMessage())
                  .append("</Fault>").toString();
          errorMessage = xpse.GetMessage();
        } else {
          fault = new StringBuffer()
                  .append("<Fault>")
                  .append(statusCode)
                  .append("</Fault>").toString();
          errorMessage = GetStringForExceptionCode(statusCode);
        }

        GetLogger().Warn("{0} failed for {1}, status {2}={3}", methodName, username,
                new Integer(statusCode), errorMessage);
        retValueToLog = fault;
        return fault;
      } else {
        LogAndRethrow(GetLogger(), methodName, xpse);
        // In theory we never get here, but the compiler doesn't know that,
        // hence this return.
        return null;
      }
    } catch (Exception e) {
      // Any other exception, including a RuntimeException from the implementation, is logged and
      // then rethrown.
      LogAndRethrow(GetLogger(), methodName, e);
      // In theory we never get here, but the compiler doesn't know that,
      // hence this return.
      return null;
    } finally {
      // If an exception escapes, retValueToLog is still "(none)" when the end of the call is
      // logged.
      GetLogger().PerformanceEnd("Authenticate", perfStartTime);
      if (OpenLogHelper.IsVerboseLogging()) {
        GetLogger().FunctionEnd(new StringBuffer().append(methodName).append(" returns ").append(retValueToLog).toString());
      } else {
        GetLogger().FunctionEnd(methodName);
      }
    }
  }

  /**
   * This text is used only for logging. Codes without a case here, such as -105 or positive
   * values, get a generic message containing the number.
   */
  private static String GetStringForExceptionCode(int statusCode)
  {
    if (statusCode == -109) {
      return "Account Expired";
    }
    if (statusCode == -108) {
      return "Account Locked";
    }
    if (statusCode == -100) {
      return "General Failure";
    }
    if (statusCode == -101) {
      return "Invalid Configuration";
    }
    if (statusCode == -102) {
      return "Invalid Username or Password";
    }
    if (statusCode == -103) {
      return "Password Expired";
    }
    if (statusCode == -104) {
      return "Password Must Change";
    }
    if (statusCode == -107) {
      return "Remote Server Unavailable";
    }
    if (statusCode == -106) {
      return "Remote Server Unreachable";
    }

    if (statusCode == -110) {
      return "Custom Authentication Failure";
    }
    if (statusCode == -111) {
      return "Custom Authentication Service Failure";
    }
    // unknown error codes just get the quick treatment here
    return new StringBuffer()
            .append("Error code ")
            .append(statusCode)
            .append(" not an auth exception code.")
            .toString();
  }
  /**
   * The logger is created on first use and cached. It relies on implName, which both constructors
   * set first.
   */
  private IOKLogger GetLogger()
  {
    if (_logger == null) {
      _logger = OpenLogHelper.GetLogger("EDK Auth Web Services",
              new StringBuffer().append("(IAuthProvider) ").append(implName).toString());
    }
    return _logger;
  }
  private void LogServiceExceptionFailureIn(IOKLogger logger, String functionName, XPServiceException xpse)
  {
    logger.Error(xpse, "{0} failed, service exception {1} status code {2}",
            functionName, xpse.GetMessage(), new Integer(xpse.GetStatusCode()));
  }
  /**
   * This method always throws. RuntimeExceptions are rethrown unchanged; others are wrapped with
   * the cause kept. A null or empty message is replaced by the class name.
   */
  private void LogAndRethrow(IOKLogger logger, String functionName, Exception e)
  {
    if (e instanceof XPServiceException) {
      LogServiceExceptionFailureIn(logger, functionName, (XPServiceException) e);
    } else {
      logger.Error(e, "{0} failed, exception {1}", functionName, e.getMessage());
    }
    RuntimeException rte;
    if (e instanceof RuntimeException) {
      rte = (RuntimeException) e;
    } else {
      String msg = e.getMessage();
      if (msg == null || msg.equals("")) {
        msg = new StringBuffer()
                .append("Instance of ")
                .append(e.getClass().getName())
                .append(" was thrown.")
                .toString();
      }
      rte = new RuntimeException(msg, e);
    }
    throw rte;
  }
}
