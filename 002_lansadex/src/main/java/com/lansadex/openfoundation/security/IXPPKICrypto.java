package com.lansadex.openfoundation.security;

/**
 * A public-key cipher for short texts. Cipher text is Base64.
 */
public interface IXPPKICrypto
{
    String Decrypt(String cipherText, XPRSAPrivateKey key);
}
