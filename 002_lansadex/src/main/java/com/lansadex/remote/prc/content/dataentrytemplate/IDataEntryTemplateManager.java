package com.lansadex.remote.prc.content.dataentrytemplate;

/**
 * Manages the portal's data entry templates. No caller uses one yet, so it has no members.
 */
public interface IDataEntryTemplateManager
{
}
