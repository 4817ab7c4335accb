package com.lansadex.remote.prc.content.property;

/**
 * The XP form of IPropertyManager.
 */
public interface IXPPropertyManager
{
}
