/*
 * Adapts an IOKLogger to the IXPLogger interface by holding one IOKLogger and forwarding every
 * call to the method of the same name on it. Level checks map each lowercase is...Enabled method
 * onto the capitalized Is...Enabled method of the wrapped logger. Every logging overload passes
 * its format, optional throwable and arguments through unchanged and in the same order. The class
 * adds no formatting, filtering, buffering or state of its own beyond the single reference set in
 * the constructor, so callers get exactly what the wrapped logger does with each message.
 */
package com.lansadex.remote.logging;

import com.lansadex.openkernel.log.IOKLogger;

/**
 * Implements IXPLogger purely by delegation: each overload has a matching call with an identical
 * argument list on IOKLogger. Java picks the target IOKLogger overload at compile time from the
 * static parameter types declared in this class. Changing a parameter type here, for example from
 * long to Object, can silently make the same call bind to a different IOKLogger overload.
 */
public class XPLogger implements IXPLogger
{

	/**
	 * The only state of the class, assigned once in the constructor and never reassigned here, so
	 * every method of one instance talks to the same IOKLogger.
	 */
	private IOKLogger logger;

	/**
	 * Stores the given logger without a null check. A null is not noticed until the first call,
	 * which then fails with a NullPointerException when it dereferences logger.
	 */
	public XPLogger(IOKLogger iLogger)
	{
		logger = iLogger;
	}

	/**
	 * Each enabled check returns the wrapped logger's answer as it is and asks again on every
	 * call, with nothing cached, so a level change in the wrapped logger shows at once. Callers
	 * can use these checks to skip building costly arguments, but the logging methods below do not
	 * consult them before forwarding.
	 */
	@Override
	public boolean isDebugEnabled()
	{

		return logger.IsDebugEnabled();
	}

	@Override
	public boolean isInfoEnabled()
	{
		return logger.IsInfoEnabled();
	}

	@Override
	public boolean isActionEnabled()
	{
		return logger.IsActionEnabled();
	}

	@Override
	public boolean isWarnEnabled()
	{
		return logger.IsWarnEnabled();
	}

	@Override
	public boolean isErrorEnabled()
	{
		return logger.IsErrorEnabled();
	}

	@Override
	public boolean isFatalEnabled()
	{
		return logger.IsFatalEnabled();
	}

	@Override
	public boolean isFunctionEnabled()
	{
		return logger.IsFunctionEnabled();
	}

	@Override
	public boolean isPerformanceEnabled()
	{
		return logger.IsPerformanceEnabled();
	}

	/**
	 * The format is passed through untouched, so any placeholder processing, or the lack of it, is
	 * decided entirely by the wrapped logger.
	 */
	@Override
	public void Debug(String format)
	{
		logger.Debug(format);	
	}

	/**
	 * Throwable-first form: the exception is handed over as the same reference, not wrapped or
	 * turned into text here.
	 */
	@Override
	public void Debug(Throwable ex, String format)
	{
		logger.Debug(ex,format);	
	}

	@Override
	public void Debug(String format, Object p1)
	{
		logger.Debug(format, p1);		
	}

	@Override
	public void Debug(String format, Object p1, Object p2)
	{
		logger.Debug(format, p1,p2);		
	}

	@Override
	public void Debug(String format, Object p1, Object p2, Object p3)
	{
		logger.Debug(format, p1,p2,p3);		
	}

	@Override
	public void Debug(String format, Object p1, Object p2, Object p3,
			Object p4)
	{
		logger.Debug(format, p1,p2,p3,p4);		
		
	}

	@Override
	public void Debug(String format, Object p1, Object p2, Object p3,
			Object p4, Object p5)
	{
		logger.Debug(format, p1,p2,p3,p4,p5);		
	}

	/**
	 * No boxing happens in this class. A call such as Debug(fmt, 42L) passes the primitive 42
	 * straight to logger.Debug, and whether it is boxed then depends only on which IOKLogger
	 * overload that call binds to.
	 */
	@Override
	public void Debug(String format, long p1)
	{
		logger.Debug(format, p1);		
	}

	@Override
	public void Debug(String format, long p1, Object p2)
	{
		logger.Debug(format, p1, p2);		
	}

