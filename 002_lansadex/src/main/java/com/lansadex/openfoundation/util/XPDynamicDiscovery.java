package com.lansadex.openfoundation.util;

/**
 * Creates objects from class names given in configuration.
 */
public class XPDynamicDiscovery
{
    /**
     * Loads the class and creates an instance with its no-argument constructor. The library
     * names the .NET assembly that holds the class; on Java the class path is searched, first
     * through the thread's context class loader. Throws XPClassNotFoundException when the class
     * cannot be found or instantiated.
     */
    public static Object GetObject(String className, String library)
    {
        try
        {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader == null)
                loader = XPDynamicDiscovery.class.getClassLoader();
            return Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
        }
        catch (Exception e)
        {
            throw new XPClassNotFoundException("Cannot create an instance of " + className + ": " + e, e);
        }
        catch (LinkageError e)
        {
            throw new XPClassNotFoundException("Cannot load " + className + ": " + e, e);
        }
    }
}
