package com.lansadex.remote.sci.soap;

/**
 * The name/value pair of the SCI service's SOAP messages,
 * {http://www.lansadex.com/xmlschemas/xui/}NamedValue: the auth services' bean
 * under the name the SCI skeleton uses.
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
