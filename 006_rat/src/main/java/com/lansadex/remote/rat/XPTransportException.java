/*
 * Checked exception for transport failures, with or without a message.
 */
package com.lansadex.remote.rat;

public class XPTransportException extends Exception{
	public XPTransportException(){ super(); }
	public XPTransportException(String message){ super(message); }
}
