package com.lansadex.openfoundation.security;

/**
 * The public-key ciphers.
 */
public class XPPKICryptoType
{
    /** RSA with PKCS#1 padding. */
    public static final XPPKICryptoType RSA = new XPPKICryptoType();

    private XPPKICryptoType()
    {
    }
}
