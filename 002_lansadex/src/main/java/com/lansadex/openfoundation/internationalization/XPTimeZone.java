package com.lansadex.openfoundation.internationalization;

import java.util.TimeZone;

/**
 * A time zone; it wraps a java.util.TimeZone.
 */
public class XPTimeZone
{
    private TimeZone timeZone;

    public XPTimeZone(TimeZone timeZone)
    {
        this.timeZone = timeZone;
    }

    /**
     * The time zone of this machine.
     */
    public static XPTimeZone GetCurrentTimeZone()
    {
        return new XPTimeZone(TimeZone.getDefault());
    }

    /**
     * The time zone with the ID, such as "America/Los_Angeles" or "GMT-8:00"; GMT when the ID is
     * not known.
     */
    public static XPTimeZone GetTimeZone(String id)
    {
        return new XPTimeZone(TimeZone.getTimeZone(id));
    }

    public TimeZone GetUnderlyingObject()
    {
        return timeZone;
    }
}
