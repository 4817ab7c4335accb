/*
 * Loads and saves the receiver's per-application log filters as XML. Saving takes the applications
 * from OLReceiveManager.getApplications and writes one filters element per application, one
 * component element per component and a level element for each of eight standard levels.
 * saveToConfigFile first strips the old server-named filters from an existing file, so the rest of
 * that file's content survives. Loading parses a file or a string, defines an application through
 * OLReceiveManager for each filters element, and sets the level flags of each component the
 * application returns. Static fields hold one background thread that gets the file name; later
 * calls only pass it a new name.
 */
package com.lansadex.openlog.impl.receiver;

import com.lansadex.openfoundation.io.XPOutputStreamWriter;
import com.lansadex.openfoundation.util.IXPList;
import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openfoundation.util.XPThread;
import com.lansadex.openfoundation.util.XPThreadPriority;
import com.lansadex.openfoundation.xml.dom.XPBuilder;
import com.lansadex.openfoundation.xml.dom.XPDocument;
import com.lansadex.openfoundation.xml.dom.XPElement;
import com.lansadex.openfoundation.xml.dom.XPNode;
import com.lansadex.openfoundation.xml.dom.XPNodeList;
import com.lansadex.openkernel.log.OKLogInvalidNameException;
import com.lansadex.openkernel.log.OKLogLevels;
import com.lansadex.openlog.impl.OLComponent;
import com.lansadex.openlog.impl.OpenLogException;
import com.lansadex.openlog.impl.SenderApplication;
import com.lansadex.openlog.impl.levels.StandardLevelUtils;
import com.lansadex.openlog.impl.util.LogLogger;
import com.lansadex.openlog.impl.util.XMLUtils;
import com.lansadex.openlog.receiver.OpenLogServerComponent;

/**
 * @private This class controls the loading and saving of the configuration
 *          information from and to an XML document.
 *          
 *          The document is expected to look like the following:
 * <configuration>
 * <filters server="SampleApp" enabled="true" restrict-to-local="false">
 *     <component name="filter-one">
 *         <level value="DEBUG" enabled="true"/>
 *         <level value="INFO" enabled="true"/>
 *         <level value="WARN" enabled="true"/>
 *         <level value="ERROR" enabled="true"/>
 *         <level value="FATAL" enabled="true"/>
 *         <level value="ACTION" enabled="true"/>
 *         <level value="FUNCTION" enabled="true"/>
 *         <level value="PERFORMANCE" enabled="true"/>
 *     </component>
 *     <component name="filter-two">
 *         <level value="DEBUG" enabled="false"/>
 *         <level value="INFO" enabled="true"/>
 *         <level value="WARN" enabled="true"/>
 *         <level value="ERROR" enabled="true"/>
 *         <level value="FATAL" enabled="true"/>
 *         <level value="ACTION" enabled="true"/>
 *         <level value="FUNCTION" enabled="true"/>
 *         <level value="PERFORMANCE" enabled="false"/>
 *     </component>
 * </filters>
 *     <filters server="SampleApp-two" enabled="true">
 *         <component name="component1">
 *             <level value="DEBUG" enabled="true"/>
 *             <level value="INFO" enabled="true"/>
 *             <level value="WARN" enabled="true"/>
 *             <level value="ERROR" enabled="true"/>
 *             <level value="FATAL" enabled="true"/>
 *             <level value="ACTION" enabled="true"/>
 *             <level value="FUNCTION" enabled="false"/>
 *             <level value="PERFORMANCE" enabled="true"/>
 *         </component>
 *         <component name="component2">
 *             <level value="DEBUG" enabled="true"/>
 *             <level value="INFO" enabled="true"/>
 *             <level value="WARN" enabled="true"/>
 *             <level value="ERROR" enabled="true"/>
 *             <level value="FATAL" enabled="true"/>
 *             <level value="ACTION" enabled="true"/>
 *         </component>
 *     </filters>
 * </configuration>
 */
public class ReceiverConfigFile {

