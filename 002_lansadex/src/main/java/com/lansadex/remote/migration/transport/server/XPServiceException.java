package com.lansadex.remote.migration.transport.server;

import com.lansadex.openfoundation.util.XPException;

/// Exception thrown by the migration web service with a status code.<br>
public class XPServiceException extends XPException
{
	private int m_statusCode;

	private static final long serialVersionUID = -8904824573703669673L;
	
	/**
	 * Constructors that take no status code leave it at 0.
	 */
	public XPServiceException() {
	}

	/// Constructs the exception<br>
	/// @param message Initial Exception String<br>
	public XPServiceException(String message) {
		super(message);
	}


    public XPServiceException(String message, int statusCode) {
		super(message);
        m_statusCode = statusCode;
	}


    /**
     * Carries the provider's status code through the web service, or 0 when none was given.
     */
    public int GetStatusCode() {
        return m_statusCode;
    }


}
