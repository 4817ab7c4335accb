package com.lansadex.openkernel.log;

public class OKLogInvalidNameException extends OKLogException
{
    public OKLogInvalidNameException(String message)
    {
        super(message);
    }
}
