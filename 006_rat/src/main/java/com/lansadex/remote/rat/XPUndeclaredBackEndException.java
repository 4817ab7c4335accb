/*
 * Checked exception that can only be built with a message.
 */
package com.lansadex.remote.rat;

public class XPUndeclaredBackEndException extends Exception{
	
	public XPUndeclaredBackEndException(String message){
		super(message);
	}

}