	@Override
	public void Debug(String format, Object p1, long p2)
	{
		logger.Debug(format, p1, p2);		
	}

	@Override
	public void Debug(String format, Object p1, long p2, long p3)
	{
		logger.Debug(format, p1, p2, p3);	
	}

	@Override
	public void Debug(String format, long p1, long p2)
	{
		logger.Debug(format, p1, p2);	
	}

	@Override
	public void Debug(String format, long p1, long p2, long p3)
	{
		logger.Debug(format, p1, p2, p3);	
	}

	@Override
	public void Debug(String format, long p1, long p2, long p3,
			long p4)
	{
		logger.Debug(format, p1, p2, p3, p4);	
		
	}

	@Override
	public void Debug(String format, long p1, long p2, long p3,
			long p4, long p5)
	{
		logger.Debug(format, p1, p2, p3, p4, p5);	
		
	}

	/**
	 * Argument order is kept exactly. With p1 = 7 and p2 = 0.5, the wrapped logger receives 7 then
	 * 0.5, which matters when the format uses its arguments by position.
	 */
	@Override
	public void Debug(String format, long p1, double p2)
	{
		logger.Debug(format, p1, p2);	
	}

	@Override
	public void Debug(String format, boolean p1)
	{
		logger.Debug(format, p1);	
	}

	@Override
	public void Debug(String format, boolean p1, Object p2)
	{
		logger.Debug(format, p1, p2);	
	}

	@Override
	public void Debug(String format, double p1)
	{
		logger.Debug(format, p1);	
	}

	@Override
	public void Debug(String format, double p1, Object p2)
	{
		logger.Debug(format, p1, p2);	
	}

	/**
	 * With a throwable, at most three further arguments are accepted, named from p2 onward. They
	 * are forwarded in order after the exception and the format.
	 */
	@Override
	public void Debug(Throwable ex, String format, Object p2)
	{
		logger.Debug(ex, format, p2);	
	}

	@Override
	public void Debug(Throwable ex, String format, Object p2, Object p3)
	{
		logger.Debug(ex, format, p2, p3);	
	}

	@Override
	public void Debug(Throwable ex, String format, Object p2, Object p3,
			Object p4)
	{
		logger.Debug(ex, format, p2, p3, p4);	
		
	}

	/**
	 * The Info family matches the Debug family overload for overload and differs only in the
	 * IOKLogger method it calls. Warn, Error and Fatal repeat the same set, so adding a signature
	 * to one level means adding it to each level that should offer it.
	 */
	@Override
	public void Info(String format)
	{
		logger.Info(format);	
	}

	@Override
	public void Info(Throwable ex, String format)
	{
		logger.Info(ex, format);	
	}

	@Override
	public void Info(String format, Object p1)
	{
		logger.Info(format, p1);	
	}

	@Override
	public void Info(String format, Object p1, Object p2)
	{
		logger.Info(format, p1, p2);	
	}

	@Override
	public void Info(String format, Object p1, Object p2, Object p3)
	{
		logger.Info(format, p1, p2, p3);	
		
	}

	@Override
	public void Info(String format, Object p1, Object p2, Object p3,
			Object p4)
	{
		logger.Info(format, p1, p2, p3, p4);		
	}

	@Override
	public void Info(String format, Object p1, Object p2, Object p3,
			Object p4, Object p5)
	{
		logger.Info(format, p1, p2, p3, p4, p5);		
	}

	@Override
	public void Info(String format, long p1)
	{
		logger.Info(format, p1);			
	}

	@Override
	public void Info(String format, long p1, double p2)
	{
		logger.Info(format, p1, p2);		
	}

	@Override
	public void Info(String format, long p1, Object p2)
	{
		logger.Info(format, p1, p2);			
	}

	@Override
	public void Info(String format, Object p1, long p2)
	{
		logger.Info(format, p1, p2);		
	}

	@Override
	public void Info(String format, Object p1, long p2, long p3)
	{
		logger.Info(format, p1, p2, p3);			
	}

	@Override
	public void Info(String format, long p1, long p2)
	{
		logger.Info(format, p1, p2);			
	}

