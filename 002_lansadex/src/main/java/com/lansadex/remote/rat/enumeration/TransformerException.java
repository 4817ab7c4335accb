/*
 * Unchecked exception that the doc tag expansion throws when a `{@` tag has no closing `}`, so
 * callers need not declare it.
 */
package com.lansadex.remote.rat.enumeration;

public class TransformerException extends RuntimeException {

	public TransformerException() {
		super();
	}

	public TransformerException(String message) {
		super(message);
	}
}
