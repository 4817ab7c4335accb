package com.lansadex.openlog.impl.messages;

import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.openkernel.log.IOKLogLevel;
import com.lansadex.openkernel.log.OKLogLevels;
import com.lansadex.openlog.impl.OLCGObject;
import com.lansadex.openlog.impl.OLComponent;
import com.lansadex.openlog.impl.OpenLogException;
import com.lansadex.openlog.impl.SenderApplication;
import com.lansadex.openlog.impl.util.LogLogger;
import com.lansadex.openlog.impl.util.StringUtils;

/**
 * Message format is:
 *   1. Message title
 *   2. Message body:
 *      The message body may contain a set of lines, each containing the info
 *      for a single object ( component ).
 *      Each line may have the format:  objectName\r[LoggingFlag0[\rLoggingFlag1\r...]
 *      or for instance: OpenRecServer.Publisher\rLOGNOTIFY\rLOGENTER\r
 *      Also, lines are delimited by "\n"
 * @see FilterMessages
 */
public class SetComponentMessages extends FilterMessages
{
    private static final String MESSAGE_TITLE = "SET COMPONENT";

    /**
     * A single shared instance; the constructor is private.
     */
    private static final SetComponentMessages m_singletonInstance = new SetComponentMessages();
    
    public static SetComponentMessages instanceOf()
    {
        return m_singletonInstance;
    }
    
    private SetComponentMessages()
    {
        m_messageTitle = MESSAGE_TITLE;
    }
    
    /**
     * checkIfEnabled is false, so the given level is always listed, whether or not the component
     * has it enabled. An example result is the title followed by "Comp\rLEVEL\r".
     */
    public static String constructMessage(OLComponent component, IOKLogLevel level)
    {
        XPStringBuilder toack = new XPStringBuilder(512);

        appendTitlePart(toack, MESSAGE_TITLE);
        
        IOKLogLevel[] someLevels = new IOKLogLevel[]{ level };
        IOKLogLevel[] someMoreLevels = null;
        boolean checkIfEnabled = false;
        
        // build info part of message
        String bodyPart = constructComponentInfoPart(component, someLevels, someMoreLevels, checkIfEnabled);
        toack.Append(bodyPart);
        
        return toack.toString();
    }

    /**
     * @param components - Array of OLComponent objects
     * @param defaultStartIndex - Index of first OLComponent to consider
     * @param defaultEndIndex - Index of last OLComponent to consider
     * @param customFlags - Additional flags that are reported, along with the
     *                      standard levels, when enabled on a component
     * @return String containing info from passed set of OLComponent objects
     */
    public static String constructMessage(OLComponent components[], 
                                          int defaultStartIndex,
                                          int defaultEndIndex,
                                          IOKLogLevel[] customFlags)
    {
        int numComponents = null == components ? 0 : components.length;
        // 512 characters per component plus 512 for the title. For example, 3 components start
        // with a capacity of 2048.
        int bufferSize = 512*(numComponents+1);
        XPStringBuilder toack = new XPStringBuilder(bufferSize);

        appendTitlePart(toack, MESSAGE_TITLE);
        IOKLogLevel[] standardLevels = OKLogLevels.GetLevels();
        boolean checkIfEnabled = true;
        boolean atLeastOneComponentInfoPart = false;
        
        int startIndex = defaultStartIndex;
        int endIndex = defaultEndIndex;
        // The indices are clamped to the array. With 5 components, start -2 and end 10 become 0
        // and 4. A start past the end, a negative end, or a null array leaves the loop empty.
        if (defaultStartIndex < 0)
            startIndex = 0;
        if (defaultStartIndex > numComponents)
            startIndex = numComponents;
        if (defaultEndIndex >= numComponents)
            endIndex = numComponents-1;
        
        for (int i=startIndex; i<=endIndex; i++)
        {
            OLComponent nextComponent = components[i];
            String componentInfoPart = constructComponentInfoPart(nextComponent, standardLevels, customFlags, checkIfEnabled);
            // A component with none of the levels enabled gives an empty part and is left out of
            // the message.
            if (null != componentInfoPart && componentInfoPart.length() > 0)
            {
                toack.Append(componentInfoPart);
                toack.Append("\n");
                atLeastOneComponentInfoPart = true;
            }
        }
        
        // When no component had anything enabled, an empty string is returned instead of a message
        // that has only a title.
        if (!atLeastOneComponentInfoPart)
            return "";
        else
            return toack.toString();
    }

