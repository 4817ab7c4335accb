package com.lansadex.openfoundation.internationalization;

import java.util.Locale;

/**
 * A language and country; it wraps a java.util.Locale.
 */
public class XPLocale
{
    private Locale locale;

    /**
     * A locale from its short name, such as "en-us" or "fr".
     */
    public XPLocale(String name)
    {
        locale = Locale.forLanguageTag(name);
    }

    public XPLocale(String language, String country)
    {
        locale = new Locale(language, country);
    }

    private XPLocale(Locale locale)
    {
        this.locale = locale;
    }

    public static XPLocale GetDefault()
    {
        return new XPLocale(Locale.getDefault());
    }

    /**
     * The short name, such as "en-us": the language and, if there is one, the country, in lower
     * case.
     */
    public String GetShortName()
    {
        String country = locale.getCountry();
        return (locale.getLanguage() + (country.length() > 0 ? "-" + country : "")).toLowerCase(Locale.ROOT);
    }

    public Locale GetUnderlyingObject()
    {
        return locale;
    }
}
