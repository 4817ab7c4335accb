package com.lansadex.remote.crawler.soap;

/**
 * The name/value pair of the crawler services' SOAP messages,
 * {http://www.lansadex.com/xmlschemas/xui/}NamedValue: the auth services' bean
 * under the name the crawler skeleton uses.
 */
public class NamedValue extends com.lansadex.remote.auth.soap.NamedValue
{
    public NamedValue()
    {
    }

    public NamedValue(String name, String value)
    {
        super(name, value);
    }
}
