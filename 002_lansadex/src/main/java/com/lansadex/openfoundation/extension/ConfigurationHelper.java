package com.lansadex.openfoundation.extension;

import com.lansadex.openfoundation.util.IXPDictionary;
import com.lansadex.openfoundation.util.IXPEnumerator;
import com.lansadex.openfoundation.util.XPHashtable;
import com.lansadex.openfoundation.web.IXPRequest;
import com.lansadex.openfoundation.web.XPRequest;

import java.io.File;

import javax.naming.Context;
import javax.naming.InitialContext;

/**
 * <p>
 * The ConfigurationHelper class is an abstraction layer for configuration settings.
 * 
 * Configuration settings can be stored in the system properties or as JNDI environment
 * settings. For App Server vendors that use Class Loaders, the ConfigurationHelper class
 * also supports a Template Configuration Setting. This is a configuration used as the
 * default whenever a ConfigurationHelper class is created and can be modified as necessary
 * for unique configuration settings.
 * </p>
 *
 * @see com.lansadex.openfoundation.util.IXPDictionary
 */

public class ConfigurationHelper
{
    /** Template Configuration */
    private static IXPDictionary templateConfigMap = new XPHashtable();

    /** instance configuration */
    private IXPDictionary configMap = new XPHashtable();

    /**
     * The SetTemplateConfigSettings method switches all ConfigurationHelper classes to use the
     * same settings.  Multiple calls to the SetTemplateConfigSettings method are supported.  Use
     * a new dictionary with all of the configuration settings.  To remove all of the Template
     * Configurations use the following call:
     *
     * <code>
     *      IXPDictionary emptyConfig = new XPHashtable();
     *      ConfigurationHelper.SetTemplateConfigSettings(emptyConfig);
     * </code>
     */
    static public void SetTemplateConfigSettings(IXPDictionary configSettings)
    {
        // set the configuration
        synchronized(templateConfigMap)
        {
            // A null argument installs an empty dictionary, so later constructors always have a
            // map to enumerate. A non-null dictionary is stored by reference, not copied, so the
            // caller's later edits show up in instances created afterwards.
            if(configSettings != null)
                templateConfigMap = configSettings;
            else
                templateConfigMap = new XPHashtable();
        }
    }

    /**
     * The SetInstanceConfigSettings method allows a specific configuration for this
     * Configuration Helper class.  Use a dictionary with all of the configuration settings. To remove
     * all of the Configurations use the following call:
     * <code>
     *      configHelper.SetInstanceConfigSettings(new XPHashtable());
     * </code>
     */
    public void SetInstanceConfigSettings(IXPDictionary configSettings)
    {
        // set the configuration
        synchronized(configMap)
        {
            // The same null rule applies here. The dictionary is stored by reference, so the
            // caller's later edits change this instance's lookups.
            if(configSettings != null)
                configMap = configSettings;
            else
                configMap = new XPHashtable();
        }
    }

    /**
     * The ConfigurationHelper constructor initializes the configuation of this instance
     * with the settings stored in the templateConfiguration.  For ClassLoader vendors, the
     * templateConfiguration is set using the SetTemplateConfigSettings method.
     */
    public ConfigurationHelper()
    {
        //  THREAD LOCK THE UNDERLYING HASH TABLE
        synchronized(templateConfigMap)
        {
            //  COPY ALL VALUES FROM THE HASH MAP
            IXPEnumerator iterateKeys = templateConfigMap.GetKeys();
            // Copies every template entry into this instance when it is built. A template swapped
            // in later does not reach instances that already exist.
            while(iterateKeys.MoveNext())
            {
                Object key = iterateKeys.GetCurrent();
                configMap.PutElement(key, templateConfigMap.GetElement(key));
           }
        }
    }

