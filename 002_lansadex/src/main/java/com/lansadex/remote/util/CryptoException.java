package com.lansadex.remote.util;

/**
 * Thrown when a setting value cannot be encrypted or decrypted. Checked, so the encrypted-setting
 * methods declare it; the cause is the failure of the caller's cipher.
 */
public class CryptoException extends Exception
{
    public CryptoException(Throwable cause)
    {
        super(cause);
    }
}