    // these are the names of the elements and attributes that make up the file structure
    public static final String DOCUMENT_ROOT = "configuration";
    /**
     * Public so other classes can find filters elements and their server attribute by the same
     * names the loader and saver use.
     */
    public static final String FILTERS_ELEMENT = "filters";
    public static final String SERVER_NAME_ATTRIBUTE = "server";

    private static final String COMPONENT_ELEMENT = "component";
    private static final String COMPONENT_NAME_ATTRIBUTE = "name";
    private static final String LEVEL_ELEMENT = "level";
    private static final String LEVEL_VALUE_ATTRIBUTE = "value";
    private static final String LEVEL_ENABLED_ATTRIBUTE = "enabled";
    /**
     * Same attribute text as the level's enabled flag, but it is read from and written to the
     * filters element, so the two never clash.
     */
    private static final String SERVER_ENABLED_ATTRIBUTE = "enabled";
    private static final String SERVER_RESTRICTED_ATTRIBUTE = "restrict-to-local";

    /**
     * Null until the first startFileMonitoringThread call; that null check decides whether a
     * thread is created or only redirected.
     */
    private static XPThread m_fileMonitoringThreadWrapper = null;
    /**
     * Runnable behind the wrapper, kept so later calls can pass it a new file through setFile.
     */
    private static FileMonitoringThread m_fileMonitoringThread = null;

    public ReceiverConfigFile() {
        super();
    }

    /**
     * Builds a fresh document holding only the registered applications and writes it to the
     * stream; unlike saveToConfigFile, nothing from an earlier file is kept.
     */
    public static void saveToOutputStream(XPOutputStreamWriter xmlOutputStream) {
        XPDocument doc = new XPDocument();
        XPElement rootElement = doc.CreateElement(DOCUMENT_ROOT);
        doc.AppendChild(rootElement);
        saveToDOM(doc);
        XMLUtils.WriteDocumentToStream(xmlOutputStream, doc);
    }

    /**
     * Rewrites the file in place: every root child other than a filters element with a non-empty
     * server attribute is kept, then the current applications are appended. For example, a file
     * with filters server="A", filters server="" and a comment ends with the last two plus one new
     * filters element per registered application.
     */
    public static void saveToConfigFile(String strFileName) {
        XPDocument doc = null;
        try {
            doc = XPBuilder.LoadDocument(strFileName);
        } catch (Exception e) {
            // Any load failure, not only a missing file, is logged this way and the method goes on
            // to build a new document.
            LogLogger.logMessage(2, "File not found. Will save configuration to new file at: " + strFileName);
        }

        XPElement rootElement = null;
        if (null != doc)
            rootElement = doc.GetDocumentElement();

        // Also covers a file that loads but has no root element; it is replaced by an empty
        // configuration root.
        if (null == rootElement) {
            doc = new XPDocument();

            rootElement = doc.CreateElement(DOCUMENT_ROOT);
            doc.AppendChild(rootElement);
        }

        // remove existing filters elements that name a server;
        // they are written again from the registered applications
        XPNode node;
        XPElement element;
        String elementName;

        XPNodeList nodeList = rootElement.GetChildNodes();

        int numNodes = null == nodeList ? 0 : nodeList.GetLength();
        String serverName;
        int serverNameLength;

        // The loop re-reads GetLength and steps i back after each removal, so the node that moves
        // into slot i is checked on the next pass instead of being skipped.
        if (numNodes > 0) {
            for (int i = 0; i < nodeList.GetLength(); i++) {
                node = nodeList.Item(i);
                if (null == node)
                    continue;

                if (!node.IsElementNode())
                    continue;

                element = (XPElement) node;
                elementName = element.GetNodeName();

                if (FILTERS_ELEMENT.equalsIgnoreCase(elementName)) {
                    serverName = element.GetAttribute(SERVER_NAME_ATTRIBUTE);
                    serverNameLength = (null == serverName) ? 0 : serverName.length();
                    // A filters element with a missing or empty server attribute is left in the
                    // file.
                    if (serverNameLength > 0) {
                        rootElement.RemoveChild(node);
                        --i;
                    }
                }
            }
        }

        saveToDOM(doc);

        // A write failure is logged and not rethrown, so callers cannot tell whether the file was
        // updated.
        try {
            XMLUtils.WriteDocumentToFile(strFileName, doc);
        } catch (Exception e) {
            LogLogger.logMessage(2, "Exception while writing XML document to file.", e);
        }
    }