    /**
     * The IsTrue method returns true if the configuration variable exists and is a true Boolean
     * or begins with &quot;T&quot;, &quot;t&quot;, &quot;Y&quot; or &quot;y&quot;, otherwise false.
     */
    public boolean IsTrue(String configurationKey)
    {
        try
        {
            // Lookup order is the instance map, then JVM system properties, then JNDI under
            // java:comp/env/.
            Object oIsTrue = lookup(configurationKey);
            if(oIsTrue == null)
                return false;
            if(oIsTrue instanceof Boolean)
            {
                return ((Boolean)oIsTrue).booleanValue();
            }
            // A non-Boolean value is judged by the first character of its toString(). For example,
            // "yes" and "True" give true, while "false", "no" and "1" give false.
            String sIsTrue = oIsTrue.toString();
            // An empty string gives false instead of letting charAt(0) throw.
            if(sIsTrue.length() < 1)
                return false;
            char cIsTrue = sIsTrue.charAt(0);
            return cIsTrue == 't' || cIsTrue == 'y' || cIsTrue == 'T' || cIsTrue == 'Y';
        }
        catch(Exception exception)
        {
            // Any failure during lookup or conversion reads as false, the same as a missing key.
            return false;
        }
    }

    /**
     * The GetStringValue method returns a value from the configuration map.  The method first
     * searches for the key in the instance configuration settings.  If the key is not found, the
     * method looks in the JVM Property settings.  If the key is still not found, the method
     * looks in the JNDI environment settings (under java:comp/env/).
     */
    public String GetStringValue(String configurationKey)
    {
        try
        {
            //  FIND THE OBJECT IN EITHER THE INSTANCE CONFIGURATION, OR ONE OF THE JVM SETTINGS
            Object oValue = lookup(configurationKey);

            //  BAIL IF NOTHING HAS BEEN FOUND
            if(oValue == null)
                return null;

            //  RETURN THE OBJECT FOUND - AS A STRING
            return oValue.toString();
        }
        catch(Exception exception)
        {
            // Any failure reads as null, so callers cannot tell a missing key from a failed
            // lookup.
            return null;
        }
    }

    /**
     * The getFullPathFileName method returns the full path of the file that the configuration
     * key names, or null when the key has no value.  A relative path is taken from the root of
     * the web application that received the request, or else from the working directory.
     */
    public String getFullPathFileName(String configurationKey, IXPRequest request)
    {
        String fileName = GetStringValue(configurationKey);
        if(fileName == null || new File(fileName).isAbsolute())
            return fileName;
        String realPath = null;
        if(request instanceof XPRequest)
            realPath = ((XPRequest)request).GetRealPath(fileName);
        return realPath != null ? realPath : new File(fileName).getAbsolutePath();
    }

    /**
     * The lookup method retrieves a configuration setting from either:
     * <ol>
     * <li>The instance configuration settings</li>
     * <li>JVM configuration settings</li>
     * <li>EJB Environment settings</li>
     * </ol>
     */
    private Object lookup(String configurationKey)
    {
        //  CHECK THE INSTANCE CONFIGURATION
        Object returnedValue = null;
        // A key present in the instance map wins outright; system properties and JNDI are not
        // consulted for it.
        synchronized(configMap)
        {
            // see if the value is in the configMap
            if(configMap.ContainsKey(configurationKey))
                return configMap.GetElement(configurationKey);
        }

        //  CHECK FOR JVM PROPERTIES
        returnedValue = System.getProperty(configurationKey);
        // A system property takes precedence over a JNDI entry with the same key.
        if(returnedValue != null)
            return returnedValue;

        //  CHECK FOR ENVIRONMENT STRINGS
        Context ctx = null;
        try
        {
            // A new InitialContext is built on every call. Any naming failure, such as having no
            // JNDI environment, yields null rather than an exception.
            ctx = new InitialContext();
            // The key is appended as given. For example, "Foo" is looked up as
            // "java:comp/env/Foo".
            returnedValue = ctx.lookup("java:comp/env/" + configurationKey);
            if(returnedValue == null)
                return null;
            return returnedValue;
        }
        catch(Exception exception)
        {
            return null;
        }
        finally
        {
            if(ctx != null)
            {
                try { ctx.close(); } catch(Exception closeException) { }
            }
        }
    }
}
