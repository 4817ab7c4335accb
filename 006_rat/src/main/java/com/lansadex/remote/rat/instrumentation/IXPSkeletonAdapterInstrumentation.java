/*
 * Callback contract for watching a core method call: a hook before it with names, parameter types
 * and arguments, and hooks for its result or exceptions.
 */
package com.lansadex.remote.rat.instrumentation;

public interface IXPSkeletonAdapterInstrumentation {
	
	public void onBeforeCoreMethodCall(String methodName, String[] paramTypes, Object[] args);
	
	public void onAfterCoreMethodCall(String methodName, boolean voidReturn, Object retVal);
	
	public void onCoreMethodCallDeclaredException(String methodName, Exception declaredException);
	
	public void onCoreMethodCallUndeclaredException(String methodName, Throwable undeclaredException);

}
