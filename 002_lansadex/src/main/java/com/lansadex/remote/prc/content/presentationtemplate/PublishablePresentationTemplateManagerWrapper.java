package com.lansadex.remote.prc.content.presentationtemplate;

/**
 * Adapts IXPPublishablePresentationTemplateManager to IPublishablePresentationTemplateManager.
 */
public class PublishablePresentationTemplateManagerWrapper implements IPublishablePresentationTemplateManager
{
    private IXPPublishablePresentationTemplateManager wrappedInterface;

    public PublishablePresentationTemplateManagerWrapper(IXPPublishablePresentationTemplateManager wrappedInterface)
    {
        this.wrappedInterface = wrappedInterface;
    }
}
