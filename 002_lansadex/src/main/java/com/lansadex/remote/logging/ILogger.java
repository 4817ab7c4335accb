/*
 * Defines the Java-style logging contract that LogFactory.getLogger returns, where each instance
 * is a LoggerWrapper around an IXPLogger obtained from XPLogFactory. Five severity levels, debug
 * through fatal, each pair a boolean query with the same 23 message overloads: a bare message, a
 * Throwable with a message, up to five Object values, up to five long values, or mixes of long,
 * double and boolean. No overload is variadic, so a call's arguments must fit one listed shape
 * exactly or through Java's conversions. Action, function and performance calls follow, and
 * performanceEnd expects the long that performanceBegin returned.
 */
package com.lansadex.remote.logging;

public interface ILogger {
                                
     //local method wrappers

     //Debug
     boolean isDebugEnabled();

     /**
      * Each of the five levels repeats this block in the same order with the same parameter lists.
      * A list added or changed in one level has to be copied to the other four for the levels to
      * stay interchangeable.
      */
     void debug(String localizedMessage);


     /**
      * The Throwable comes before the message. The four Throwable forms carry at most three Object
      * values and have no primitive variants, so debug(ex, "m", 5L) boxes 5L to a Long and lands
      * on debug(Throwable, String, Object). An exception with four values matches no overload and
      * does not compile.
      */
     void debug(Throwable throwable, String localizedMessage);

     /**
      * Java tries overloads without boxing first. An int such as debug("m", 5) therefore widens to
      * the long form below rather than boxing to reach this one, while an Integer variable already
      * is an Object and resolves here without unboxing.
      */
     void debug(String localizedMessage, Object object);

     void debug(String localizedMessage, Object object0, Object object1);

     void debug(String localizedMessage, Object object0, Object object1, Object object2);

     void debug(String localizedMessage, Object object0, Object object1, Object object2, Object object3);

     void debug(String localizedMessage, Object object0, Object object1, Object object2, Object object3, Object object4);

     /**
      * Among primitive forms the long overload is more specific than the double one, so debug("m",
      * 7) widens 7 to long and calls this, whereas debug("m", 7.0) can only reach the double form.
      */
     void debug(String localizedMessage, long l);

     /**
      * Argument order picks between the mixed forms: debug("m", 3, "a") resolves here, while
      * debug("m", "a", 3) resolves to the Object-then-long form that follows.
      */
     void debug(String localizedMessage, long l, Object object);

     void debug(String localizedMessage, Object object, long l);

     void debug(String localizedMessage, Object object, long l0, long l1);

     void debug(String localizedMessage, long l, long l0);

     void debug(String localizedMessage, long l, long l0, long l1);

     void debug(String localizedMessage, long l, long l0, long l1, long l2);

     void debug(String localizedMessage, long l, long l0, long l1, long l2, long l3);

     /**
      * debug("m", 1L, 2.5) lands here, but debug("m", 1L, 2L) lands on the two-long form, since an
      * exact long match beats widening to double.
      */
     void debug(String localizedMessage, long l, double d);

     /**
      * A primitive boolean matches this form directly. A Boolean object instead resolves to
      * debug(String, Object), found in the first lookup phase, which allows no unboxing.
      */
     void debug(String localizedMessage, boolean b);

     void debug(String localizedMessage, boolean b, Object object);

     void debug(String localizedMessage, double d);

     void debug(String localizedMessage, double d, Object object);

     /**
      * A null literal as the first argument is ambiguous between this and debug(String, Object,
      * Object), because String and Throwable are unrelated types. A null exception therefore needs
      * a cast to Throwable.
      */
     void debug(Throwable throwable, String localizedMessage, Object object);

     void debug(Throwable throwable, String localizedMessage, Object object0, Object object1);

     void debug(Throwable throwable, String localizedMessage, Object object0, Object object1, Object object2);


     //Info
     boolean isInfoEnabled();


     /**
      * This query and its counterparts on the other levels let a caller skip building costly
      * arguments, since Java evaluates every argument before any log method runs.
      */
     void info(String localizedMessage);

     void info(Throwable throwable, String localizedMessage);

     void info(String localizedMessage, Object object);

     void info(String localizedMessage, Object object0, Object object1);

     void info(String localizedMessage, Object object0, Object object1, Object object2);

     void info(String localizedMessage, Object object0, Object object1, Object object2, Object object3);

     void info(String localizedMessage, Object object0, Object object1, Object object2, Object object3, Object object4);

     void info(String localizedMessage, long l);

     void info(String localizedMessage, long l, Object object);

     void info(String localizedMessage, Object object, long l);

     void info(String localizedMessage, Object object, long l0, long l1);

     void info(String localizedMessage, long l, long l0);

     void info(String localizedMessage, long l, long l0, long l1);

     void info(String localizedMessage, long l, long l0, long l1, long l2);

     void info(String localizedMessage, long l, long l0, long l1, long l2, long l3);

     void info(String localizedMessage, long l, double d);

     void info(String localizedMessage, boolean b);

     void info(String localizedMessage, boolean b, Object object);

     void info(String localizedMessage, double d);

     void info(String localizedMessage, double d, Object object);

     void info(Throwable throwable, String localizedMessage, Object object);

     void info(Throwable throwable, String localizedMessage, Object object0, Object object1);

     void info(Throwable throwable, String localizedMessage, Object object0, Object object1, Object object2);

