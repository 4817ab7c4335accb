package com.lansadex.remote.prc.content.presentationtemplate;

/**
 * Adapts IXPPresentationTemplateManager to IPresentationTemplateManager.
 */
public class PresentationTemplateManagerWrapper implements IPresentationTemplateManager
{
    private IXPPresentationTemplateManager wrappedInterface;

    public PresentationTemplateManagerWrapper(IXPPresentationTemplateManager wrappedInterface)
    {
        this.wrappedInterface = wrappedInterface;
    }
}
