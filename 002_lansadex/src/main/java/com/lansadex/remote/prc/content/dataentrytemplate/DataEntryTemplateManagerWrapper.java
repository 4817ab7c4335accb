package com.lansadex.remote.prc.content.dataentrytemplate;

/**
 * Adapts IXPDataEntryTemplateManager to IDataEntryTemplateManager.
 */
public class DataEntryTemplateManagerWrapper implements IDataEntryTemplateManager
{
    private IXPDataEntryTemplateManager wrappedInterface;

    public DataEntryTemplateManagerWrapper(IXPDataEntryTemplateManager wrappedInterface)
    {
        this.wrappedInterface = wrappedInterface;
    }
}
