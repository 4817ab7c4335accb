package com.lansadex.remote.util.xp;

/**
 * A cipher step that the portlet API applies to a setting value: it encrypts or decrypts, as the
 * implementation was set up.
 */
public interface IXPCrypto
{
    /**
     * Returns the input bytes encrypted or decrypted.
     */
    byte[] transform(byte[] input) throws XPCryptoException;
}
