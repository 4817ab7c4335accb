/*
 * Reads HTTP request parameters in a chosen character set and parses them into typed values. The
 * constructor picks the character set (an explicit override, else the user character set of a
 * gatewayed portlet request, else the request's own encoding), and init applies it to form-encoded
 * requests before any parameter is read. Every getter goes through convertRawValue, whose decoding
 * depends on that character set and on the servlet23 flag found once by the static block. Each
 * typed getter has a throwing form and a form that returns a default on any exception.
 */
package com.lansadex.remote.util;

import com.lansadex.remote.portlet.IPortletContext;
import com.lansadex.remote.portlet.IPortletRequest;
import com.lansadex.remote.portlet.IPortletUser;
import com.lansadex.remote.portlet.PortletContextFactory;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RequestParameterParser {

    private static final boolean TRACE = false;
    private static final boolean DEBUG = false;
    
    private String characterSet = null;
    private HttpServletRequest request = null;
    /**
     * True only when ServletRequest declares setCharacterEncoding(String); decides whether init
     * hands the character set to the container or convertRawValue re-decodes values itself.
     */
    private static boolean servlet23 = false;

    
    static {
        // Any failure, such as NoSuchMethodException from getDeclaredMethod, is swallowed and
        // leaves servlet23 false.
        try {
            Class className = Class.forName("javax.servlet.ServletRequest");
            Class[] parameters = new Class[1];

            parameters[0] = Class.forName("java.lang.String");
            Method methodName = className.getDeclaredMethod("setCharacterEncoding", parameters);

            if (methodName != null) {
                servlet23 = true;
            }
        }
        catch (Exception e) {
        }
    }

    public RequestParameterParser(HttpServletRequest request, HttpServletResponse response) throws UnsupportedEncodingException {
        // A null override makes the character set come from the portlet context or, failing that,
        // the request.
        this(request, response, null);
    }
    
    public RequestParameterParser(HttpServletRequest request, HttpServletResponse response, String overridingCharacterSet) throws UnsupportedEncodingException {

        this.request = request;

        // An empty override is kept here but then replaced in init by the request's encoding, just
        // as null would be.
        if (overridingCharacterSet != null)
            this.characterSet = overridingCharacterSet;
        else {
            IPortletContext portletContext = PortletContextFactory.createPortletContext(request, response);
            IPortletRequest portletRequest = portletContext.getRequest();
            // A request that is not gatewayed leaves characterSet null, so init falls back to the
            // request's own encoding.
            if (portletRequest.isGatewayed()) {
                IPortletUser portletUser = portletContext.getUser();
                this.characterSet = portletUser.getUserCharacterSet();
            }
        }
        init();
    }

    private void init() throws UnsupportedEncodingException {

        // Lowercased so the prefix test below is case-insensitive, e.g.
        // "Application/X-WWW-Form-Urlencoded; charset=x" still matches.
        String contentType = request.getContentType();

        if (contentType != null)
            contentType = contentType.toLowerCase();

        if (characterSet == null || characterSet.equals(""))
            characterSet = request.getCharacterEncoding();

        // Only missing, empty or form-urlencoded content types get the encoding; multipart and
        // other bodies are left as the container reads them.
        if (contentType == null || contentType.equals("") || contentType.startsWith("application/x-www-form-urlencoded")) {

            // With no character set known nothing is applied, and convertRawValue will try
            // ISO-8859-1 to UTF-8 re-decoding instead.
            if (characterSet == null || characterSet.equals(""))
                return;

            /*
             * Servlet 2.3+ containers take the encoding directly; otherwise
             * only check that the character set is supported.
             */
            if (servlet23) {
                // Under the servlet rules this only takes effect before any parameter is read,
                // which is why it runs in the constructor; an unsupported name throws
                // UnsupportedEncodingException.
                request.setCharacterEncoding(characterSet);
            }
            else {
                // The string is discarded; building it only makes an unsupported character set
                // throw UnsupportedEncodingException now instead of silently falling back later.
                new String("test".getBytes(), characterSet);
            }
        }

        return;
    }

    public Enumeration getParameterNames() {
        return request.getParameterNames();
    }

    public String[] getParameterValues(String name) {

        // Absent parameter gives null; otherwise each value is converted and the array length and
        // order are kept.
        String[] rawValues = request.getParameterValues(name);

        if (rawValues == null) {
            return null;
        } else {

            String[] convertedValues = new String[rawValues.length];
            for (int i = 0; i < rawValues.length; i++) {
                convertedValues[i] = convertRawValue(rawValues[i]);
            }

            return convertedValues;
        }
    }

    public String getParameter(String name) {

        String rawValue = request.getParameter(name);
        // A missing parameter stays null through convertRawValue.
        String convertedValue = convertRawValue(rawValue);

        return convertedValue;
    }

    private String convertRawValue(String rawValue) {

        if (rawValue == null)
            return null;

        else if (characterSet == null || characterSet.equals("")) {
            
            // Example: "é" sent as UTF-8 bytes C3 A9 but read as ISO-8859-1 arrives as "Ã©";
            // getBytes("ISO-8859-1") recovers C3 A9, and decoding them as UTF-8 gives "é".
            try {
                // No character set known: re-decode the ISO-8859-1 bytes as UTF-8.
                String convertedValue = new String(rawValue.getBytes("ISO-8859-1"), "UTF-8");
                return convertedValue;
            }
            catch (UnsupportedEncodingException uee) {
                return rawValue;
            }
        }
        else
        {
            if (servlet23)
            {
                // The container already decoded the value with the encoding set in init().
                String convertedValue = rawValue;
                return convertedValue;
            }
            else
            {
                try {
                    // Re-decode the ISO-8859-1 bytes in the requested character set.
                    String convertedValue = new String(rawValue.getBytes("ISO-8859-1"), characterSet);
                    return convertedValue;
                }
                catch (UnsupportedEncodingException uee) {
                    // An unsupported character set returns the value as the container decoded it.
                    return rawValue;
                }
            }
        }
    }

    public String getParameter(String name, String defaultValue) {
        try {
            // Null and any exception both give defaultValue.
            String value = getParameter(name);
            return (value == null ? defaultValue : value);
        }
        catch (Exception e) {
            return defaultValue;
        }
    }

    public boolean getBooleanParameter(String name) throws NumberFormatException, NullPointerException {

        // A missing parameter throws NullPointerException here; matching is case-insensitive, so
        // "YES" gives true and "1" throws NumberFormatException.
        String value = getParameter(name).toLowerCase();

        if (value.equals("true") || value.equals("on") || value.equals("yes"))
            return true;
        else if (value.equals("false") || value.equals("off") || value.equals("no"))
            return false;
        else
            throw new NumberFormatException("Value " + value + " is not a boolean");
    }

    public boolean getBooleanParameter(String name, boolean defaultValue) {
        try {
            // Missing or unrecognized values both fall back to defaultValue through the caught
            // exception.
            return getBooleanParameter(name);
        }
        catch (Exception e) {
            return defaultValue;
        }
    }

    public byte getByteParameter(String name) throws NullPointerException, NumberFormatException {
        // Range is -128 to 127, so "200" throws NumberFormatException; a missing parameter also
        // throws NumberFormatException, since parseByte rejects null that way.
        return Byte.parseByte(getParameter(name));
    }

    public byte getByteParameter(String name, byte defaultValue) {
        try {
            return getByteParameter(name);
        }
        catch (Exception e) {
            return defaultValue;
        }
    }

    public char getCharParameter(String name) throws NullPointerException {
        // Return first char of String.
        return getParameter(name).charAt(0);
    }

    public char getCharParameter(String name, char defaultValue) {
        try {
            return getCharParameter(name);
        }
        catch (Exception e) {
            return defaultValue;
        }
    }

    public double getDoubleParameter(String name) throws NullPointerException, NumberFormatException {
        // Unlike the integer parsers, a missing parameter throws NullPointerException here, as
        // parseDouble does on null.
        return Double.parseDouble(getParameter(name));
    }

    public double getDoubleParameter(String name, double defaultValue) {
        try {
            return getDoubleParameter(name);
        }
        catch (Exception e) {
            return defaultValue;
        }
    }

    public float getFloatParameter(String name) throws NullPointerException, NumberFormatException {
        return Float.parseFloat(getParameter(name));
    }

    public float getFloatParameter(String name, float defaultValue) {
        try {
            return getFloatParameter(name);
        }
        catch (Exception e) {
            return defaultValue;
        }
    }

    public int getIntParameter(String name) throws NullPointerException, NumberFormatException {
        // A missing parameter throws NumberFormatException from parseInt, not
        // NullPointerException; the same holds for the long and short forms.
        return Integer.parseInt(getParameter(name));
    }

    public int getIntParameter(String name, int defaultValue) {
        try {
            return getIntParameter(name);
        }
        catch (Exception e) {
            return defaultValue;
        }
    }

    public long getLongParameter(String name) throws NullPointerException, NumberFormatException {
        return Long.parseLong(getParameter(name));
    }

    public long getLongParameter(String name, long defaultValue) {
        try {
            return getLongParameter(name);
        }
        catch (Exception e) {
            return defaultValue;
        }
    }

    public short getShortParameter(String name) throws NullPointerException, NumberFormatException {
        return Short.parseShort(getParameter(name));
    }

    public short getShortParameter(String name, short defaultValue) {
        try {
            return getShortParameter(name);
        }
        catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Each character becomes a space plus its unpadded lowercase hex code, so "Ab" gives " 41 62";
     * null and empty input give "".
     */
    public static String convertStringToHex(String strIn) {

        if (strIn == null)
            return "";

        String strOut = "";
        for (int ich = 0; ich < strIn.length(); ich++) {
            char ch = strIn.charAt(ich);
            long nChar = (long) ch;
            strOut = strOut + " " + Long.toHexString(nChar);
        }
        return strOut;
    }
}