    /**
     * Assumes the document already has a root element; a null applications array writes nothing.
     */
    private static void saveToDOM(XPDocument xmlDocument) {
        XPElement rootElement = xmlDocument.GetDocumentElement();

        SenderApplication[] applications = OLReceiveManager.getApplications();

        int numApplications = (null == applications) ? 0 : applications.length;
        for (int i = 0; i < numApplications; i++) {
            SenderApplication nextApp = applications[i];
            addServerElementToRoot(nextApp, rootElement, xmlDocument);
        }
    }

    /**
     * Sets enabled and restrict-to-local from the application's current state and fills in the
     * components before appending the element to the root, so it lands after any filters kept by
     * saveToConfigFile.
     */
    private static XPElement addServerElementToRoot(SenderApplication server, XPElement rootElement, XPDocument xmlDocument) {
        String strServerName;

        XPElement serverElement = xmlDocument.CreateElement(FILTERS_ELEMENT);

        strServerName = server.GetApplicationName();
        serverElement.SetAttribute(SERVER_NAME_ATTRIBUTE, strServerName);
        serverElement.SetAttribute(SERVER_ENABLED_ATTRIBUTE, XPConvert.ToString(server.IsEnabled()));
        serverElement.SetAttribute(SERVER_RESTRICTED_ATTRIBUTE, XPConvert.ToString(server.isRestrictedToLocal()));

        addComponentElementsToServer(server.GetComponents(), serverElement, xmlDocument);

        rootElement.AppendChild(serverElement);
        return serverElement;
    }

    /**
     * The component array must be non-null because its length is read directly; an empty array
     * gives a filters element with no components.
     */
    private static void addComponentElementsToServer(OpenLogServerComponent[] arrComponents, XPElement serverElement, XPDocument doc) {
        OpenLogServerComponent component;
        XPElement componentElement;
        int componentArrayLength = arrComponents.length;

        for (int i = 0; i < componentArrayLength; i++) {
            component = arrComponents[i];
            componentElement = doc.CreateElement(COMPONENT_ELEMENT);
            componentElement.SetAttribute(COMPONENT_NAME_ATTRIBUTE, component.GetName());
            // Each component element is attached before its levels are added; the level elements
            // are children of it either way.
            serverElement.AppendChild(componentElement);

            addFlagElementsToComponent(component, componentElement, doc);
        }
    }

