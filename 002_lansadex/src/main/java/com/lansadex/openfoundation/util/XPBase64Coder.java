package com.lansadex.openfoundation.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64 encoding and decoding. Decoding ignores line breaks in the text.
 */
public class XPBase64Coder
{
    public static byte[] Decode(String text)
    {
        return Base64.getMimeDecoder().decode(text);
    }

    /**
     * Decodes the text and reads the bytes as UTF-8.
     */
    public static String DecodeToString(String text)
    {
        return new String(Decode(text), StandardCharsets.UTF_8);
    }

    public static String Encode(byte[] data)
    {
        return Base64.getEncoder().encodeToString(data);
    }
}
