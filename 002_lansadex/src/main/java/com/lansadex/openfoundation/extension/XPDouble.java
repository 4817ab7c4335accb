package com.lansadex.openfoundation.extension;

import java.text.NumberFormat;
import java.text.ParsePosition;

import com.lansadex.openfoundation.internationalization.XPLocale;
import com.lansadex.openfoundation.util.XPFormatException;

/**
 * Doubles from text.
 */
public class XPDouble
{
    /**
     * Parses the whole text as a number written as the locale writes numbers. Other text throws
     * XPFormatException.
     */
    public static double ParseDouble(String text, XPLocale locale)
    {
        String trimmed = text == null ? "" : text.trim();
        ParsePosition position = new ParsePosition(0);
        Number number = NumberFormat.getInstance(locale.GetUnderlyingObject()).parse(trimmed, position);
        if (number == null || position.getIndex() != trimmed.length())
            throw new XPFormatException("Not a number: " + text);
        return number.doubleValue();
    }
}
