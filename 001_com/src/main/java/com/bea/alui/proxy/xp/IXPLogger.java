package com.bea.alui.proxy.xp;

/**
 * Proxy XP logging. This class is the logger that should be used by proxies if they want logging to be produced
 * throughout the platform.
 */
public interface IXPLogger {

  /**
   * Logs a warning message.
   * @param warning warning message
   */
  public void logWarning(String warning);

  /**
   * Logs an exception.
   * @param e exception to be logged.
   * @param methodName method where exception occurred
   */
  public void logException(Exception e, String methodName);

  /**
   * Logs a debug message.
   * @param debug debug message
   */
  public void logDebug(String debug);

  /**
   * Logs an informative message
   * @param info information to be logged
   */
  public void logInfo(String info);

  /**
   * Logs an error message
   * @param err error message
   */
  public void logError(String err);
}
