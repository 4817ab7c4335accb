package com.lansadex.remote.util.xp;

/**
 * Thrown when an IXPCrypto cannot transform a value. The inner exception is the cipher's own
 * failure; the public API hands that on as the cause of a CryptoException.
 */
public class XPCryptoException extends com.lansadex.openfoundation.util.XPException
{
    public XPCryptoException(java.lang.Exception e)
    {
        super(e);
    }
}
