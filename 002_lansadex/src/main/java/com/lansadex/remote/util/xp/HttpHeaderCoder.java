package com.lansadex.remote.util.xp;

import com.lansadex.openfoundation.extension.XPStringConstructor;

import java.io.ByteArrayOutputStream;

/**
 * The codec of the names and values in CSP headers (and the cookies that stand for them): UTF-8
 * bytes, each byte other than a letter, a digit or one of - _ . ! ~ * ' ( ) written as %XX. So
 * the separators of a header list (, = ; ") and the % itself never appear raw in an encoded
 * name or value; "a b,c" is sent as "a%20b%2Cc".
 */
public class HttpHeaderCoder
{
    private static final String UNRESERVED = "-_.!~*'()";

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private HttpHeaderCoder()
    {
    }

    /**
     * Encodes a name or value for a header. Null stays null.
     */
    public static String HeaderEncode(String text)
    {
        if (text == null)
            return null;
        byte[] bytes = XPStringConstructor.GetBytes(text, "UTF-8");
        StringBuffer encoded = new StringBuffer(bytes.length);
        for (int i = 0; i < bytes.length; i++)
        {
            int b = bytes[i] & 0xFF;
            if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9')
                    || UNRESERVED.indexOf(b) != -1)
            {
                encoded.append((char) b);
            }
            else
            {
                encoded.append('%');
                encoded.append(HEX[b >> 4]);
                encoded.append(HEX[b & 0x0F]);
            }
        }
        return encoded.toString();
    }

    /**
     * Decodes a name or value read from a header: each %XX becomes its byte and the bytes are read
     * as UTF-8. Any other character, a '+' included, stays as it is, and so does a '%' that is not
     * followed by two hex digits. Null stays null.
     */
    public static String HeaderDecode(String text)
    {
        if (text == null || text.indexOf('%') == -1)
            return text;
        StringBuffer decoded = new StringBuffer(text.length());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int i = 0;
        while (i < text.length())
        {
            // A run of %XX escapes is gathered first, since one character may take several bytes.
            while (i + 2 < text.length() && text.charAt(i) == '%'
                    && Character.digit(text.charAt(i + 1), 16) != -1
                    && Character.digit(text.charAt(i + 2), 16) != -1)
            {
                bytes.write(Character.digit(text.charAt(i + 1), 16) * 16
                        + Character.digit(text.charAt(i + 2), 16));
                i += 3;
            }
            if (bytes.size() > 0)
            {
                decoded.append(XPStringConstructor.ConstructString(bytes.toByteArray(), "UTF-8"));
                bytes.reset();
            }
            if (i < text.length())
            {
                decoded.append(text.charAt(i));
                i++;
            }
        }
        return decoded.toString();
    }
}
