package com.lansadex.remote.prc.content.presentationtemplate;

/**
 * The XP form of IPresentationTemplateManager.
 */
public interface IXPPresentationTemplateManager
{
}
