/*
 * Callback contract for watching a remote call from the stub side: a hook before it, one after its
 * return, and hooks for declared, undeclared back-end and transport failures.
 */
package com.lansadex.remote.rat.instrumentation;

import com.lansadex.remote.rat.XPUndeclaredBackEndException;

public interface IXPStubAdapterInstrumentation {

	public void onBeforeRemoteMethodCall(String methodName, String[] paramTypes, Object[] args);
	
	public void onAfterRemoteMethodCall(String methodName, boolean voidReturn, Object retVal);
	
	public void onRemoteMethodCallDeclaredException(String methodName, Exception declaredException);
	
	public void onRemoteMethodCallUndeclaredException(String methodName, XPUndeclaredBackEndException undeclaredException);
	
	/**
	 * Transport failures arrive as any Throwable, not only as XPTransportException.
	 */
	public void onRemoteMethodCallTransportException(String methodName, Throwable transportException);
	
}
