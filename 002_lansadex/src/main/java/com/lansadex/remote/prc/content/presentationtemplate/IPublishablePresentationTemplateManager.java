package com.lansadex.remote.prc.content.presentationtemplate;

/**
 * Manages the portal's publishable presentation templates. No caller uses one yet, so it has no members.
 */
public interface IPublishablePresentationTemplateManager
{
}