    /**
     * All eight levels are always written, whatever their state. PERFORMANCE comes before FUNCTION
     * here, unlike the sample in the class comment; the loader matches by value, so order has no
     * effect on reading.
     */
    private static void addFlagElementsToComponent(OpenLogServerComponent component, XPElement componentElement, XPDocument doc) {
        XPElement debugElement = doc.CreateElement(LEVEL_ELEMENT);
        debugElement.SetAttribute(LEVEL_VALUE_ATTRIBUTE, StandardLevelUtils.DEBUG_NAME);
        debugElement.SetAttribute(LEVEL_ENABLED_ATTRIBUTE, XPConvert.ToString(component.IsDebugEnabled()));
        componentElement.AppendChild(debugElement);

        XPElement infoElement = doc.CreateElement(LEVEL_ELEMENT);
        infoElement.SetAttribute(LEVEL_VALUE_ATTRIBUTE, StandardLevelUtils.INFO_NAME);
        infoElement.SetAttribute(LEVEL_ENABLED_ATTRIBUTE, XPConvert.ToString(component.IsInfoEnabled()));
        componentElement.AppendChild(infoElement);

        XPElement warnElement = doc.CreateElement(LEVEL_ELEMENT);
        warnElement.SetAttribute(LEVEL_VALUE_ATTRIBUTE, StandardLevelUtils.WARN_NAME);
        warnElement.SetAttribute(LEVEL_ENABLED_ATTRIBUTE, XPConvert.ToString(component.IsWarnEnabled()));
        componentElement.AppendChild(warnElement);

        XPElement errorElement = doc.CreateElement(LEVEL_ELEMENT);
        errorElement.SetAttribute(LEVEL_VALUE_ATTRIBUTE, StandardLevelUtils.ERROR_NAME);
        errorElement.SetAttribute(LEVEL_ENABLED_ATTRIBUTE, XPConvert.ToString(component.IsErrorEnabled()));
        componentElement.AppendChild(errorElement);

        XPElement fatalElement = doc.CreateElement(LEVEL_ELEMENT);
        fatalElement.SetAttribute(LEVEL_VALUE_ATTRIBUTE, StandardLevelUtils.FATAL_NAME);
        fatalElement.SetAttribute(LEVEL_ENABLED_ATTRIBUTE, XPConvert.ToString(component.IsFatalEnabled()));
        componentElement.AppendChild(fatalElement);

        XPElement actionElement = doc.CreateElement(LEVEL_ELEMENT);
        actionElement.SetAttribute(LEVEL_VALUE_ATTRIBUTE, StandardLevelUtils.ACTION_NAME);
        actionElement.SetAttribute(LEVEL_ENABLED_ATTRIBUTE, XPConvert.ToString(component.IsActionEnabled()));
        componentElement.AppendChild(actionElement);

        XPElement performanceElement = doc.CreateElement(LEVEL_ELEMENT);
        performanceElement.SetAttribute(LEVEL_VALUE_ATTRIBUTE, StandardLevelUtils.PERFORMANCE_NAME);
        performanceElement.SetAttribute(LEVEL_ENABLED_ATTRIBUTE, XPConvert.ToString(component.IsPerformanceEnabled()));
        componentElement.AppendChild(performanceElement);

        XPElement functionElement = doc.CreateElement(LEVEL_ELEMENT);
        functionElement.SetAttribute(LEVEL_VALUE_ATTRIBUTE, StandardLevelUtils.FUNCTION_NAME);
        functionElement.SetAttribute(LEVEL_ENABLED_ATTRIBUTE, XPConvert.ToString(component.IsFunctionEnabled()));
        componentElement.AppendChild(functionElement);
    }

    /**
     * Returns false only when the file cannot be loaded or parsed or has no root; once
     * loadFromDOMDoc runs, the result is true even if every filters element fails.
     */
    public static boolean loadFromConfigFile(String fileName) {
        XPDocument doc;
        try {
            doc = XPBuilder.LoadDocument(fileName);
        } catch (Exception e) {
            LogLogger.logMessage(2, "Unable to open xml configuration file: ", fileName);
            return false;
        }

        if (doc == null) {
            LogLogger.logMessage(2, "Unable parse xml configuration file: ", fileName);
            return false;
        }

        XPElement rootElement = doc.GetDocumentElement();
        if (rootElement == null) {
            LogLogger.logMessage(2, "No root xml node found in xml configuration file: ", fileName);
            return false;
        }

        return loadFromDOMDoc(doc);
    }

    /**
     * Same checks as loadFromConfigFile, but the whole XML string goes into the failure log
     * message.
     */
    public static boolean loadFromConfigXMLString(String xmlString) {
        XPDocument doc;
        try {
            doc = XPBuilder.LoadDocumentFromString(xmlString);
        } catch (Exception e) {
            LogLogger.logMessage(2, "Unable to parse xml configuration string: ", xmlString);
            return false;
        }

        if (doc == null) {
            LogLogger.logMessage(2, "Unable parse document from xml configuration string: ", xmlString);
            return false;
        }

        XPElement rootElement = doc.GetDocumentElement();
        if (rootElement == null) {
            LogLogger.logMessage(2, "No root xml node found in xml configuration string: ", xmlString);
            return false;
        }

        return loadFromDOMDoc(doc);
    }

