package com.lansadex.openlog.receiver;

import com.lansadex.openkernel.log.metadata.IOKLogMetadata;

/**
 * A log message as a receiver gets it.
 */
public interface OpenLogMessage
{
    public String GetServer();

    public String GetDate();

    public String GetTime();

    public String GetThreadName();

    public String GetLocation();

    public String GetComponent();

    public String GetLevel();

    public String GetMessage();

    /**
     * @return the sender's metadata, or null if the message carries none.
     */
    public IOKLogMetadata GetMetadata();
}
