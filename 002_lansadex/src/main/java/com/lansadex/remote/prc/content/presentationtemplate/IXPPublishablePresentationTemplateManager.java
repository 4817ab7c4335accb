package com.lansadex.remote.prc.content.presentationtemplate;

/**
 * The XP form of IPublishablePresentationTemplateManager.
 */
public interface IXPPublishablePresentationTemplateManager
{
}
