package com.lansadex.openfoundation.extension;

import java.util.Base64;

/**
 * Encodes bytes as Base64 text, on one line.
 */
public class Base64Encoder
{
    public String encode(byte[] data)
    {
        return Base64.getEncoder().encodeToString(data);
    }
}
