package com.lansadex.remote.portlet.xp;

import com.lansadex.openfoundation.util.XPException;

/**
 * Exception thrown when a feature is used but the version is not
 * supported by Portal
 */
public class XPProtocolNotSupportedException extends XPException {
	/**
	 * Thrown by version checks such as those in setTitle and getActivityRights when the portal's
	 * protocol is too old.
	 */
	public XPProtocolNotSupportedException() {
		super();
	}

	public XPProtocolNotSupportedException(String msg) {
		super(msg);
	}

	public XPProtocolNotSupportedException(String msg, Exception ex) {
		super(msg, ex);
	}

    public XPProtocolNotSupportedException(Exception ex) {
        super(ex);
    }
}
