package com.lansadex.remote.prc.content.property;

/**
 * Manages the portal's properties. No caller uses one yet, so it has no members.
 */
public interface IPropertyManager
{
}
