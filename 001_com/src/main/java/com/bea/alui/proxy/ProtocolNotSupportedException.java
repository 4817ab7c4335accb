package com.bea.alui.proxy;

/**
*  The method is not supported in this protocol version.
*/
public class ProtocolNotSupportedException extends RuntimeException{
    /**
     * Unchecked; thrown in place of XPProtocolNotSupportedException, with that exception's inner
     * exception as the cause.
     */
    public ProtocolNotSupportedException(){ super(); }
    public ProtocolNotSupportedException(String message){ super(message); }
    public ProtocolNotSupportedException(Throwable t){ super(t); }
}
