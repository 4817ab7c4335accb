/*
 * Declares the level-based logging contract that XPLogFactory hands out, where each returned
 * object is an XPLogger built from what OpenLogHelper.GetLogger supplies. LogFactory then wraps
 * that object in a LoggerWrapper to expose ILogger. The methods parallel ILogger's one for one,
 * with the same parameter lists in the same order but capitalized names, which lets a wrapper map
 * each call straight across. Each of the five levels, Debug through Fatal, has a query and 23
 * message overloads. Action, FunctionBegin/FunctionEnd and PerformanceBegin/PerformanceEnd close
 * the list, with PerformanceEnd depending on the long that PerformanceBegin returned.
 */
package com.lansadex.remote.logging;

/**
 * Logger interface.
 * This interface contains methods that will write text messages to the log.
 */

public interface IXPLogger   {
                                
     //boolean isXXXXEnabled

     // Debug
     boolean isDebugEnabled();    		         
     /**
      * Names start with a capital letter, so Debug here and debug in ILogger are distinct
      * identifiers, and a class implementing both interfaces would need both sets.
      */
     void Debug(String bstrDefaultMsg);
     /**
      * As in ILogger, the exception leads and the message follows. The Throwable forms stop at
      * three Object values and have no primitive variants, so primitives given alongside an
      * exception are boxed to their wrapper types.
      */
     void Debug(Throwable debugException, String bstrDefaultMsg);
     /**
      * These forms separate the message from the values passed with it, numbered from varParam0 in
      * call order. They go up to five values with no array or varargs form, so a sixth value
      * matches nothing.
      */
     void Debug(String bstrDefaultMsgPattern, Object varParam0);
     void Debug(String bstrDefaultMsgPattern, Object varParam0, Object varParam1);
     void Debug(String bstrDefaultMsgPattern, Object varParam0, Object varParam1, Object varParam2);
     void Debug(String bstrDefaultMsgPattern, Object varParam0, Object varParam1, Object varParam2, Object varParam3);
     void Debug(String bstrDefaultMsgPattern, Object varParam0, Object varParam1, Object varParam2, Object varParam3, Object varParam4);
     /**
      * A long argument resolves here without boxing, and an int widens to it too. Debug("m", 42)
      * calls this rather than the Object or double form, because long is the most specific
      * primitive match.
      */
     void Debug(String bstrDefaultMsgPattern, long lParam0);
     void Debug(String bstrDefaultMsgPattern, long lParam0, Object varParam1);
     /**
      * The order of long and Object values is part of the signature. An object first and a long
      * second lands here, and the reverse lands on the form just above. One object followed by
      * three longs matches neither and is boxed into the four-Object form.
      */
     void Debug(String bstrDefaultMsgPattern, Object varParam0, long lParam1);
     void Debug(String bstrDefaultMsgPattern, Object varParam0, long lParam1, long lParam2);
     void Debug(String bstrDefaultMsgPattern, long lParam0, long lParam1);
     void Debug(String bstrDefaultMsgPattern, long lParam0, long lParam1, long lParam2);
     void Debug(String bstrDefaultMsgPattern, long lParam0, long lParam1, long lParam2, long lParam3);
     void Debug(String bstrDefaultMsgPattern, long lParam0, long lParam1, long lParam2, long lParam3, long lParam4);
     /**
      * Debug("m", 3L, 0.5) resolves here, whereas two longs go to the two-long form because an
      * exact long beats widening to double.
      */
     void Debug(String bstrDefaultMsgPattern, long lParam0, double dParam1);
     /**
      * A primitive boolean matches here, but a Boolean object resolves to the single-Object form
      * without unboxing, since that form is found in Java's first, no-boxing lookup phase.
      */
     void Debug(String bstrDefaultMsgPattern, boolean bParam0);
     void Debug(String bstrDefaultMsgPattern, boolean bParam0, Object varParam1);
     /**
      * A float argument widens to double and lands here, while an int or long prefers the long
      * form.
      */
     void Debug(String bstrDefaultMsgPattern, double dParam0);
     void Debug(String bstrDefaultMsgPattern, double bParam0, Object varParam1);
     /**
      * A null literal as the first argument is ambiguous between this and Debug(String, Object,
      * Object), since Throwable and String are unrelated. A null exception therefore needs a cast
      * to Throwable.
      */
     void Debug(Throwable debugException, String bstrDefaultMsgPattern, Object varParam0);
     void Debug(Throwable debugException, String bstrDefaultMsgPattern, Object varParam0, Object varParam1);
     void Debug(Throwable debugException, String bstrDefaultMsgPattern, Object varParam0, Object varParam1, Object varParam2);

