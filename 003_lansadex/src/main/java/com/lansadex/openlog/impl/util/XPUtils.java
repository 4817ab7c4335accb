package com.lansadex.openlog.impl.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class XPUtils
{
    public static OLCalendar getNow()
    {
        return new OLCalendar(System.currentTimeMillis());
    }

    public static String GetThreadName()
    {
        return Thread.currentThread().getName();
    }

    public static String getStackTrace(Throwable e)
    {
        StringWriter stackTrace = new StringWriter();
        e.printStackTrace(new PrintWriter(stackTrace));
        return stackTrace.toString();
    }
}