    /**
     * Given an OpenLog object, return a string of the form:
     * [objectName]\r[level0]\r[level1]\r...
     * When checkIfEnabled is set and the object is a component, only the
     * levels enabled on that component are included. Returns an empty
     * string when no level was included.
     */
    static String constructObjectInfoPart(OLCGObject olObject,
                                          IOKLogLevel[] someLevels,
                                          IOKLogLevel[] someMoreLevels,
                                          boolean checkIfEnabled)
    {
        int numFlagsSet = 0;
        XPStringBuilder toack = new XPStringBuilder(512);
        // The name is always written first, but it is dropped when no level is added.
        toack.Append(olObject.GetName());
        toack.Append("\r");

        boolean objectIsComponent = olObject.isComponent();
        OLComponent theComponent = null;
        if (objectIsComponent)
            theComponent = (OLComponent) olObject;

        int numStandardLevels = null == someLevels ? 0 : someLevels.length;
        for (int i=0; i<numStandardLevels; i++)
        {
            IOKLogLevel level = someLevels[i];
            boolean isEnabled = true;
            // Only components are checked. Groups, or any call with checkIfEnabled false, list
            // every level passed in.
            if (objectIsComponent && checkIfEnabled)
                isEnabled = theComponent.IsEnabled(level);
            if (isEnabled)
            {
                numFlagsSet++;
                toack.Append(level.GetName());
                toack.Append("\r");
            }
        }

        int numCustomFlags = null == someMoreLevels ? 0 : someMoreLevels.length;
        for (int i=0; i<numCustomFlags; i++)
        {
            IOKLogLevel level = someMoreLevels[i];
            boolean isEnabled = true;
            if (objectIsComponent && checkIfEnabled)
                isEnabled = theComponent.IsEnabled(level);
            if (isEnabled)
            {
                numFlagsSet++;
                toack.Append(level.GetName());
                toack.Append("\r");
            }
        }

        if (0 == numFlagsSet)
            return "";
        else
            return toack.toString();
    }

    /**
     * Given an OpenLog component, return a string of the form:
     * [componentName]\r[traceLevel0]\r[traceLevel1]\r...
     * 
     * For instance, this could be something like:
     * OpenRecServer.Publisher\rLOGNOTIFY\rLOGENTRYEXIT\r
     */
    private static String constructComponentInfoPart(OLComponent component, 
                                                     IOKLogLevel[] standardFlags,
                                                     IOKLogLevel[] customFlags,
                                                     boolean checkIfEnabled)
    {
        return constructObjectInfoPart(component, standardFlags, customFlags, checkIfEnabled);
    }

    protected String processMessageBody(SenderApplication application, String messageBody) throws OpenLogException
    {
        int messageBodyLength = null == messageBody ? 0 : messageBody.length();
        if (0 == messageBodyLength)
        {
            // nothing to process
            return null;
        }
        
        // Each line is one component, processed in order. An exception on one line stops the lines
        // after it.
        String[] componentInfoParts = StringUtils.split(messageBody, "\n", 0);
        int numParts = null == componentInfoParts ? 0 : componentInfoParts.length;
        for (int i=0; i<numParts; i++)
        {
            String componentInfoPart = componentInfoParts[i];
            processComponentInfoPart(application, componentInfoPart);
        }
        
        return null;
    }

    private void processComponentInfoPart(SenderApplication application, String componentInfoPart) throws OpenLogException
    {
        boolean isComponent = true;
        processObjectInfoPart(application, componentInfoPart, isComponent);
    }
         
    static void processGroupInfoPart(SenderApplication application, String groupInfoPart) throws OpenLogException
    {
        boolean isComponent = false;
        processObjectInfoPart(application, groupInfoPart, isComponent);
    }
         
    /**
     * Given an objectInfoPart, construct an actual component or group if one does 
     * not exist, and turn on flags for that object.
     */
    private static void processObjectInfoPart(SenderApplication application,
                                              String objectInfoPart,
                                              boolean isComponent) throws OpenLogException
    {
        // dissect objectInfoPart
        final String FLAG_SEPARATOR = "\r";
        String[] flags = StringUtils.split(objectInfoPart, FLAG_SEPARATOR, 0);
        int numFlags = null == flags ? 0 : flags.length;
        // An empty part has no object name, which is treated as a format error.
        if (numFlags < 1)
            throw new OpenLogException("Unrecognized message format. Received ObjectInfoPart with no sub-parts.");
        
        // this is the object name
        String objectName = flags[0];
        // A name with no flags is ignored, and no component or group is created for it.
        if (1 == numFlags)
        {
            // not expected; logged and ignored rather than raising an exception
            if (LogLogger.isDebugEnabled())
                LogLogger.logMessage(4, "WARNING: Received unexpected SetComponent message format. objectName="+objectName);
            return;
        }        

        // find object, or create one
        OLCGObject theObject;
        // The name is defined in the application, either creating the object or finding the
        // existing one.
        if (isComponent)
            theObject = application.defineComponent(objectName);
        else
            theObject = application.defineGroup(objectName);

        // turn on the specified flags 
        for (int i=1; i<numFlags; i++)
        {
            // turn on this flag
            String nextFlag = flags[i];
            IOKLogLevel traceLevel = application.defineFlag(nextFlag);
            // Flags are only turned on here. Flags not listed in the message keep their current
            // state.
            theObject.enableLoggingLevel(traceLevel, true);
        }
    }
}
