package com.lansadex.remote.prc.content;

import com.lansadex.openfoundation.util.XPException;

/**
 * The XP form of ContentException: a failure that the portal's content server reports.
 */
public class XPContentException extends XPException
{
    public XPContentException(String message)
    {
        super(message);
    }
}
