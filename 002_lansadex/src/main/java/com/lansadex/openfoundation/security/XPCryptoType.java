package com.lansadex.openfoundation.security;

/**
 * The symmetric ciphers: RC2 with a 40-bit key and AES with a 128-bit key, both in CBC mode
 * with PKCS#5 padding.
 */
public class XPCryptoType
{
    public static final XPCryptoType RC2_40 = new XPCryptoType("RC2", 5, 8);
    public static final XPCryptoType AES_128 = new XPCryptoType("AES", 16, 16);

    final String algorithm;
    final int keyLength;
    final int blockLength;

    private XPCryptoType(String algorithm, int keyLength, int blockLength)
    {
        this.algorithm = algorithm;
        this.keyLength = keyLength;
        this.blockLength = blockLength;
    }
}
