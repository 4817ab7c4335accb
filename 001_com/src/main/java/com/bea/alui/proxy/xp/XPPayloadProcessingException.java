/*
 * Exception that the payload interfaces' getText and getDocument declare when payload data can't
 * be processed; each constructor passes its arguments unchanged to XPException.
 */
package com.bea.alui.proxy.xp;

import com.lansadex.openfoundation.util.XPException;

/**
 * An exception related to the processing of a payload
 */
public class XPPayloadProcessingException extends XPException {

	public XPPayloadProcessingException() {
		super();
	}

	public XPPayloadProcessingException(String message) {
		super(message);
	}

	public XPPayloadProcessingException(Exception cause) {
		super(cause);
	}

	public XPPayloadProcessingException(String message, Exception cause) {
		super(message, cause);
	}
}
