package com.lansadex.openkernel.config;

/**
 * One configured component and its named settings.
 */
public interface IOKComponent
{
    public IOKSetting[] querySettings();

    /**
     * @return the setting of that name, or null if the component has none.
     */
    public IOKSetting getSetting(String settingName);
}
