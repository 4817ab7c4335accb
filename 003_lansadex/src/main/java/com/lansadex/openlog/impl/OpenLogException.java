package com.lansadex.openlog.impl;

public class OpenLogException extends Exception
{
    public OpenLogException(String message)
    {
        super(message);
    }
}
