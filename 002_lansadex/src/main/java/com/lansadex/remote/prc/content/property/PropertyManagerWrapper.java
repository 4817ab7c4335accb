package com.lansadex.remote.prc.content.property;

/**
 * Adapts IXPPropertyManager to IPropertyManager.
 */
public class PropertyManagerWrapper implements IPropertyManager
{
    private IXPPropertyManager wrappedInterface;

    public PropertyManagerWrapper(IXPPropertyManager wrappedInterface)
    {
        this.wrappedInterface = wrappedInterface;
    }
}
