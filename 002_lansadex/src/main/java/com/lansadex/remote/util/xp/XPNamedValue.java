package com.lansadex.remote.util.xp;

/**
 * A name and its value, both strings: the name/value pair of the migration service, under the
 * name the other services use.
 */
public class XPNamedValue extends com.lansadex.remote.migration.transport.server.XPNamedValue
{
    public XPNamedValue(String name, String value)
    {
        super(name, value);
    }
}
