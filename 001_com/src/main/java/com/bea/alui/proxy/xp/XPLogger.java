package com.bea.alui.proxy.xp;

import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openfoundation.util.XPFormat;
import com.lansadex.openkernel.log.IOKLogger;
import com.lansadex.remote.portlet.xp.XPNotGatewayedException;
import com.lansadex.remote.util.xp.OpenLogHelper;

/**
 * Proxy XP Logging. This class wraps the logger obtained
 * from OpenLogHelper.
 *
 */
public class XPLogger implements IXPLogger {
	  private boolean verboseLogging = false;	
	  private IOKLogger logger;
	  Class logClass;
	  IXPProxyContext proxyCtx;
	  /**
	   * Static, so every XPLogger shares one OpenLogHelper category.
	   */
	  private static String logType = "IDK Proxy API";
	  private boolean loggingIsEnabled = true;
	  //default format string for logging
	  private String logFormat1Arg = "{0}";
	  //format string for logging with two args
	  private String logFormat2Args = "{0} {1}";
	  
	  /**
	   * Arguments: 0 user name, 1 user ID, 2 pagelet ID, 3 message pattern. E.g. "u1", "5", "12"
	   * gives "PageletID 12, UserID 5 = u1: {0}".
	   */
	  private static final String LOG_ID_FORMAT = "PageletID {2}, UserID {1} = {0}: {3}";

	  /**
	   * Creates a logger for the given class and proxy context. 
	   */
	  public XPLogger(Class logClass, IXPProxyContext ctx) {
		
		this.logClass = logClass; 
		proxyCtx = ctx;
	    // logCreation dereferences ctx, its request and environment, so none may be null.
	    logger =  OpenLogHelper.GetLogger(logType, logClass);
	    logCreation();
	  }

	  private boolean isLogging() {
	    return loggingIsEnabled;
	  }

	  /**
	   * Enables logging with XP object. 
	   */
	  public void enableLogging() {
	    // Only logException checks this flag; the other log methods write regardless.
	    loggingIsEnabled = true;
	  }

	  /**
	   * Disable logging with XP object. 
	   */
	  public void disableLogging() {
	    loggingIsEnabled = false;
	  }
	  

	  private void logCreation()  {
	    IXPProxyRequest pReq = proxyCtx.getProxyRequest();
	    IXPProxyUser user = pReq.getUser();
	    // Outside a gateway the plain formats stay and no creation message is written.
	    if (!pReq.getEnvironment().getType().getValue().equalsIgnoreCase(XPEnvironmentType.ENV_NONE)) {
	      String userName = user == null ? "(null)" : (user.getUserName() == null ? "(null)" : user.getUserName());
	      String userID = null;
      // Only this XPNotGatewayedException is caught; one from getUserName or getIdentifier escapes
      // the constructor.
      try {
        userID = user == null ? "(null)" : "" + user.getUserID();
      } catch (XPNotGatewayedException e) {
        userID = "(null)";
      }
	      String proxyID = "" + pReq.getIdentifier();
	      // Passing "{0}" as the fourth argument leaves a placeholder for each later message.
	      logFormat1Arg = XPFormat.Format(LOG_ID_FORMAT, new String[] { userName, userID, proxyID, "{0}" });
	      logFormat2Args = XPFormat.Format(LOG_ID_FORMAT, new String[] { userName, userID, proxyID, "{0} {1}" });
	      String messageContent = "New ProxyContext  with ID";
	      logger.Info(logFormat2Args, messageContent, proxyID);
	      if (OpenLogHelper.IsVerboseLogging()) {
	    	  logger.Debug(logFormat2Args, "Proxy Request Fields: ", pReq.toString());
	    	  logger.Debug(logFormat2Args, "Proxy User Fields: ", user == null ? "(null)" : user.toString());
	    	  verboseLogging = true;
	      }
	      
	     
	    }
	  }

	  /**
	   * Logs an exception. This calls ExceptionToString in XPException
	   * to get the text version of an exception. 
	   * @param e Exception to be logged
	   * @param methodName Name of the method where the exception occurred
	   */
	  public void logException(Exception e, String methodName) {
	    // Do nothing if we are not logging
	    if (!isLogging()) return;
	    logger.Error(logFormat2Args, methodName, XPException.ExceptionToString(e));
	  }
	  
	  /**
	   * Logs a debug message. 
	   * @param warning Debug message to be logged
	   */
	  public void logDebug(String warning) {
		  logger.Debug(logFormat1Arg, warning);
	  }
	  
	  /**
	   * Logs a warning message.
	   * @param warning Warning to be logged
	   */
	  public void logWarning(String warning) {
		  logger.Warn(logFormat1Arg, warning);
	  }
	  /**
	   * logError and logInfo pass the text as is, without the user and pagelet prefix.
	   */
	  public void logError(String err) {
		logger.Error(err);
	  }
	  
	  /**
	   * Logs Informative message
	   * @param info Information to be logged
	   */
	  public void logInfo(String info) {
		  logger.Info(info);
	  }
	}
