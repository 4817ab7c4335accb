package com.lansadex.remote.prc.content.dataentrytemplate;

/**
 * The XP form of IDataEntryTemplateManager.
 */
public interface IXPDataEntryTemplateManager
{
}
