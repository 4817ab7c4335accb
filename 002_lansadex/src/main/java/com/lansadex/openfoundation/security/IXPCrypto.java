package com.lansadex.openfoundation.security;

/**
 * A symmetric cipher for short texts. Cipher text is Base64; the key is either text or bytes.
 */
public interface IXPCrypto
{
    String Decrypt(String cipherText, String key);

    String Decrypt(String cipherText, byte[] key);

    String Encrypt(String plainText, String key);

    String Encrypt(String plainText, byte[] key);
}