     //Warn
     boolean isWarnEnabled();

     void warn(String localizedMessage);

     void warn(Throwable throwable, String localizedMessage);

     void warn(String localizedMessage, Object object);

     void warn(String localizedMessage, Object object0, Object object1);

     void warn(String localizedMessage, Object object0, Object object1, Object object2);

     void warn(String localizedMessage, Object object0, Object object1, Object object2, Object object3);

     void warn(String localizedMessage, Object object0, Object object1, Object object2, Object object3, Object object4);

     void warn(String localizedMessage, long l);

     void warn(String localizedMessage, long l, Object object);

     void warn(String localizedMessage, Object object, long l);

     void warn(String localizedMessage, Object object, long l0, long l1);

     void warn(String localizedMessage, long l, long l0);

     void warn(String localizedMessage, long l, long l0, long l1);

     void warn(String localizedMessage, long l, long l0, long l1, long l2);

     void warn(String localizedMessage, long l, long l0, long l1, long l2, long l3);

     void warn(String localizedMessage, long l, double d);

     void warn(String localizedMessage, boolean b);

     void warn(String localizedMessage, boolean b, Object object);

     void warn(String localizedMessage, double d);

     void warn(String localizedMessage, double d, Object object);

     void warn(Throwable throwable, String localizedMessage, Object object);

     void warn(Throwable throwable, String localizedMessage, Object object0, Object object1);

     void warn(Throwable throwable, String localizedMessage, Object object0, Object object1, Object object2);

     //Error
     boolean isErrorEnabled();

     void error(String localizedMessage);

     void error(Throwable throwable, String localizedMessage);

     void error(String localizedMessage, Object object);

     void error(String localizedMessage, Object object0, Object object1);

     void error(String localizedMessage, Object object0, Object object1, Object object2);

     void error(String localizedMessage, Object object0, Object object1, Object object2, Object object3);

     void error(String localizedMessage, Object object0, Object object1, Object object2, Object object3, Object object4);

     void error(String localizedMessage, long l);

     void error(String localizedMessage, long l, Object object);

     void error(String localizedMessage, Object object, long l);

     void error(String localizedMessage, Object object, long l0, long l1);

     void error(String localizedMessage, long l, long l0);

     void error(String localizedMessage, long l, long l0, long l1);

     void error(String localizedMessage, long l, long l0, long l1, long l2);

     void error(String localizedMessage, long l, long l0, long l1, long l2, long l3);

     void error(String localizedMessage, long l, double d);

     void error(String localizedMessage, boolean b);

     void error(String localizedMessage, boolean b, Object object);

     void error(String localizedMessage, double d);

     void error(String localizedMessage, double d, Object object);

     void error(Throwable throwable, String localizedMessage, Object object);

     void error(Throwable throwable, String localizedMessage, Object object0, Object object1);

     void error(Throwable throwable, String localizedMessage, Object object0, Object object1, Object object2);

     //Fatal
     boolean isFatalEnabled();

     void fatal(String localizedMessage);

     void fatal(Throwable throwable, String localizedMessage);

     void fatal(String localizedMessage, Object object);

     void fatal(String localizedMessage, Object object0, Object object1);

     void fatal(String localizedMessage, Object object0, Object object1, Object object2);

     void fatal(String localizedMessage, Object object0, Object object1, Object object2, Object object3);

     void fatal(String localizedMessage, Object object0, Object object1, Object object2, Object object3, Object object4);

     void fatal(String localizedMessage, long l);

     void fatal(String localizedMessage, long l, Object object);

     void fatal(String localizedMessage, Object object, long l);

     void fatal(String localizedMessage, Object object, long l0, long l1);

     void fatal(String localizedMessage, long l, long l0);

     void fatal(String localizedMessage, long l, long l0, long l1);

     void fatal(String localizedMessage, long l, long l0, long l1, long l2);

     void fatal(String localizedMessage, long l, long l0, long l1, long l2, long l3);

     void fatal(String localizedMessage, long l, double d);

     void fatal(String localizedMessage, boolean b);

     void fatal(String localizedMessage, boolean b, Object object);

     void fatal(String localizedMessage, double d);

     void fatal(String localizedMessage, double d, Object object);

     void fatal(Throwable throwable, String localizedMessage, Object object);

     void fatal(Throwable throwable, String localizedMessage, Object object0, Object object1);

     void fatal(Throwable throwable, String localizedMessage, Object object0, Object object1, Object object2);

     //Action
     boolean isActionEnabled();

     /**
      * Action has one form with a single string and no Throwable or values, so any detail has to
      * be built into the string before the call.
      */
     void action(String localizedMessage);


     //Function Begin and Function End methods
     boolean isFunctionEnabled();

     /**
      * Unlike performanceBegin, these return nothing, so the only link between a begin and its end
      * is the name string the caller passes to each.
      */
     void functionBegin(String functionName);

     void functionEnd(String functionName);

     //Performance Begin and Performance End methods
     boolean isPerformanceEnabled();

     /**
      * The returned long goes back to the caller and comes in again as performanceEnd's second
      * argument. Each timed section, overlapping ones included, therefore carries its own start
      * value through the caller.
      */
     long performanceBegin();

     /**
      * The second argument has to come from performanceBegin on this interface, since nothing else
      * declared here produces a start value.
      */
     void performanceEnd(String functionName, long nPerfStart);

}
