package com.lansadex.openlog;

import com.lansadex.openkernel.log.IOKLogger;

/**
 * The logger of the OpenLog API.
 */
public interface OpenLogger extends IOKLogger
{
}
