/*
 * Unchecked exception that Transformer throws when an inline tag has no closing brace.
 */
package com.lansadex.remote.rat.nativewrapper;

/**
 * Transformation failed. 
 */
public class TransformerException extends RuntimeException {
	public TransformerException() {
		super();
	}

	public TransformerException(String message) {
		super(message);
	}

}