     // Info
     boolean isInfoEnabled();
     /**
      * This query and its counterparts return a boolean a caller can test first, because Java
      * evaluates every argument before any of these methods runs.
      */
     void Info(String bstrDefaultMsg);
     void Info(Throwable infoException, String bstrDefaultMsg);
     void Info(String bstrDefaultMsgPattern, Object varParam0);
     void Info(String bstrDefaultMsgPattern, Object varParam0, Object varParam1);
     void Info(String bstrDefaultMsgPattern, Object varParam0, Object varParam1, Object varParam2);
     void Info(String bstrDefaultMsgPattern, Object varParam0, Object varParam1, Object varParam2, Object varParam3);
     void Info(String bstrDefaultMsgPattern, Object varParam0, Object varParam1, Object varParam2, Object varParam3, Object varParam4);
     void Info(String bstrDefaultMsgPattern, long lParam0);
     void Info(String bstrDefaultMsgPattern, long lParam0, Object varParam1);
     void Info(String bstrDefaultMsgPattern, Object varParam0, long lParam1);
     void Info(String bstrDefaultMsgPattern, Object varParam0, long lParam1, long lParam2);
     void Info(String bstrDefaultMsgPattern, long lParam0, long lParam1);
     void Info(String bstrDefaultMsgPattern, long lParam0, long lParam1, long lParam2);
     void Info(String bstrDefaultMsgPattern, long lParam0, long lParam1, long lParam2, long lParam3);
     void Info(String bstrDefaultMsgPattern, long lParam0, long lParam1, long lParam2, long lParam3, long lParam4);
     void Info(String bstrDefaultMsgPattern, long lParam0, double dParam1);
     void Info(String bstrDefaultMsgPattern, boolean bParam0);
     void Info(String bstrDefaultMsgPattern, boolean bParam0, Object varParam1);
     void Info(String bstrDefaultMsgPattern, double bParam0);
     void Info(String bstrDefaultMsgPattern, double bParam0, Object varParam1);
     void Info(Throwable infoException, String bstrDefaultMsgPattern, Object varParam0);
     void Info(Throwable infoException, String bstrDefaultMsgPattern, Object varParam0, Object varParam1);
     void Info(Throwable infoException, String bstrDefaultMsgPattern, Object varParam0, Object varParam1, Object varParam2);

     // Warn
     boolean isWarnEnabled();
     /**
      * The Warn block repeats Debug's 23 parameter lists in the same order. A list added or
      * changed in one level has to be matched in the others, and in ILogger, for the one-to-one
      * mapping to hold.
      */
     void Warn(String bstrDefaultMsg);
     void Warn(Throwable warnException, String bstrDefaultMsg);
     void Warn(String bstrDefaultMsgPattern, Object varParam0);
     void Warn(String bstrDefaultMsgPattern, Object varParam0, Object varParam1);
     void Warn(String bstrDefaultMsgPattern, Object varParam0, Object varParam1, Object varParam2);
     void Warn(String bstrDefaultMsgPattern, Object varParam0, Object varParam1, Object varParam2, Object varParam3);
     void Warn(String bstrDefaultMsgPattern, Object varParam0, Object varParam1, Object varParam2, Object varParam3, Object varParam4);
     void Warn(String bstrDefaultMsgPattern, long lParam0);
     void Warn(String bstrDefaultMsgPattern, long lParam0, Object varParam1);
     void Warn(String bstrDefaultMsgPattern, Object varParam0, long lParam1);
     void Warn(String bstrDefaultMsgPattern, Object varParam0, long lParam1, long lParam2);
     void Warn(String bstrDefaultMsgPattern, long lParam0, long lParam1);
     void Warn(String bstrDefaultMsgPattern, long lParam0, long lParam1, long lParam2);
     void Warn(String bstrDefaultMsgPattern, long lParam0, long lParam1, long lParam2, long lParam3);
     void Warn(String bstrDefaultMsgPattern, long lParam0, long lParam1, long lParam2, long lParam3, long lParam4);
     void Warn(String bstrDefaultMsgPattern, long lParam0, double dParam1);
     void Warn(String bstrDefaultMsgPattern, boolean bParam0);
     void Warn(String bstrDefaultMsgPattern, boolean bParam0, Object varParam1);
     void Warn(String bstrDefaultMsgPattern, double bParam0);
     void Warn(String bstrDefaultMsgPattern, double bParam0, Object varParam1);
     void Warn(Throwable warnException, String bstrDefaultMsgPattern, Object varParam0);
     void Warn(Throwable warnException, String bstrDefaultMsgPattern, Object varParam0, Object varParam1);
     void Warn(Throwable warnException, String bstrDefaultMsgPattern, Object varParam0, Object varParam1, Object varParam2);