	@Override
	public void Info(String format, long p1, long p2, long p3)
	{
		logger.Info(format, p1, p2, p3);		
	}

	@Override
	public void Info(String format, long p1, long p2, long p3,
			long p4)
	{
		logger.Info(format, p1, p2, p3, p4);			
	}

	@Override
	public void Info(String format, long p1, long p2, long p3,
			long p4, long p5)
	{
		logger.Info(format, p1, p2, p3, p4, p5);			
	}

	@Override
	public void Info(String format, boolean p1)
	{
		logger.Info(format, p1);			
	}

	@Override
	public void Info(String format, boolean p1, Object p2)
	{
		logger.Info(format, p1, p2);			
	}

	@Override
	public void Info(String format, double p1)
	{
		logger.Info(format, p1);			
	}

	@Override
	public void Info(String format, double p1, Object p2)
	{
		logger.Info(format, p1, p2);			
	}

	@Override
	public void Info(Throwable ex, String format, Object p2)
	{
		logger.Info(ex, format, p2);			
	}

	@Override
	public void Info(Throwable ex, String format, Object p2, Object p3)
	{
		logger.Info(ex, format, p2, p3);			
	}

	@Override
	public void Info(Throwable ex, String format, Object p2, Object p3,
			Object p4)
	{
		logger.Info(ex, format, p2, p3, p4);			
	}

	/**
	 * Like every logging method here, this one returns nothing and has no try or catch, so any
	 * exception thrown by the wrapped logger reaches the caller.
	 */
	@Override
	public void Warn(String format)
	{
		logger.Warn(format);			
	}

	@Override
	public void Warn(Throwable ex, String format)
	{
		logger.Warn(ex, format);			
	}

	@Override
	public void Warn(String format, Object p1)
	{
		logger.Warn(format, p1);			
	}

	@Override
	public void Warn(String format, Object p1, Object p2)
	{
		logger.Warn(format, p1, p2);			
	}

	@Override
	public void Warn(String format, Object p1, Object p2, Object p3)
	{
		logger.Warn(format, p1, p2, p3);			
	}

	@Override
	public void Warn(String format, Object p1, Object p2, Object p3,
			Object p4)
	{
		logger.Warn(format, p1, p2, p3, p4);			
	}

	@Override
	public void Warn(String format, Object p1, Object p2, Object p3,
			Object p4, Object p5)
	{
		logger.Warn(format, p1, p2, p3, p4, p5);			
	}

	@Override
	public void Warn(String format, long p1)
	{
		logger.Warn(format, p1);			
	}

	@Override
	public void Warn(String format, long p1, double p2)
	{
		logger.Warn(format, p1, p2);			
	}

	@Override
	public void Warn(String format, long p1, Object p2)
	{
		logger.Warn(format, p1, p2);			
	}

	@Override
	public void Warn(String format, Object p1, long p2)
	{
		logger.Warn(format, p1, p2);			
	}

	@Override
	public void Warn(String format, Object p1, long p2, long p3)
	{
		logger.Warn(format, p1, p2, p3);			
	}

	@Override
	public void Warn(String format, long p1, long p2)
	{
		logger.Warn(format, p1, p2);			
	}

	@Override
	public void Warn(String format, long p1, long p2, long p3)
	{
		logger.Warn(format, p1, p2, p3);			
	}

	@Override
	public void Warn(String format, long p1, long p2, long p3,
			long p4)
	{
		logger.Warn(format, p1, p2, p3, p4);			
	}

	@Override
	public void Warn(String format, long p1, long p2, long p3,
			long p4, long p5)
	{
		logger.Warn(format, p1, p2, p3, p4, p5);			
	}

	@Override
	public void Warn(String format, boolean p1)
	{
		logger.Warn(format, p1);			
	}

	@Override
	public void Warn(String format, boolean p1, Object p2)
	{
		logger.Warn(format, p1, p2);			
	}

	@Override
	public void Warn(String format, double p1)
	{
		logger.Warn(format, p1);			
	}

	@Override
	public void Warn(String format, double p1, Object p2)
	{
		logger.Warn(format, p1, p2);			
	}

