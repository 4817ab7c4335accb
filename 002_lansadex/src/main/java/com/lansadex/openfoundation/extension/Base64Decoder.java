package com.lansadex.openfoundation.extension;

import java.util.Base64;

/**
 * Decodes Base64 text; line breaks in the text are ignored.
 */
public class Base64Decoder
{
    public byte[] decode(String text)
    {
        return Base64.getMimeDecoder().decode(text);
    }
}