     // Error
     boolean isErrorEnabled();
     void Error(String bstrDefaultMsg);
     void Error(Throwable errorException, String bstrDefaultMsg);
     void Error(String bstrDefaultMsgPattern, Object varParam0);
     void Error(String bstrDefaultMsgPattern, Object varParam0, Object varParam1);
     void Error(String bstrDefaultMsgPattern, Object varParam0, Object varParam1, Object varParam2);
     void Error(String bstrDefaultMsgPattern, Object varParam0, Object varParam1, Object varParam2, Object varParam3);
     void Error(String bstrDefaultMsgPattern, Object varParam0, Object varParam1, Object varParam2, Object varParam3, Object varParam4);
     void Error(String bstrDefaultMsgPattern, long lParam0);
     void Error(String bstrDefaultMsgPattern, long lParam0, Object varParam1);
     void Error(String bstrDefaultMsgPattern, Object varParam0, long lParam1);
     void Error(String bstrDefaultMsgPattern, Object varParam0, long lParam1, long lParam2);
     void Error(String bstrDefaultMsgPattern, long lParam0, long lParam1);
     void Error(String bstrDefaultMsgPattern, long lParam0, long lParam1, long lParam2);
     void Error(String bstrDefaultMsgPattern, long lParam0, long lParam1, long lParam2, long lParam3);
     void Error(String bstrDefaultMsgPattern, long lParam0, long lParam1, long lParam2, long lParam3, long lParam4);
     void Error(String bstrDefaultMsgPattern, long lParam0, double dParam1);
     void Error(String bstrDefaultMsgPattern, boolean bParam0);
     void Error(String bstrDefaultMsgPattern, boolean bParam0, Object varParam1);
     void Error(String bstrDefaultMsgPattern, double bParam0);
     void Error(String bstrDefaultMsgPattern, double bParam0, Object varParam1);
     void Error(Throwable errorException, String bstrDefaultMsgPattern, Object varParam0);
     void Error(Throwable errorException, String bstrDefaultMsgPattern, Object varParam0, Object varParam1);
     void Error(Throwable errorException, String bstrDefaultMsgPattern, Object varParam0, Object varParam1, Object varParam2);

     // Fatal
     boolean isFatalEnabled();
     void Fatal(String bstrDefaultMsg);
     void Fatal(Throwable fatalException, String bstrDefaultMsg);
     void Fatal(String bstrDefaultMsgPattern, Object varParam0);
     void Fatal(String bstrDefaultMsgPattern, Object varParam0, Object varParam1);
     void Fatal(String bstrDefaultMsgPattern, Object varParam0, Object varParam1, Object varParam2);
     void Fatal(String bstrDefaultMsgPattern, Object varParam0, Object varParam1, Object varParam2, Object varParam3);
     void Fatal(String bstrDefaultMsgPattern, Object varParam0, Object varParam1, Object varParam2, Object varParam3, Object varParam4);
     void Fatal(String bstrDefaultMsgPattern, long lParam0);
     void Fatal(String bstrDefaultMsgPattern, long lParam0, Object varParam1);
     void Fatal(String bstrDefaultMsgPattern, Object varParam0, long lParam1);
     void Fatal(String bstrDefaultMsgPattern, Object varParam0, long lParam1, long lParam2);
     void Fatal(String bstrDefaultMsgPattern, long lParam0, long lParam1);
     void Fatal(String bstrDefaultMsgPattern, long lParam0, long lParam1, long lParam2);
     void Fatal(String bstrDefaultMsgPattern, long lParam0, long lParam1, long lParam2, long lParam3);
     void Fatal(String bstrDefaultMsgPattern, long lParam0, long lParam1, long lParam2, long lParam3, long lParam4);
     void Fatal(String bstrDefaultMsgPattern, long lParam0, double dParam1);
     void Fatal(String bstrDefaultMsgPattern, boolean bParam0);
     void Fatal(String bstrDefaultMsgPattern, boolean bParam0, Object varParam1);
     void Fatal(String bstrDefaultMsgPattern, double bParam0);
     void Fatal(String bstrDefaultMsgPattern, double bParam0, Object varParam1);
     void Fatal(Throwable fatalException, String bstrDefaultMsgPattern, Object varParam0);
     void Fatal(Throwable fatalException, String bstrDefaultMsgPattern, Object varParam0, Object varParam1);
     void Fatal(Throwable fatalException, String bstrDefaultMsgPattern, Object varParam0, Object varParam1, Object varParam2);

     // Action
     boolean isActionEnabled();
     /**
      * Action has one form taking a single string and no values or exception, so callers build any
      * detail into the string first.
      */
     void Action(String bstrDefaultMsgPattern);    

     // Function Begin and Function End methods
     boolean isFunctionEnabled();
     /**
      * FunctionBegin returns nothing, so a begin and its FunctionEnd are linked only by the name
      * string passed to both.
      */
     void FunctionBegin(String bstrFunctionName);
     void FunctionEnd(String bstrFunctionName);

     // Performance Begin and Performance End methods
     boolean isPerformanceEnabled();
     /**
      * The start value is returned to the caller, and PerformanceEnd takes it back as an argument,
      * so each timed section, nested or overlapping, carries its own value through the caller.
      */
     long PerformanceBegin();

     /**
      * Must precede call to Performance End with call to Performance Begin and hold returned long value.
      *
      * @param bstrActionName  - The name of the action to be logged.
      * @param startTime       - The long value that is returned from PerformanceBegin.
      */
     void PerformanceEnd(String bstrActionName, long startTime);

}
