package com.lansadex.openfoundation.util;

import java.util.Date;

/**
 * A point in time; it wraps a java.util.Date.
 */
public class XPDateTime
{
    private Date date;

    public XPDateTime(Date date)
    {
        this.date = date;
    }

    public Object GetUnderlyingObject()
    {
        return date;
    }
}
