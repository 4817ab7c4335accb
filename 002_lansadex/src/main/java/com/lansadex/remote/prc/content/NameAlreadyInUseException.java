package com.lansadex.remote.prc.content;

/**
 * Thrown when a name is already used by another object in the same folder.
 */
public class NameAlreadyInUseException extends ContentException
{
    public NameAlreadyInUseException(String message)
    {
        super(message);
    }
}