    /**
     * The null checks repeat the callers' checks, so this method can be handed a document
     * directly.
     */
    private static boolean loadFromDOMDoc(XPDocument doc) {
        if (doc == null) {
            LogLogger.logMessage(2, "Invalid argument. doc is null");
            return false;
        }

        XPElement rootElement = doc.GetDocumentElement();
        if (rootElement == null) {
            LogLogger.logMessage(2, "Invalid argument. rootElement is null");
            return false;
        }

        // Each filters element is handled independently: an exception from one is logged and the
        // loop moves on to the next.
        IXPList listFiltersElements = XMLUtils.FindAllElements(FILTERS_ELEMENT, rootElement);

        XPElement serverElement;

        for (int i = 0; i < listFiltersElements.GetSize(); i++) {
            serverElement = (XPElement) listFiltersElements.GetElement(i);
            try {
                boolean registerApplication = true;
                defineApplicationFromElement(serverElement, registerApplication);
            } catch (Exception e) {
                LogLogger.logMessage(2, "Unable to load one of the filter elements.", e);
            }
        }

        return true;
    }

    /**
     * A missing or empty server attribute falls back to
     * SenderApplication.getDefaultApplicationName. enabled defaults to true and restrict-to-local
     * to false when absent.
     */
    public static SenderApplication defineApplicationFromElement(XPElement serverElement, boolean registerApplication) throws OKLogInvalidNameException,
            OpenLogException {

        String applicationName = serverElement.GetAttribute(SERVER_NAME_ATTRIBUTE);
        if (applicationName == null || applicationName.equals("")) {
            applicationName = SenderApplication.getDefaultApplicationName();
        }

        boolean defaultValue = true;
        boolean serverEnabled = XMLUtils.getBooleanAtrribute(serverElement, SERVER_ENABLED_ATTRIBUTE, defaultValue);

        if (applicationName == null || applicationName.equals("")) {
            applicationName = SenderApplication.getDefaultApplicationName();
        }

        if (applicationName == null || applicationName.equals("")) {
            applicationName = SenderApplication.getDefaultApplicationName();
        }

        defaultValue = false;
        boolean restrictToLocal = XMLUtils.getBooleanAtrribute(serverElement, SERVER_RESTRICTED_ATTRIBUTE, defaultValue);

        SenderApplication application;
        // When registerApplication is false, the enabled flag read above is not applied. Only
        // restrict-to-local is copied onto the instance from getDisabledApplicationInstance.
        if (registerApplication) {
            application = OLReceiveManager.defineApplication(applicationName, serverEnabled, restrictToLocal);
        } else {
            application = OLReceiveManager.getDisabledApplicationInstance();
            application.setRestrictedToLocal(restrictToLocal);
        }

        // A null application skips component loading and is returned as null.
        if (null != application) {

            String strComponentName;

            XPElement componentElement;
            XPNode componentNode;

            XPNodeList componentNodes = serverElement.GetChildNodes();

            // Only direct children named component, compared case-insensitively, are read; other
            // elements and text nodes are passed over.
            for (int i = 0; i < componentNodes.GetLength(); ++i) {
                componentNode = componentNodes.Item(i);
                if (!(componentNode instanceof XPElement))
                    continue;

                componentElement = (XPElement) componentNode;
                if (!componentElement.GetNodeName().equalsIgnoreCase(COMPONENT_ELEMENT))
                    continue;

                strComponentName = componentElement.GetAttribute(COMPONENT_NAME_ATTRIBUTE);
                // Unnamed components are ignored. A name the application does not know yet is
                // defined, so its filters are in place before the sender announces it.
                if (null != strComponentName) {

                    OpenLogServerComponent component = application.GetServerComponent(strComponentName);
                    // A name for which GetServerComponent returns null is skipped silently.
                    if (component != null) {
                        loadComponentSettingsFromElement(component, componentElement);
                    }
                }
            }

            return application;
        }

        return application;
    }