	@Override
	public void Warn(Throwable ex, String format, Object p2)
	{
		logger.Warn(ex, format, p2);			
	}

	@Override
	public void Warn(Throwable ex, String format, Object p2, Object p3)
	{
		logger.Warn(ex, format, p2, p3);			
	}

	@Override
	public void Warn(Throwable ex, String format, Object p2, Object p3,
			Object p4)
	{
		logger.Warn(ex, format, p2, p3, p4);			
	}

	/**
	 * Error-level messages take the same path as every other level. This class gives them no
	 * priority, no extra flushing and no fallback if the wrapped logger fails.
	 */
	@Override
	public void Error(String format)
	{
		logger.Error(format);		
	}

	@Override
	public void Error(Throwable ex, String format)
	{
		logger.Error(ex, format);		
	}

	@Override
	public void Error(String format, Object p1)
	{
		logger.Error(format, p1);		
	}

	@Override
	public void Error(String format, Object p1, Object p2)
	{
		logger.Error(format, p1, p2);		
	}

	@Override
	public void Error(String format, Object p1, Object p2, Object p3)
	{
		logger.Error(format, p1, p2, p3);		
	}

	@Override
	public void Error(String format, Object p1, Object p2, Object p3,
			Object p4)
	{
		logger.Error(format, p1, p2, p3, p4);		
	}

	@Override
	public void Error(String format, Object p1, Object p2, Object p3,
			Object p4, Object p5)
	{
		logger.Error(format, p1, p2, p3, p4, p5);		
	}

	@Override
	public void Error(String format, long p1)
	{
		logger.Error(format, p1);		
	}

	@Override
	public void Error(String format, long p1, double p2)
	{
		logger.Error(format, p1, p2);		
	}

	@Override
	public void Error(String format, long p1, Object p2)
	{
		logger.Error(format, p1, p2);		
	}

	@Override
	public void Error(String format, Object p1, long p2)
	{
		logger.Error(format, p1, p2);		
	}

	@Override
	public void Error(String format, Object p1, long p2, long p3)
	{
		logger.Error(format, p1, p2, p3);		
	}

	@Override
	public void Error(String format, long p1, long p2)
	{
		logger.Error(format, p1, p2);		
	}

	@Override
	public void Error(String format, long p1, long p2, long p3)
	{
		logger.Error(format, p1, p2, p3);		
	}

	@Override
	public void Error(String format, long p1, long p2, long p3,
			long p4)
	{
		logger.Error(format, p1, p2, p3, p4);		
	}

	@Override
	public void Error(String format, long p1, long p2, long p3,
			long p4, long p5)
	{
		logger.Error(format, p1, p2, p3, p4, p5);		
	}

	@Override
	public void Error(String format, boolean p1)
	{
		logger.Error(format, p1);		
	}

	@Override
	public void Error(String format, boolean p1, Object p2)
	{
		logger.Error(format, p1, p2);		
	}

	@Override
	public void Error(String format, double p1)
	{
		logger.Error(format, p1);		
	}

	@Override
	public void Error(String format, double p1, Object p2)
	{
		logger.Error(format, p1, p2);		
	}

	@Override
	public void Error(Throwable ex, String format, Object p2)
	{
		logger.Error(ex, format, p2);		
	}

	@Override
	public void Error(Throwable ex, String format, Object p2, Object p3)
	{
		logger.Error(ex, format, p2, p3);		
	}

	@Override
	public void Error(Throwable ex, String format, Object p2, Object p3,
			Object p4)
	{
		logger.Error(ex, format, p2, p3, p4);		
	}

	/**
	 * Fatal only logs through the wrapped logger; nothing here stops the program or throws. A
	 * caller that must halt after a fatal condition has to do so itself.
	 */
	@Override
	public void Fatal(String format)
	{
		logger.Fatal(format);		
	}

	@Override
	public void Fatal(Throwable ex, String format)
	{
		logger.Fatal(ex, format);	
		
	}

	@Override
	public void Fatal(String format, Object p1)
	{
		logger.Fatal(format, p1);			
	}

	@Override
	public void Fatal(String format, Object p1, Object p2)
	{
		logger.Fatal(format, p1, p2);			
	}

