/*
 * Unchecked exception that the wrappers throw when the XP layer reports an unsupported protocol.
 */
package com.lansadex.remote.portlet;

public class ProtocolNotSupportedException extends RuntimeException
{
    public ProtocolNotSupportedException()
    {
        super();
    }

    public ProtocolNotSupportedException(String msg)
    {
        super(msg);
    }
}
