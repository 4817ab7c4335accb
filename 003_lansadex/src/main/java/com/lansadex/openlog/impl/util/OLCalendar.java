package com.lansadex.openlog.impl.util;

import java.util.Calendar;

/**
 * A moment in local time, split into its fields. The month is zero-based.
 */
public class OLCalendar
{
    private Calendar m_calendar;

    public OLCalendar(long timeMillis)
    {
        m_calendar = Calendar.getInstance();
        m_calendar.setTimeInMillis(timeMillis);
    }

    public int getYear()
    {
        return m_calendar.get(Calendar.YEAR);
    }

    public int getMonth()
    {
        return m_calendar.get(Calendar.MONTH);
    }

    public int getDay()
    {
        return m_calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getHour()
    {
        return m_calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute()
    {
        return m_calendar.get(Calendar.MINUTE);
    }

    public int getSecond()
    {
        return m_calendar.get(Calendar.SECOND);
    }

    public int getMillis()
    {
        return m_calendar.get(Calendar.MILLISECOND);
    }
}
