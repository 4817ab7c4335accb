package com.lansadex.openkernel.log;

public class OKLogBadParameterException extends OKLogException
{
    public OKLogBadParameterException(String message)
    {
        super(message);
    }
}
