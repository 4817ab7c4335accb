package com.lansadex.openkernel.log.metadata;

/**
 * Name/value properties carried with a log message.
 */
public interface IOKLogMetadata
{
    public void SetProperty(String name, String value);

    /**
     * @return the value, or null if the property is not set.
     */
    public String GetProperty(String name);
}
