package com.lansadex.openkernel.log;

/**
 * A logging level. The ID of a standard level is its index in OKLogLevels.GetLevels().
 */
public interface IOKLogLevel
{
    public int GetID();

    public String GetName();
}