    /**
     * The first call creates, names and starts a background thread at below-normal priority. Every
     * later call only passes the new name to the running FileMonitoringThread, so the thread keeps
     * the name of the first file.
     */
    public static void startFileMonitoringThread(String strFileName) {
        if (null == m_fileMonitoringThreadWrapper) {
            m_fileMonitoringThread = new FileMonitoringThread(strFileName);
            m_fileMonitoringThreadWrapper = new XPThread(m_fileMonitoringThread);
            m_fileMonitoringThreadWrapper.SetBackground(true);
            m_fileMonitoringThreadWrapper.SetPriority(XPThreadPriority.BELOW_NORMAL);
            m_fileMonitoringThreadWrapper.SetName("OpenLog file monitoring thread " + strFileName);
            m_fileMonitoringThreadWrapper.Start();
        } else {
            m_fileMonitoringThread.setFile(strFileName);
        }
    }

    /**
     * The component must be an OLComponent; the cast runs on every pass of the loop, so any other
     * implementation fails with a ClassCastException once the element has a child node.
     */
    private static void loadComponentSettingsFromElement(OpenLogServerComponent componentInterface, XPElement componentElement) {
        XPElement levelElement;
        XPNode levelNode;

        XPNodeList levelNodes = componentElement.GetChildNodes();

        for (int i = 0; i < levelNodes.GetLength(); ++i) {
            OLComponent component = (OLComponent) componentInterface;
            levelNode = levelNodes.Item(i);
            if (!levelNode.IsElementNode())
                continue;

            levelElement = (XPElement) levelNode;
            if (!levelElement.GetNodeName().equalsIgnoreCase(LEVEL_ELEMENT))
                continue;

            String strIsEnabled = levelElement.GetAttribute(LEVEL_ENABLED_ATTRIBUTE);
            // A level without an enabled attribute is switched off; otherwise XPConvert.ToBoolean
            // decides.
            boolean bEnabled = false;
            if (strIsEnabled != null)
                bEnabled = XPConvert.ToBoolean(strIsEnabled);

            String strLevel = levelElement.GetAttribute(LEVEL_VALUE_ATTRIBUTE);
            // Level names are matched case-insensitively, so value="debug" sets DEBUG. A level
            // element with no value attribute is ignored without a log message.
            if (strLevel != null) {
				if (strLevel.equalsIgnoreCase(StandardLevelUtils.DEBUG_NAME)) {
					component.enableLoggingLevel(OKLogLevels.DEBUG, bEnabled);
				} else if (strLevel.equalsIgnoreCase(StandardLevelUtils.INFO_NAME)) {
					component.enableLoggingLevel(OKLogLevels.INFO, bEnabled);
				} else if (strLevel.equalsIgnoreCase(StandardLevelUtils.WARN_NAME)) {
					component.enableLoggingLevel(OKLogLevels.WARN, bEnabled);
				} else if (strLevel.equalsIgnoreCase(StandardLevelUtils.ERROR_NAME)) {
					component.enableLoggingLevel(OKLogLevels.ERROR, bEnabled);
				} else if (strLevel.equalsIgnoreCase(StandardLevelUtils.FATAL_NAME)) {
					component.enableLoggingLevel(OKLogLevels.FATAL, bEnabled);
				} else if (strLevel.equalsIgnoreCase(StandardLevelUtils.ACTION_NAME)) {
					component.enableLoggingLevel(OKLogLevels.ACTION, bEnabled);
				} else if (strLevel.equalsIgnoreCase(StandardLevelUtils.FUNCTION_NAME)) {
					component.enableLoggingLevel(OKLogLevels.FUNCTION, bEnabled);
				} else if (strLevel.equalsIgnoreCase(StandardLevelUtils.PERFORMANCE_NAME)) {
					component.enableLoggingLevel(OKLogLevels.PERFORMANCE, bEnabled);
				} else {
					// Unknown level names are logged and skipped; the remaining level elements are
					// still applied.
					LogLogger.logMessage(2, "OpenLog warning:  Encountered unrecognized level value " + strLevel + " in the XML.");
				}
			}
        }
    }
}