	@Override
	public void Fatal(String format, Object p1, Object p2, Object p3)
	{
		logger.Fatal(format, p1, p2, p3);			
	}

	@Override
	public void Fatal(String format, Object p1, Object p2, Object p3,
			Object p4)
	{
		logger.Fatal(format, p1, p2, p3, p4);			
	}

	@Override
	public void Fatal(String format, Object p1, Object p2, Object p3,
			Object p4, Object p5)
	{
		logger.Fatal(format, p1, p2, p3, p4, p5);			
	}

	@Override
	public void Fatal(String format, long p1)
	{
		logger.Fatal(format, p1);			
	}

	@Override
	public void Fatal(String format, long p1, double p2)
	{
		logger.Fatal(format, p1, p2);			
	}

	@Override
	public void Fatal(String format, long p1, Object p2)
	{
		logger.Fatal(format, p1, p2);			
	}

	@Override
	public void Fatal(String format, Object p1, long p2)
	{
		logger.Fatal(format, p1, p2);			
	}

	@Override
	public void Fatal(String format, Object p1, long p2, long p3)
	{
		logger.Fatal(format, p1, p2, p3);			
	}

	@Override
	public void Fatal(String format, long p1, long p2)
	{
		logger.Fatal(format, p1, p2);			
	}

	@Override
	public void Fatal(String format, long p1, long p2, long p3)
	{
		logger.Fatal(format, p1, p2, p3);			
	}

	@Override
	public void Fatal(String format, long p1, long p2, long p3,
			long p4)
	{
		logger.Fatal(format, p1, p2, p3, p4);			
	}

	@Override
	public void Fatal(String format, long p1, long p2, long p3,
			long p4, long p5)
	{
		logger.Fatal(format, p1, p2, p3, p4, p5);			
	}

	@Override
	public void Fatal(String format, boolean p1)
	{
		logger.Fatal(format, p1);		
		
	}

	@Override
	public void Fatal(String format, boolean p1, Object p2)
	{
		logger.Fatal(format, p1, p2);	
	}

	@Override
	public void Fatal(String format, double p1)
	{
		logger.Fatal(format, p1);		
		
	}

	@Override
	public void Fatal(String format, double p1, Object p2)
	{
		logger.Fatal(format, p1, p2);		
	}

	@Override
	public void Fatal(Throwable ex, String format, Object p2)
	{
		logger.Fatal(ex, format, p2);			
	}

	@Override
	public void Fatal(Throwable ex, String format, Object p2, Object p3)
	{
		logger.Fatal(ex, format, p2, p3);			
	}

	@Override
	public void Fatal(Throwable ex, String format, Object p2, Object p3,
			Object p4)
	{
		logger.Fatal(ex, format, p2, p3, p4);			
	}

	/**
	 * Action has only this format-only overload, with no throwable or argument forms, so any
	 * values have to be built into the string before the call.
	 */
	@Override
	public void Action(String format)
	{
		logger.Action(format);			
	}

	/**
	 * The signature string is forwarded untouched. This class neither records it nor checks that a
	 * matching FunctionEnd follows, so pairing begin and end calls is left to the caller and the
	 * wrapped logger.
	 */
	@Override
	public void FunctionBegin(String signature)
	{
		logger.FunctionBegin(signature);			
	}

	/**
	 * Passes the signature on as given. If it differs from the string used at FunctionBegin,
	 * nothing here matches or corrects the two.
	 */
	@Override
	public void FunctionEnd(String signature)
	{
	logger.FunctionEnd(signature);			
	}

	/**
	 * Returns the wrapped logger's long value unchanged and keeps no copy, so the caller must hold
	 * it and pass it back to PerformanceEnd.
	 */
	@Override
	public long PerformanceBegin()
	{
	return logger.PerformanceBegin();	
	}

	/**
	 * Forwards the tag and handle as received. Because this class stores nothing between Begin and
	 * End, a handle from another logger instance or an invented value is passed on just the same.
	 */
	@Override
	public void PerformanceEnd(String tag, long handle)
	{
		logger.PerformanceEnd(tag, handle);
	}
}
