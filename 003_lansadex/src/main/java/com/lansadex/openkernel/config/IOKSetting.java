package com.lansadex.openkernel.config;

public interface IOKSetting
{
    public String getStringValue();

    public boolean getBooleanValue();
}
