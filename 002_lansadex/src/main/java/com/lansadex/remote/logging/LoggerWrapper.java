/*
 * Adapts an IXPLogger to the ILogger interface by forwarding each call to it. Every level method
 * (action, debug, error, fatal, info, warn), functionBegin, functionEnd, performanceBegin,
 * performanceEnd and each isXxxEnabled query calls the matching capitalised method on the single
 * wrapped instance. Arguments go across in the order received, and results come back where a
 * method has one. The wrapper holds no state besides that reference, does no filtering, formatting
 * or level checks of its own, and needs no call order. Which overload a caller reaches is settled
 * by Java's compile-time overload resolution on the argument types.
 */
package com.lansadex.remote.logging;

/**
 * Each of debug, error, fatal, info and warn has the same 23 parameter lists. These are: a plain
 * message; a throwable plus a message; one to five Object values; one to five long values; Object
 * and long mixes; long with double; boolean or double with an optional Object; and one to three
 * Object values after a throwable. A call that compiles against one level therefore compiles
 * against the others and routes the same way.
 */
public class LoggerWrapper
	implements ILogger
{
	/**
	 * The only state. It is assigned once in the constructor and never reassigned in this class,
	 * so every call on one wrapper reaches the same IXPLogger. No locking happens here, so calls
	 * from several threads reach the wrapped logger concurrently.
	 */
	private IXPLogger wrappedInterface;

	/**
	 * Stores the reference without a null check. A null argument is accepted, and every method
	 * except getUnderlyingObject then throws NullPointerException when it dereferences the field.
	 */
	public LoggerWrapper(IXPLogger wrappedInterface)
	{
		this.wrappedInterface = wrappedInterface;
	}

	/**
	 * Returns the wrapped IXPLogger itself, typed as Object, not a copy. Calls made on the
	 * returned object go straight to it and bypass this wrapper.
	 */
	public Object getUnderlyingObject()
	{
		return wrappedInterface;
	}

	/**
	 * Delegates, so a wrapper prints exactly like the logger it adapts, and two wrappers over one
	 * logger print the same text.
	 */
	public String toString()
	{
		return wrappedInterface.toString();
	}

	/**
	 * The message reaches Action as a single string; this class does not format it or treat it as
	 * a pattern.
	 */
	public void action(
		String message)
	{
		// The cast to the parameter's own declared type converts nothing. The same
		// local-copy-then-forward pattern recurs in every method below, so the locals can be read
		// as the arguments themselves.
		String __message = (String)message;
		wrappedInterface.Action(__message);
	}

	/**
	 * With one String argument this is the only match, since every other debug variant takes at
	 * least two parameters.
	 */
	public void debug(
		String message)
	{
		String __message = (String)message;
		wrappedInterface.Debug(__message);
	}

	/**
	 * The throwable comes first: debug(e, "msg") reaches this overload, while debug("msg", e)
	 * reaches debug(String, Object) and passes the exception on as an ordinary format value. A
	 * null literal first argument, as in debug(null, "msg"), fits both of those overloads and
	 * neither is more specific, so it does not compile without a cast.
	 */
	public void debug(
		Throwable ex, 
		String message)
	{
		Throwable __ex = (Throwable)ex;
		String __message = (String)message;
		wrappedInterface.Debug(__ex, __message);
	}

	/**
	 * Also reached by boxed values such as Integer, Long or Boolean. Java first tries matches
	 * without boxing or unboxing, and a boxed object widens to Object by reference in that phase.
	 * A primitive int goes to debug(String, long) instead.
	 */
	public void debug(
		String formatString, 
		Object arg0)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		wrappedInterface.Debug(__formatString, __arg0);
	}

	/**
	 * A call mixing a reference and an int, such as debug(fmt, name, 3), does not land here. The 3
	 * would need boxing, and debug(String, Object, long) already applies without it.
	 */
	public void debug(
		String formatString, 
		Object arg0, 
		Object arg1)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		wrappedInterface.Debug(__formatString, __arg0, __arg1);
	}

	/**
	 * Passing three ints does not reach this overload, because debug(String, long, long, long)
	 * applies without boxing and is chosen first.
	 */
	public void debug(
		String formatString, 
		Object arg0, 
		Object arg1, 
		Object arg2)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		Object __arg2 = (Object)arg2;
		wrappedInterface.Debug(__formatString, __arg0, __arg1, __arg2);
	}

	/**
	 * The Object series stops at five values after the format string, and no varargs overload
	 * exists. A sixth value therefore leaves no debug overload applicable at compile time.
	 */
	public void debug(
		String formatString, 
		Object arg0, 
		Object arg1, 
		Object arg2, 
		Object arg3)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		Object __arg2 = (Object)arg2;
		Object __arg3 = (Object)arg3;
		wrappedInterface.Debug(__formatString, __arg0, __arg1, __arg2, __arg3);
	}

	public void debug(
		String formatString, 
		Object arg0, 
		Object arg1, 
		Object arg2, 
		Object arg3, 
		Object arg4)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		Object __arg2 = (Object)arg2;
		Object __arg3 = (Object)arg3;
		Object __arg4 = (Object)arg4;
		wrappedInterface.Debug(__formatString, __arg0, __arg1, __arg2, __arg3, __arg4);
	}

	/**
	 * Chosen for byte, short, char, int and long primitives: each widens to long without boxing,
	 * and long is more specific than double. For example, debug(fmt, 'A') passes 65 on as a long,
	 * not the character.
	 */
	public void debug(
		String formatString, 
		long arg0)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		wrappedInterface.Debug(__formatString, __arg0);
	}

	/**
	 * An integral value followed by a reference. debug(fmt, 3, "x") could also match debug(String,
	 * double, Object), but long is the narrower type, so this overload wins.
	 */
	public void debug(
		String formatString, 
		long arg0, 
		Object arg1)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		Object __arg1 = (Object)arg1;
		wrappedInterface.Debug(__formatString, __arg0, __arg1);
	}

	public void debug(
		String formatString, 
		Object arg0, 
		long arg1)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		long __arg1 = (long)arg1;
		wrappedInterface.Debug(__formatString, __arg0, __arg1);
	}

	/**
	 * The only mixed four-argument form: one reference followed by two integral values, as in
	 * debug(fmt, name, 1, 2). A second reference in either later position fails this match and
	 * falls back, with boxing, to debug(String, Object, Object, Object).
	 */
	public void debug(
		String formatString, 
		Object arg0, 
		long arg1, 
		long arg2)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		long __arg1 = (long)arg1;
		long __arg2 = (long)arg2;
		wrappedInterface.Debug(__formatString, __arg0, __arg1, __arg2);
	}

	/**
	 * debug(fmt, 5, 7) resolves here rather than to debug(String, long, double), because long is
	 * more specific than double.
	 */
	public void debug(
		String formatString, 
		long arg0, 
		long arg1)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		long __arg1 = (long)arg1;
		wrappedInterface.Debug(__formatString, __arg0, __arg1);
	}

	/**
	 * A mix such as debug(fmt, 1, 2.5, 3) finds no primitive match, since 2.5 cannot become long.
	 * It falls back to the three-Object form with every value boxed.
	 */
	public void debug(
		String formatString, 
		long arg0, 
		long arg1, 
		long arg2)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		long __arg1 = (long)arg1;
		long __arg2 = (long)arg2;
		wrappedInterface.Debug(__formatString, __arg0, __arg1, __arg2);
	}

	public void debug(
		String formatString, 
		long arg0, 
		long arg1, 
		long arg2, 
		long arg3)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		long __arg1 = (long)arg1;
		long __arg2 = (long)arg2;
		long __arg3 = (long)arg3;
		wrappedInterface.Debug(__formatString, __arg0, __arg1, __arg2, __arg3);
	}

	/**
	 * The widest long form. A value outside the int range, such as 5000000000L, reaches Debug
	 * intact because no step here narrows it.
	 */
	public void debug(
		String formatString, 
		long arg0, 
		long arg1, 
		long arg2, 
		long arg3, 
		long arg4)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		long __arg1 = (long)arg1;
		long __arg2 = (long)arg2;
		long __arg3 = (long)arg3;
		long __arg4 = (long)arg4;
		wrappedInterface.Debug(__formatString, __arg0, __arg1, __arg2, __arg3, __arg4);
	}

	/**
	 * The only form taking a double after a long: debug(fmt, 3, 2.5) resolves here without boxing,
	 * and no other overload applies in that phase.
	 */
	public void debug(
		String formatString, 
		long arg0, 
		double arg1)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		double __arg1 = (double)arg1;
		wrappedInterface.Debug(__formatString, __arg0, __arg1);
	}

	/**
	 * A primitive boolean lands here, since boolean widens to neither long nor double. A Boolean
	 * object instead goes to debug(String, Object), which applies without unboxing.
	 */
	public void debug(
		String formatString, 
		boolean arg0)
	{
		String __formatString = (String)formatString;
		boolean __arg0 = (boolean)arg0;
		wrappedInterface.Debug(__formatString, __arg0);
	}

	/**
	 * debug(fmt, true, name) resolves here in the first phase, with the boolean kept primitive and
	 * the reference widened to Object.
	 */
	public void debug(
		String formatString, 
		boolean arg0, 
		Object arg1)
	{
		String __formatString = (String)formatString;
		boolean __arg0 = (boolean)arg0;
		Object __arg1 = (Object)arg1;
		wrappedInterface.Debug(__formatString, __arg0, __arg1);
	}

	/**
	 * float and double primitives land here, since neither converts to long. debug(fmt, 1.5f)
	 * forwards 1.5 as a double.
	 */
	public void debug(
		String formatString, 
		double arg0)
	{
		String __formatString = (String)formatString;
		double __arg0 = (double)arg0;
		wrappedInterface.Debug(__formatString, __arg0);
	}

	/**
	 * debug(fmt, 2.5, name) resolves here. With an int in place of 2.5, debug(String, long,
	 * Object) is chosen instead, as long is the narrower type.
	 */
	public void debug(
		String formatString, 
		double arg0, 
		Object arg1)
	{
		String __formatString = (String)formatString;
		double __arg0 = (double)arg0;
		Object __arg1 = (Object)arg1;
		wrappedInterface.Debug(__formatString, __arg0, __arg1);
	}

	/**
	 * No exception-first form takes a primitive, so debug(e, fmt, 42) boxes 42 to reach this
	 * overload.
	 */
	public void debug(
		Throwable ex, 
		String formatString, 
		Object arg0)
	{
		Throwable __ex = (Throwable)ex;
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		wrappedInterface.Debug(__ex, __formatString, __arg0);
	}

	public void debug(
		Throwable ex, 
		String formatString, 
		Object arg0, 
		Object arg1)
	{
		Throwable __ex = (Throwable)ex;
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		wrappedInterface.Debug(__ex, __formatString, __arg0, __arg1);
	}

	/**
	 * The largest exception-first form. debug(e, fmt, a, b, c, d) matches no overload, because the
	 * forms with five values expect a String first.
	 */
	public void debug(
		Throwable ex, 
		String formatString, 
		Object arg0, 
		Object arg1, 
		Object arg2)
	{
		Throwable __ex = (Throwable)ex;
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		Object __arg2 = (Object)arg2;
		wrappedInterface.Debug(__ex, __formatString, __arg0, __arg1, __arg2);
	}

	/**
	 * The error overloads take exactly the parameter lists of the debug set, so the routing
	 * examples given there apply here unchanged, with every call reaching Error.
	 */
	public void error(
		String message)
	{
		String __message = (String)message;
		wrappedInterface.Error(__message);
	}

	/**
	 * error(e, e.getMessage()) reaches this overload with the throwable first. Swapping the two
	 * arguments routes the call to error(String, Object) instead.
	 */
	public void error(
		Throwable ex, 
		String message)
	{
		Throwable __ex = (Throwable)ex;
		String __message = (String)message;
		wrappedInterface.Error(__ex, __message);
	}

	public void error(
		String formatString, 
		Object arg0)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		wrappedInterface.Error(__formatString, __arg0);
	}

	public void error(
		String formatString, 
		Object arg0, 
		Object arg1)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		wrappedInterface.Error(__formatString, __arg0, __arg1);
	}

	public void error(
		String formatString, 
		Object arg0, 
		Object arg1, 
		Object arg2)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		Object __arg2 = (Object)arg2;
		wrappedInterface.Error(__formatString, __arg0, __arg1, __arg2);
	}

	public void error(
		String formatString, 
		Object arg0, 
		Object arg1, 
		Object arg2, 
		Object arg3)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		Object __arg2 = (Object)arg2;
		Object __arg3 = (Object)arg3;
		wrappedInterface.Error(__formatString, __arg0, __arg1, __arg2, __arg3);
	}

	public void error(
		String formatString, 
		Object arg0, 
		Object arg1, 
		Object arg2, 
		Object arg3, 
		Object arg4)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		Object __arg2 = (Object)arg2;
		Object __arg3 = (Object)arg3;
		Object __arg4 = (Object)arg4;
		wrappedInterface.Error(__formatString, __arg0, __arg1, __arg2, __arg3, __arg4);
	}

	/**
	 * An int count such as error(fmt, 3) lands here and forwards 3 as a long. A Long object
	 * instead goes to error(String, Object).
	 */
	public void error(
		String formatString, 
		long arg0)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		wrappedInterface.Error(__formatString, __arg0);
	}

	public void error(
		String formatString, 
		long arg0, 
		Object arg1)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		Object __arg1 = (Object)arg1;
		wrappedInterface.Error(__formatString, __arg0, __arg1);
	}

	public void error(
		String formatString, 
		Object arg0, 
		long arg1)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		long __arg1 = (long)arg1;
		wrappedInterface.Error(__formatString, __arg0, __arg1);
	}

	/**
	 * error(fmt, name, 404, 500) resolves here: the reference widens to Object and both ints widen
	 * to long, with no boxing.
	 */
	public void error(
		String formatString, 
		Object arg0, 
		long arg1, 
		long arg2)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		long __arg1 = (long)arg1;
		long __arg2 = (long)arg2;
		wrappedInterface.Error(__formatString, __arg0, __arg1, __arg2);
	}

	public void error(
		String formatString, 
		long arg0, 
		long arg1)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		long __arg1 = (long)arg1;
		wrappedInterface.Error(__formatString, __arg0, __arg1);
	}

	public void error(
		String formatString, 
		long arg0, 
		long arg1, 
		long arg2)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		long __arg1 = (long)arg1;
		long __arg2 = (long)arg2;
		wrappedInterface.Error(__formatString, __arg0, __arg1, __arg2);
	}

	public void error(
		String formatString, 
		long arg0, 
		long arg1, 
		long arg2, 
		long arg3)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		long __arg1 = (long)arg1;
		long __arg2 = (long)arg2;
		long __arg3 = (long)arg3;
		wrappedInterface.Error(__formatString, __arg0, __arg1, __arg2, __arg3);
	}

	public void error(
		String formatString, 
		long arg0, 
		long arg1, 
		long arg2, 
		long arg3, 
		long arg4)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		long __arg1 = (long)arg1;
		long __arg2 = (long)arg2;
		long __arg3 = (long)arg3;
		long __arg4 = (long)arg4;
		wrappedInterface.Error(__formatString, __arg0, __arg1, __arg2, __arg3, __arg4);
	}

	public void error(
		String formatString, 
		long arg0, 
		double arg1)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		double __arg1 = (double)arg1;
		wrappedInterface.Error(__formatString, __arg0, __arg1);
	}

	public void error(
		String formatString, 
		boolean arg0)
	{
		String __formatString = (String)formatString;
		boolean __arg0 = (boolean)arg0;
		wrappedInterface.Error(__formatString, __arg0);
	}

	public void error(
		String formatString, 
		boolean arg0, 
		Object arg1)
	{
		String __formatString = (String)formatString;
		boolean __arg0 = (boolean)arg0;
		Object __arg1 = (Object)arg1;
		wrappedInterface.Error(__formatString, __arg0, __arg1);
	}

	public void error(
		String formatString, 
		double arg0)
	{
		String __formatString = (String)formatString;
		double __arg0 = (double)arg0;
		wrappedInterface.Error(__formatString, __arg0);
	}

	public void error(
		String formatString, 
		double arg0, 
		Object arg1)
	{
		String __formatString = (String)formatString;
		double __arg0 = (double)arg0;
		Object __arg1 = (Object)arg1;
		wrappedInterface.Error(__formatString, __arg0, __arg1);
	}

	/**
	 * Exception-first error forms accept one to three values after the format string. The
	 * throwable always precedes the pattern in the forwarded call.
	 */
	public void error(
		Throwable ex, 
		String formatString, 
		Object arg0)
	{
		Throwable __ex = (Throwable)ex;
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		wrappedInterface.Error(__ex, __formatString, __arg0);
	}

	public void error(
		Throwable ex, 
		String formatString, 
		Object arg0, 
		Object arg1)
	{
		Throwable __ex = (Throwable)ex;
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		wrappedInterface.Error(__ex, __formatString, __arg0, __arg1);
	}

	public void error(
		Throwable ex, 
		String formatString, 
		Object arg0, 
		Object arg1, 
		Object arg2)
	{
		Throwable __ex = (Throwable)ex;
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		Object __arg2 = (Object)arg2;
		wrappedInterface.Error(__ex, __formatString, __arg0, __arg1, __arg2);
	}

	/**
	 * The fatal set has the same 23 parameter lists as debug and error. Each overload hands its
	 * arguments to Fatal on the wrapped logger in the order received.
	 */
	public void fatal(
		String message)
	{
		String __message = (String)message;
		wrappedInterface.Fatal(__message);
	}

	public void fatal(
		Throwable ex, 
		String message)
	{
		Throwable __ex = (Throwable)ex;
		String __message = (String)message;
		wrappedInterface.Fatal(__ex, __message);
	}

	public void fatal(
		String formatString, 
		Object arg0)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		wrappedInterface.Fatal(__formatString, __arg0);
	}

	public void fatal(
		String formatString, 
		Object arg0, 
		Object arg1)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		wrappedInterface.Fatal(__formatString, __arg0, __arg1);
	}

	public void fatal(
		String formatString, 
		Object arg0, 
		Object arg1, 
		Object arg2)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		Object __arg2 = (Object)arg2;
		wrappedInterface.Fatal(__formatString, __arg0, __arg1, __arg2);
	}

	public void fatal(
		String formatString, 
		Object arg0, 
		Object arg1, 
		Object arg2, 
		Object arg3)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		Object __arg2 = (Object)arg2;
		Object __arg3 = (Object)arg3;
		wrappedInterface.Fatal(__formatString, __arg0, __arg1, __arg2, __arg3);
	}

	public void fatal(
		String formatString, 
		Object arg0, 
		Object arg1, 
		Object arg2, 
		Object arg3, 
		Object arg4)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		Object __arg2 = (Object)arg2;
		Object __arg3 = (Object)arg3;
		Object __arg4 = (Object)arg4;
		wrappedInterface.Fatal(__formatString, __arg0, __arg1, __arg2, __arg3, __arg4);
	}

	/**
	 * fatal(fmt, -1) lands here; the negative int widens to the long -1 with its sign kept.
	 */
	public void fatal(
		String formatString, 
		long arg0)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		wrappedInterface.Fatal(__formatString, __arg0);
	}

	public void fatal(
		String formatString, 
		long arg0, 
		Object arg1)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		Object __arg1 = (Object)arg1;
		wrappedInterface.Fatal(__formatString, __arg0, __arg1);
	}

	public void fatal(
		String formatString, 
		Object arg0, 
		long arg1)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		long __arg1 = (long)arg1;
		wrappedInterface.Fatal(__formatString, __arg0, __arg1);
	}

	public void fatal(
		String formatString, 
		Object arg0, 
		long arg1, 
		long arg2)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		long __arg1 = (long)arg1;
		long __arg2 = (long)arg2;
		wrappedInterface.Fatal(__formatString, __arg0, __arg1, __arg2);
	}

	public void fatal(
		String formatString, 
		long arg0, 
		long arg1)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		long __arg1 = (long)arg1;
		wrappedInterface.Fatal(__formatString, __arg0, __arg1);
	}

	public void fatal(
		String formatString, 
		long arg0, 
		long arg1, 
		long arg2)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		long __arg1 = (long)arg1;
		long __arg2 = (long)arg2;
		wrappedInterface.Fatal(__formatString, __arg0, __arg1, __arg2);
	}

	public void fatal(
		String formatString, 
		long arg0, 
		long arg1, 
		long arg2, 
		long arg3)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		long __arg1 = (long)arg1;
		long __arg2 = (long)arg2;
		long __arg3 = (long)arg3;
		wrappedInterface.Fatal(__formatString, __arg0, __arg1, __arg2, __arg3);
	}

	public void fatal(
		String formatString, 
		long arg0, 
		long arg1, 
		long arg2, 
		long arg3, 
		long arg4)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		long __arg1 = (long)arg1;
		long __arg2 = (long)arg2;
		long __arg3 = (long)arg3;
		long __arg4 = (long)arg4;
		wrappedInterface.Fatal(__formatString, __arg0, __arg1, __arg2, __arg3, __arg4);
	}

	/**
	 * fatal(fmt, 2, 0.5) resolves here. Reversing the two values moves the call away from this
	 * overload, because 0.5 cannot convert to long.
	 */
	public void fatal(
		String formatString, 
		long arg0, 
		double arg1)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		double __arg1 = (double)arg1;
		wrappedInterface.Fatal(__formatString, __arg0, __arg1);
	}

	public void fatal(
		String formatString, 
		boolean arg0)
	{
		String __formatString = (String)formatString;
		boolean __arg0 = (boolean)arg0;
		wrappedInterface.Fatal(__formatString, __arg0);
	}

	public void fatal(
		String formatString, 
		boolean arg0, 
		Object arg1)
	{
		String __formatString = (String)formatString;
		boolean __arg0 = (boolean)arg0;
		Object __arg1 = (Object)arg1;
		wrappedInterface.Fatal(__formatString, __arg0, __arg1);
	}

	public void fatal(
		String formatString, 
		double arg0)
	{
		String __formatString = (String)formatString;
		double __arg0 = (double)arg0;
		wrappedInterface.Fatal(__formatString, __arg0);
	}

	public void fatal(
		String formatString, 
		double arg0, 
		Object arg1)
	{
		String __formatString = (String)formatString;
		double __arg0 = (double)arg0;
		Object __arg1 = (Object)arg1;
		wrappedInterface.Fatal(__formatString, __arg0, __arg1);
	}

	public void fatal(
		Throwable ex, 
		String formatString, 
		Object arg0)
	{
		Throwable __ex = (Throwable)ex;
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		wrappedInterface.Fatal(__ex, __formatString, __arg0);
	}

	public void fatal(
		Throwable ex, 
		String formatString, 
		Object arg0, 
		Object arg1)
	{
		Throwable __ex = (Throwable)ex;
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		wrappedInterface.Fatal(__ex, __formatString, __arg0, __arg1);
	}

	/**
	 * fatal(e, fmt, 1, 2, 3) boxes each int to reach this overload, since no exception-first form
	 * has primitive parameters.
	 */
	public void fatal(
		Throwable ex, 
		String formatString, 
		Object arg0, 
		Object arg1, 
		Object arg2)
	{
		Throwable __ex = (Throwable)ex;
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		Object __arg2 = (Object)arg2;
		wrappedInterface.Fatal(__ex, __formatString, __arg0, __arg1, __arg2);
	}

	/**
	 * This class does not track begin and end pairs, so nesting and matching are left entirely to
	 * the wrapped logger.
	 */
	public void functionBegin(
		String functionName)
	{
		String __functionName = (String)functionName;
		wrappedInterface.FunctionBegin(__functionName);
	}

	/**
	 * Forwarded with no check that a matching functionBegin came first; an unmatched call passes
	 * through like any other.
	 */
	public void functionEnd(
		String functionName)
	{
		String __functionName = (String)functionName;
		wrappedInterface.FunctionEnd(__functionName);
	}

	/**
	 * The info set is shaped exactly like the others. No method in it asks isInfoEnabled before
	 * forwarding, so callers can query that first to skip building arguments.
	 */
	public void info(
		String message)
	{
		String __message = (String)message;
		wrappedInterface.Info(__message);
	}

	public void info(
		Throwable ex, 
		String message)
	{
		Throwable __ex = (Throwable)ex;
		String __message = (String)message;
		wrappedInterface.Info(__ex, __message);
	}

	public void info(
		String formatString, 
		Object arg0)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		wrappedInterface.Info(__formatString, __arg0);
	}

	public void info(
		String formatString, 
		Object arg0, 
		Object arg1)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		wrappedInterface.Info(__formatString, __arg0, __arg1);
	}

	public void info(
		String formatString, 
		Object arg0, 
		Object arg1, 
		Object arg2)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		Object __arg2 = (Object)arg2;
		wrappedInterface.Info(__formatString, __arg0, __arg1, __arg2);
	}

	public void info(
		String formatString, 
		Object arg0, 
		Object arg1, 
		Object arg2, 
		Object arg3)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		Object __arg2 = (Object)arg2;
		Object __arg3 = (Object)arg3;
		wrappedInterface.Info(__formatString, __arg0, __arg1, __arg2, __arg3);
	}

	public void info(
		String formatString, 
		Object arg0, 
		Object arg1, 
		Object arg2, 
		Object arg3, 
		Object arg4)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		Object __arg2 = (Object)arg2;
		Object __arg3 = (Object)arg3;
		Object __arg4 = (Object)arg4;
		wrappedInterface.Info(__formatString, __arg0, __arg1, __arg2, __arg3, __arg4);
	}

	/**
	 * info(fmt, size) with an int size lands here as a long; an Integer-typed size goes to
	 * info(String, Object).
	 */
	public void info(
		String formatString, 
		long arg0)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		wrappedInterface.Info(__formatString, __arg0);
	}

	public void info(
		String formatString, 
		long arg0, 
		Object arg1)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		Object __arg1 = (Object)arg1;
		wrappedInterface.Info(__formatString, __arg0, __arg1);
	}

	public void info(
		String formatString, 
		Object arg0, 
		long arg1)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		long __arg1 = (long)arg1;
		wrappedInterface.Info(__formatString, __arg0, __arg1);
	}

	public void info(
		String formatString, 
		Object arg0, 
		long arg1, 
		long arg2)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		long __arg1 = (long)arg1;
		long __arg2 = (long)arg2;
		wrappedInterface.Info(__formatString, __arg0, __arg1, __arg2);
	}

	public void info(
		String formatString, 
		long arg0, 
		long arg1)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		long __arg1 = (long)arg1;
		wrappedInterface.Info(__formatString, __arg0, __arg1);
	}

	public void info(
		String formatString, 
		long arg0, 
		long arg1, 
		long arg2)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		long __arg1 = (long)arg1;
		long __arg2 = (long)arg2;
		wrappedInterface.Info(__formatString, __arg0, __arg1, __arg2);
	}

	public void info(
		String formatString, 
		long arg0, 
		long arg1, 
		long arg2, 
		long arg3)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		long __arg1 = (long)arg1;
		long __arg2 = (long)arg2;
		long __arg3 = (long)arg3;
		wrappedInterface.Info(__formatString, __arg0, __arg1, __arg2, __arg3);
	}

	public void info(
		String formatString, 
		long arg0, 
		long arg1, 
		long arg2, 
		long arg3, 
		long arg4)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		long __arg1 = (long)arg1;
		long __arg2 = (long)arg2;
		long __arg3 = (long)arg3;
		long __arg4 = (long)arg4;
		wrappedInterface.Info(__formatString, __arg0, __arg1, __arg2, __arg3, __arg4);
	}

	public void info(
		String formatString, 
		long arg0, 
		double arg1)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		double __arg1 = (double)arg1;
		wrappedInterface.Info(__formatString, __arg0, __arg1);
	}

	public void info(
		String formatString, 
		boolean arg0)
	{
		String __formatString = (String)formatString;
		boolean __arg0 = (boolean)arg0;
		wrappedInterface.Info(__formatString, __arg0);
	}

	public void info(
		String formatString, 
		boolean arg0, 
		Object arg1)
	{
		String __formatString = (String)formatString;
		boolean __arg0 = (boolean)arg0;
		Object __arg1 = (Object)arg1;
		wrappedInterface.Info(__formatString, __arg0, __arg1);
	}

	public void info(
		String formatString, 
		double arg0)
	{
		String __formatString = (String)formatString;
		double __arg0 = (double)arg0;
		wrappedInterface.Info(__formatString, __arg0);
	}

	public void info(
		String formatString, 
		double arg0, 
		Object arg1)
	{
		String __formatString = (String)formatString;
		double __arg0 = (double)arg0;
		Object __arg1 = (Object)arg1;
		wrappedInterface.Info(__formatString, __arg0, __arg1);
	}

	public void info(
		Throwable ex, 
		String formatString, 
		Object arg0)
	{
		Throwable __ex = (Throwable)ex;
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		wrappedInterface.Info(__ex, __formatString, __arg0);
	}

	public void info(
		Throwable ex, 
		String formatString, 
		Object arg0, 
		Object arg1)
	{
		Throwable __ex = (Throwable)ex;
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		wrappedInterface.Info(__ex, __formatString, __arg0, __arg1);
	}

	public void info(
		Throwable ex, 
		String formatString, 
		Object arg0, 
		Object arg1, 
		Object arg2)
	{
		Throwable __ex = (Throwable)ex;
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		Object __arg2 = (Object)arg2;
		wrappedInterface.Info(__ex, __formatString, __arg0, __arg1, __arg2);
	}

	/**
	 * Returns the wrapped logger's PerformanceBegin result as is. This class stores nothing from
	 * it, so any value later passed to performanceEnd comes from the caller.
	 */
	public long performanceBegin()
	{
		// The cast to long converts nothing, so the value returns exactly as the wrapped logger
		// produced it.
		long __result = wrappedInterface.PerformanceBegin();
		return (long)__result;
	}

	/**
	 * No arithmetic or validation happens here; a startTime of 0, or any other long, reaches
	 * PerformanceEnd unchanged.
	 */
	public void performanceEnd(
		String message, 
		long startTime)
	{
		String __message = (String)message;
		long __startTime = (long)startTime;
		wrappedInterface.PerformanceEnd(__message, __startTime);
	}

	/**
	 * The warn set is identical in shape to the other four levels; warn(String) is its only
	 * single-argument form.
	 */
	public void warn(
		String message)
	{
		String __message = (String)message;
		wrappedInterface.Warn(__message);
	}

	public void warn(
		Throwable ex, 
		String message)
	{
		Throwable __ex = (Throwable)ex;
		String __message = (String)message;
		wrappedInterface.Warn(__ex, __message);
	}

	public void warn(
		String formatString, 
		Object arg0)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		wrappedInterface.Warn(__formatString, __arg0);
	}

	public void warn(
		String formatString, 
		Object arg0, 
		Object arg1)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		wrappedInterface.Warn(__formatString, __arg0, __arg1);
	}

	public void warn(
		String formatString, 
		Object arg0, 
		Object arg1, 
		Object arg2)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		Object __arg2 = (Object)arg2;
		wrappedInterface.Warn(__formatString, __arg0, __arg1, __arg2);
	}

	public void warn(
		String formatString, 
		Object arg0, 
		Object arg1, 
		Object arg2, 
		Object arg3)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		Object __arg2 = (Object)arg2;
		Object __arg3 = (Object)arg3;
		wrappedInterface.Warn(__formatString, __arg0, __arg1, __arg2, __arg3);
	}

	public void warn(
		String formatString, 
		Object arg0, 
		Object arg1, 
		Object arg2, 
		Object arg3, 
		Object arg4)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		Object __arg2 = (Object)arg2;
		Object __arg3 = (Object)arg3;
		Object __arg4 = (Object)arg4;
		wrappedInterface.Warn(__formatString, __arg0, __arg1, __arg2, __arg3, __arg4);
	}

	/**
	 * warn(fmt, 'x') lands here rather than in warn(String, Object), forwarding the char's code
	 * 120 as a long.
	 */
	public void warn(
		String formatString, 
		long arg0)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		wrappedInterface.Warn(__formatString, __arg0);
	}

	public void warn(
		String formatString, 
		long arg0, 
		Object arg1)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		Object __arg1 = (Object)arg1;
		wrappedInterface.Warn(__formatString, __arg0, __arg1);
	}

	public void warn(
		String formatString, 
		Object arg0, 
		long arg1)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		long __arg1 = (long)arg1;
		wrappedInterface.Warn(__formatString, __arg0, __arg1);
	}

	public void warn(
		String formatString, 
		Object arg0, 
		long arg1, 
		long arg2)
	{
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		long __arg1 = (long)arg1;
		long __arg2 = (long)arg2;
		wrappedInterface.Warn(__formatString, __arg0, __arg1, __arg2);
	}

	public void warn(
		String formatString, 
		long arg0, 
		long arg1)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		long __arg1 = (long)arg1;
		wrappedInterface.Warn(__formatString, __arg0, __arg1);
	}

	public void warn(
		String formatString, 
		long arg0, 
		long arg1, 
		long arg2)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		long __arg1 = (long)arg1;
		long __arg2 = (long)arg2;
		wrappedInterface.Warn(__formatString, __arg0, __arg1, __arg2);
	}

	public void warn(
		String formatString, 
		long arg0, 
		long arg1, 
		long arg2, 
		long arg3)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		long __arg1 = (long)arg1;
		long __arg2 = (long)arg2;
		long __arg3 = (long)arg3;
		wrappedInterface.Warn(__formatString, __arg0, __arg1, __arg2, __arg3);
	}

	public void warn(
		String formatString, 
		long arg0, 
		long arg1, 
		long arg2, 
		long arg3, 
		long arg4)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		long __arg1 = (long)arg1;
		long __arg2 = (long)arg2;
		long __arg3 = (long)arg3;
		long __arg4 = (long)arg4;
		wrappedInterface.Warn(__formatString, __arg0, __arg1, __arg2, __arg3, __arg4);
	}

	public void warn(
		String formatString, 
		long arg0, 
		double arg1)
	{
		String __formatString = (String)formatString;
		long __arg0 = (long)arg0;
		double __arg1 = (double)arg1;
		wrappedInterface.Warn(__formatString, __arg0, __arg1);
	}

	public void warn(
		String formatString, 
		boolean arg0)
	{
		String __formatString = (String)formatString;
		boolean __arg0 = (boolean)arg0;
		wrappedInterface.Warn(__formatString, __arg0);
	}

	public void warn(
		String formatString, 
		boolean arg0, 
		Object arg1)
	{
		String __formatString = (String)formatString;
		boolean __arg0 = (boolean)arg0;
		Object __arg1 = (Object)arg1;
		wrappedInterface.Warn(__formatString, __arg0, __arg1);
	}

	public void warn(
		String formatString, 
		double arg0)
	{
		String __formatString = (String)formatString;
		double __arg0 = (double)arg0;
		wrappedInterface.Warn(__formatString, __arg0);
	}

	public void warn(
		String formatString, 
		double arg0, 
		Object arg1)
	{
		String __formatString = (String)formatString;
		double __arg0 = (double)arg0;
		Object __arg1 = (Object)arg1;
		wrappedInterface.Warn(__formatString, __arg0, __arg1);
	}

	/**
	 * For references e and a, warn(e, fmt, a) reaches this overload with e as the exception.
	 * warn(fmt, e, a) reaches warn(String, Object, Object) with e as an ordinary format value.
	 */
	public void warn(
		Throwable ex, 
		String formatString, 
		Object arg0)
	{
		Throwable __ex = (Throwable)ex;
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		wrappedInterface.Warn(__ex, __formatString, __arg0);
	}

	public void warn(
		Throwable ex, 
		String formatString, 
		Object arg0, 
		Object arg1)
	{
		Throwable __ex = (Throwable)ex;
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		wrappedInterface.Warn(__ex, __formatString, __arg0, __arg1);
	}

	public void warn(
		Throwable ex, 
		String formatString, 
		Object arg0, 
		Object arg1, 
		Object arg2)
	{
		Throwable __ex = (Throwable)ex;
		String __formatString = (String)formatString;
		Object __arg0 = (Object)arg0;
		Object __arg1 = (Object)arg1;
		Object __arg2 = (Object)arg2;
		wrappedInterface.Warn(__ex, __formatString, __arg0, __arg1, __arg2);
	}

	/**
	 * Asks the wrapped logger on every call with no caching here, so the result reflects its
	 * answer at that moment.
	 */
	public boolean isActionEnabled()
	{
		boolean __result = wrappedInterface.isActionEnabled();
		return (boolean)__result;
	}

	/**
	 * None of the debug methods above consults this flag; they forward whether or not it is set.
	 */
	public boolean isDebugEnabled()
	{
		boolean __result = wrappedInterface.isDebugEnabled();
		return (boolean)__result;
	}

	public boolean isErrorEnabled()
	{
		boolean __result = wrappedInterface.isErrorEnabled();
		return (boolean)__result;
	}

	public boolean isFatalEnabled()
	{
		boolean __result = wrappedInterface.isFatalEnabled();
		return (boolean)__result;
	}

	public boolean isFunctionEnabled()
	{
		boolean __result = wrappedInterface.isFunctionEnabled();
		return (boolean)__result;
	}

	public boolean isInfoEnabled()
	{
		boolean __result = wrappedInterface.isInfoEnabled();
		return (boolean)__result;
	}

	/**
	 * performanceBegin and performanceEnd forward without checking this flag.
	 */
	public boolean isPerformanceEnabled()
	{
		boolean __result = wrappedInterface.isPerformanceEnabled();
		return (boolean)__result;
	}

	/**
	 * The last of the eight flag queries, each a direct pass-through that returns the wrapped
	 * boolean unchanged.
	 */
	public boolean isWarnEnabled()
	{
		boolean __result = wrappedInterface.isWarnEnabled();
		return (boolean)__result;
	}

}
