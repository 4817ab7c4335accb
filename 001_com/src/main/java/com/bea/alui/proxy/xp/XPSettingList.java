/*
 * Reads an XML mapping of proxy resources and their settings to ordered scope chains, and answers
 * lookups against the result. loadScopeSettingList creates the one shared instance and drives
 * parsing from the root element down through processRootNode to processResourceIdentifier,
 * processSetting and processScopeChain. Named chains go into tempScopeList only so that later
 * scope-chain-ref elements can reuse them. Lookups use settingsHashtable, keyed
 * "resource.setting", "resource.resource" for a resource's default chain, and "GlobalScope".
 * Loading must finish before searchSetting returns anything, and dispose drops the temporary table
 * afterwards and the whole instance on failure.
 */
package com.bea.alui.proxy.xp;

import com.lansadex.openfoundation.io.XPFile;
import com.lansadex.openfoundation.io.XPFileSystemObject;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openfoundation.util.XPHashtable;
import com.lansadex.openfoundation.util.XPParseException;
import com.lansadex.openfoundation.util.XPSystem;
import com.lansadex.openfoundation.xml.dom.XPBuilder;
import com.lansadex.openfoundation.xml.dom.XPDocument;
import com.lansadex.openfoundation.xml.dom.XPElement;
import com.lansadex.openfoundation.xml.dom.XPNamedNodeMap;
import com.lansadex.openfoundation.xml.dom.XPNode;
import com.lansadex.openfoundation.xml.dom.XPNodeList;
import com.lansadex.remote.portlet.xp.XPPortletContext;

/**
 * This class contains information about the Scopes and related Settings.
 */
public class XPSettingList
{

	/**
	 * Lookup table from "resource.setting", "resource.resource" or "GlobalScope" to an
	 * XPSettingScope; one scope object may sit under several keys when scope-chain-ref elements
	 * share it.
	 */
	private static XPHashtable settingsHashtable;
	/**
	 * Named scope chains, plus the global chain under "GlobalScope", kept only while loading so
	 * that scope-chain-ref elements can resolve them; dispose sets it to null afterwards.
	 */
	private static XPHashtable tempScopeList;
	/**
	 * The single loaded instance; null before loading and again after a failed load, in which case
	 * searchSetting returns null.
	 */
	public static XPSettingList settingObj = null;
	private XPPortletContext ctx;

	/**
	 * Static and shared by all log helpers; set in loadScopeSettingList and cleared by dispose
	 * when a load fails.
	 */
	private static IXPLogger logger;
	private static String SC_ROOT_NODE = "setting-mapping";
    private static String SC_GLOBAL_SCOPE_CHAIN = "global-scope-chain";
    private static String SC_LOCAL_SCOPE_CHAIN = "scope-chain";
    private static String SC_RESOURCE_IDENTIFIER = "proxy-resource";
    private static String SC_IDENTIFIER = "identifier";
    private static String SC_SETTING = "setting";
    private static String SC_NAME = "name";
    private static String SC_SCOPE_CHAIN_REF = "scope-chain-ref";
    private static String SC_SCOPE = "scope";
    private static String GLOBAL_SCOPE = "GlobalScope";


    private XPSettingList(){

	}

	/**
	 * Both static tables are replaced here, so creating an instance discards any tables left from
	 * an earlier load.
	 */
	private XPSettingList(XPPortletContext ctx){
		settingsHashtable = new XPHashtable();
		tempScopeList = new XPHashtable();
        this.ctx = ctx;
	}


	/**
	 * Returns null until loadScopeSettingList succeeds.
	 */
	public static XPSettingList getSettingObj(){
		return settingObj;
	}

	/**
	 * Loads the file only when no instance exists, so a later call returns true without reading
	 * strXMLFilePath. On a failed load, or when loading throws, dispose in the finally block
	 * removes the instance so that the next call tries again; a thrown exception still propagates
	 * to the caller.
	 */
	public static boolean loadScopeSettingList(
		XPPortletContext ctx,
		String strXMLFilePath) {

			boolean loadSuccess = true;
			if(settingObj == null){
			    settingObj = new XPSettingList(ctx);
			    // The logger must be set before loadSettingConfigXML, because every log helper
			    // uses it.
			    logger  = new XPLogger(XPSettingList.class,ctx);
			    // Reset to false so that if loadSettingConfigXML throws, the finally block sees a
			    // failure and discards the half-built instance.
			    loadSuccess = false;
			    try {
			        loadSuccess = settingObj.loadSettingConfigXML(strXMLFilePath);
			    } finally {
			        dispose(loadSuccess);
			    }
			}
		return loadSuccess;
	}

	/**
	 * Falls back from the setting's own chain to the resource's default chain and then to the
	 * global chain. For rName "R" and sName "s" the keys tried are "R.s", "R.R", then
	 * "GlobalScope"; the result is null if none of them is stored or nothing has been loaded.
	 */
	public static XPSettingScope searchSetting(String rName, String sName){
        XPSettingScope scopeObj = null;
		if(settingObj != null){
		String fullName = new StringBuffer().append(rName).append(".").append(sName).toString();

		scopeObj = (XPSettingScope)settingObj.getSettingList().GetElement(fullName);
		if(scopeObj == null){
		    // search using default scope chain
		    fullName = new StringBuffer().append(rName).append(".").append(rName).toString();
		    scopeObj = (XPSettingScope)settingObj.getSettingList().GetElement(fullName);
		}
		if(scopeObj == null){
		    scopeObj = (XPSettingScope)settingObj.getSettingList().GetElement(GLOBAL_SCOPE);
		}
		}
		return scopeObj;

	}

	private XPHashtable  getSettingList(){
		return settingsHashtable;
	}

	/**
	 * Called after every load attempt. tempScopeList is always cleared and dropped, because
	 * references are resolved only during loading; on failure the lookup table, logger and
	 * instance are dropped too, after the error is logged through the still-set logger.
	 */
	private static void dispose(boolean loadSuccess){
		if(!loadSuccess){
		    settingObj.errorLog("Dispose:Disposing setting hash table,Error is creating Scope objects");
		    settingsHashtable.Clear();
		    settingsHashtable =null;
		    logger = null;
		    settingObj = null;
		}
		tempScopeList.Clear();
		tempScopeList = null;
	}


	/**
	 * Returns false when the file does not exist, cannot be loaded, or fails to parse into scopes.
	 * An XPException from loadXMLSettingsArray is logged and counts as failure, while an
	 * XPParseException or XPException raised while opening or loading the file is logged and
	 * rethrown wrapped.
	 */
	private boolean loadSettingConfigXML(String strXMLFilePath)
	{
		boolean loadSuccess = false;

        debugLog(new StringBuffer().append("Loading XML file from: ").append(strXMLFilePath).toString());


		XPFileSystemObject.GetPathSeparator();
		try {
			XPFile testXML = new XPFile(strXMLFilePath);
			if (!testXML.Exists()) {
				infoLog(
					new StringBuffer().append("loadSettingConfigXML: Could not find XML document: ")
						  .append(strXMLFilePath).toString());
				return false;
			}
			XPDocument xmlDoc = null;
            xmlDoc = XPBuilder.LoadDocument(strXMLFilePath, SETTING_CONFIG_STRINGS_DTD, true);

			if (xmlDoc == null) {
				errorLog(
					new StringBuffer().append("loadSettingConfigXML: Could not load XML document from: ")
						  .append(strXMLFilePath).toString(), null);
				return false;
			}

			// Caught here so that a failure in scope parsing is logged and reported as false
			// rather than leaving through the outer rethrowing handlers.
			try {
			    loadSuccess = loadXMLSettingsArray(xmlDoc);
			}
			catch (XPException e) {
				errorLog(
					new StringBuffer().append("loadSettingConfigXML: XML file load error: ")
						  .append(XPException.ExceptionToString(e)).toString());
            }

			if (!loadSuccess)
			{
				infoLog(
					new StringBuffer().append("loadSettingConfigXML: Failed to parse XML task config file ")
						  .append(strXMLFilePath).append(". Please review exceptions and check file format.").toString());
            } else
			{
				infoLog(
					new StringBuffer().append("loadSettingConfigXML: Finished loading XML task config file ")
						  .append(strXMLFilePath).append(".").toString());
            }

        } catch(XPParseException e){
			errorLog(
				new StringBuffer().append("Parsing Exception")
					  .append(XPException.ExceptionToString(e)).toString());
            throw XPException.GetInstance("Parsing exception:", e);
        }catch(XPException e){
			errorLog(
				new StringBuffer().append("Setting COnfig Error")
					  .append(XPException.ExceptionToString(e)).toString());
            throw XPException.GetInstance("Task XML File Error:", e);
        }

		return loadSuccess;
	}

	/**
	 * This method will parse the following XML format;
	 * <br>
	 * <br>
	 * <b>&lt;setting-mapping&gt;</b>
	 * <br>
	 * &nbsp;&nbsp;&nbsp;&nbsp;<b>&lt;global-scope-chain&gt;</b>&lt;scopes&gt;&lt;/scopes&gt;<b>&lt;/global-scope-chain&gt;</b>
	 * <br>
	 * &nbsp;&nbsp;&nbsp;&nbsp;<b>&lt;scope-chain&gt;</b>&lt;scopes&gt;&lt;/scopes&gt;<b>&lt;/scope-chain&gt;</b>
	 * <br>
	 * &nbsp;&nbsp;&nbsp;&nbsp;<b>&lt;proxy-resource</b> identifier="*"<b>&gt;</b>
     * <br>
     * &nbsp;&nbsp;&nbsp;&nbsp;{<b>&lt;scope-chain&gt;</b>&lt;scopes&gt;&lt;/scopes&gt;<b>&lt;/scope-chain&gt;</b>}
     * <br>
     * &nbsp;&nbsp;&nbsp;&nbsp;{<b>&lt;scope-chain-ref</b> name="*"<b>&gt;</b>}
     * <br>
     * &nbsp;&nbsp;&nbsp;&nbsp;{<b>&lt;setting</b> name="*"<b>&gt;</b>&lt;<b>scope-chain</b>&gt;&lt;scopes&gt;&lt;/scopes&gt;&lt;/<b>scope-chain</b>&gt;&lt;/<b>setting</b>&gt;}
   	 * <br>
	 * &nbsp;&nbsp;&nbsp;&nbsp;<b>&lt;/proxy-resource&gt;</b>
	 * <br>
	 * <b>&lt;/setting-mapping&gt;</b>

	 * <br><br>
	 * @param xmlDoc the xml document to load settings from.
	 *
	 */
	private boolean loadXMLSettingsArray(XPDocument xmlDoc) {
		XPElement nTopNode;
		boolean loadSuccess = false;

		//Here we want to get the top node of the xml document.
		if (xmlDoc == null)
		{
			debugLog("loadXMLSettingsArray: XML document is null.");
			return false;
		}

		nTopNode = xmlDoc.GetDocumentElement();
		// The root element must be named setting-mapping, compared without regard to case.
		if (nTopNode == null || !nTopNode.GetNodeName().equalsIgnoreCase(SC_ROOT_NODE))
		{
			debugLog("loadXMLSettingsArray: XML document has no root node.");
			return false;
		}
		debug(new StringBuffer().append("Root Node name is ").append(nTopNode.GetNodeName()).toString());
		debug(new StringBuffer().append("Root Node Value is ").append(nTopNode.GetNodeValue()).toString());
		loadSuccess = processRootNode(nTopNode);

		return loadSuccess;
	}

	/**
	 * Dispatches each child of the root by name, ignoring case, and skips any other node, such as
	 * text between elements. The loop stops at the first child that fails. Document order matters,
	 * because a scope-chain-ref inside a proxy-resource finds only the chains that earlier
	 * siblings have already placed in tempScopeList.
	 */
	private boolean processRootNode(XPElement nTopNode){
		boolean loadSuccess = true;
        XPNodeList childNdList = null;
        int i = 0;

		if (!nTopNode.HasChildNodes())
        {
            debugLog("processRootNode: XML document has not child Node to Process.");
            return false;
        }

		childNdList = nTopNode.GetChildNodes();

		//iterate through each child nodes
		//<global-scope-chain></global-scope-chain>
		//<scope-chain></scope-chain>
		//<proxy-resource></proxy-resource>

		for (i = 0; loadSuccess && i < childNdList.GetLength(); i++) {
		    String nodeType = childNdList.Item(i).GetNodeName();
		    debug(
								   new StringBuffer().append(
																"Child Node name is ")
													 .append(childNdList.Item(i).GetNodeName())
													 .toString());
			debug(
											  new StringBuffer().append(
															   "Child Node Value is ")
												.append(childNdList.Item(i).GetNodeValue())
												.toString());
            if(nodeType.equalsIgnoreCase(SC_GLOBAL_SCOPE_CHAIN)){
                loadSuccess = processGlobalScopeChain(childNdList.Item(i));
            }
            else if(nodeType.equalsIgnoreCase(SC_LOCAL_SCOPE_CHAIN)){
                loadSuccess = processLocalScopeChain(childNdList.Item(i));
            }
            else if(nodeType.equalsIgnoreCase(SC_RESOURCE_IDENTIFIER)){
                loadSuccess = processResourceIdentifier(childNdList.Item(i));
            }
        }
		return loadSuccess;
	}

	/**
	 * Stores the global chain both for lookup under "GlobalScope" and in tempScopeList, so a
	 * scope-chain-ref named "GlobalScope" resolves to the same object.
	 */
	private boolean processGlobalScopeChain(XPNode scopeNode){
		XPSettingScope scopeObj = new XPSettingScope(GLOBAL_SCOPE);
		boolean loadSuccess = processScopeChain(scopeNode, scopeObj);
		if(loadSuccess){
            settingsHashtable.PutElement(GLOBAL_SCOPE, scopeObj);
            tempScopeList.PutElement(GLOBAL_SCOPE, scopeObj);
		}
		return loadSuccess;
	}

	/**
	 * A named chain goes only into tempScopeList; searchSetting can reach it only after a
	 * scope-chain-ref copies it into settingsHashtable.
	 */
	private boolean processLocalScopeChain(XPNode scopeNode){
		String scopeName = null;
		scopeName = scopeNode.GetAttributes().GetNamedItem(SC_NAME).GetNodeValue();
		XPSettingScope scopeObj = new XPSettingScope(scopeName);
		boolean loadSuccess = processScopeChain(scopeNode, scopeObj);
		if(loadSuccess){
            tempScopeList.PutElement(scopeName, scopeObj);
        }

		return loadSuccess;
	}

	/**
	 * Registers chains for one proxy-resource named by its identifier attribute. A direct
	 * scope-chain or a scope-chain-ref becomes the resource default under "id.id", so identifier
	 * "R" gives the key "R.R". Each setting child goes to processSetting with the bare identifier,
	 * and processSetting appends the setting name. Other child nodes are ignored.
	 */
	private boolean processResourceIdentifier(XPNode resourceNode){
		boolean loadSuccess = true;
        XPNodeList childNdList = null;
        int i = 0;
        XPNamedNodeMap attributeList = null;
        XPNode nameNode = null;
        String resourceName = null;
        if (!resourceNode.HasChildNodes())
        {
            debugLog("processResourceNode: Resource Identifier has no child Node to Process.");
            return false;
        }

        attributeList = resourceNode.GetAttributes();
        nameNode = attributeList.GetNamedItem(SC_IDENTIFIER);
        resourceName = nameNode.GetNodeValue();

        childNdList = resourceNode.GetChildNodes();
        //scope-chain
        //scope-chain-ref
        //setting
        for (i = 0; loadSuccess && i < childNdList.GetLength(); i++) {
            String nodeType = childNdList.Item(i).GetNodeName();
            if(nodeType.equalsIgnoreCase(SC_LOCAL_SCOPE_CHAIN)){
                // Anonymous chains get the fixed name "ANON"; only the key they are stored under
                // tells them apart.
                XPSettingScope scopeObj = new XPSettingScope("ANON");
                loadSuccess = processScopeChain(childNdList.Item(i), scopeObj);
                if(loadSuccess){
                    String rName = new StringBuffer().append(resourceName).append(".").append(resourceName).toString();
                    settingsHashtable.PutElement(rName, scopeObj);
                }
            }
            else if(nodeType.equalsIgnoreCase(SC_SCOPE_CHAIN_REF)){
                String rName = new StringBuffer().append(resourceName).append(".").append(resourceName).toString();
                loadSuccess = processScopeRef(childNdList.Item(i), rName);
            }
            else if(nodeType.equalsIgnoreCase(SC_SETTING)){
                    loadSuccess = processSetting(childNdList.Item(i), resourceName);
            }
        }
		return loadSuccess;
	}

	/**
	 * For a setting named "s" under resource "R", a scope-chain or scope-chain-ref child is stored
	 * under "R.s". The name attribute is read only when such a child is found, so a setting with
	 * neither child stores nothing and still returns true.
	 */
	private boolean processSetting(XPNode scopeNode, String rName){
        String settingName = "";
		boolean loadSuccess = true;
		String resourceName = null;
		XPNodeList childNdList = scopeNode.GetChildNodes();
		for (int i = 0; loadSuccess && i < childNdList.GetLength(); i++) {
			String nodeType = childNdList.Item(i).GetNodeName();
    	    debug(new StringBuffer().append("Child Node name is ").append(childNdList.Item(i).GetNodeName()).toString());
			debug(new StringBuffer().append("Child Node Value is ").append(childNdList.Item(i).GetNodeValue()).toString());

			if (nodeType.equalsIgnoreCase(SC_LOCAL_SCOPE_CHAIN))
			{
			    XPSettingScope scopeObj = new XPSettingScope("ANON");
			    loadSuccess = processScopeChain(childNdList.Item(i), scopeObj);
			    if(loadSuccess){
			       settingName = scopeNode.GetAttributes().GetNamedItem(SC_NAME).GetNodeValue();
                   resourceName = new StringBuffer().append(rName).append(".").append(settingName).toString();
                   settingsHashtable.PutElement(resourceName,scopeObj);
                }
            }
            else if(nodeType.equalsIgnoreCase(SC_SCOPE_CHAIN_REF)){
                settingName = scopeNode.GetAttributes().GetNamedItem(SC_NAME).GetNodeValue();
				resourceName = new StringBuffer().append(rName).append(".").append(settingName).toString();
                loadSuccess = processScopeRef(childNdList.Item(i), resourceName);
            }
        }
		return loadSuccess;
	}

	/**
	 * Copies the named chain from tempScopeList into settingsHashtable under resourceName, sharing
	 * the same object. Returns false, which stops the loading loops, when that name has not been
	 * defined earlier in the document.
	 */
	private boolean processScopeRef(XPNode scopeNode, String resourceName){
			XPNamedNodeMap attributeList = scopeNode.GetAttributes();
			String scopeName = attributeList.GetNamedItem(SC_NAME).GetNodeValue();
			XPSettingScope scopeObj = (XPSettingScope)tempScopeList.GetElement(scopeName);
			if(scopeObj == null){
                debugLog("processScopeRef: Scope is not defined / Forward Declaration of Scope not permitted");
                return false;
            }
            settingsHashtable.PutElement(resourceName,scopeObj);
        return true;
	}

	/**
	 * Appends each scope child's name attribute to scopeObj in document order, and that order
	 * becomes the lookup order. Children that are not scope elements are skipped. An unsupported
	 * scope name makes AddScope return false, and an XPException while reading a node is logged
	 * and also becomes false; either one ends the loop. A chain element with no child nodes fails
	 * at once.
	 */
	private boolean processScopeChain(XPNode scopeNode, XPSettingScope scopeObj){
        boolean loadSuccess = true;
	    XPNodeList childNdList = null;
		String scopeType = null;
		int i = 0;

		if (!scopeNode.HasChildNodes())
		{
			debugLog("processScopeChain: Scope Chain is not well formed");
			return false;
		}

		debug(new StringBuffer().append("Root Node name is ").append(scopeNode.GetNodeName()).toString());
		debug(new StringBuffer().append("Root Node Value is ").append(scopeNode.GetNodeValue()).toString());
		childNdList = scopeNode.GetChildNodes();
		for (i = 0; loadSuccess && i < childNdList.GetLength(); i++) {
			try{
			debug(new StringBuffer().append("Child Node name is ").append(childNdList.Item(i).GetNodeName()).toString());
			debug(new StringBuffer().append("Child Node Value is ").append(childNdList.Item(i).GetNodeValue()).toString());

			if (childNdList.Item(i).GetNodeName().equalsIgnoreCase(SC_SCOPE))
			{
			    XPNode nd = childNdList.Item(i).GetAttributes().GetNamedItem(SC_NAME);
				debug(new StringBuffer().append("Attribute Node Name :").append(nd.GetNodeName()).toString());
				debug(new StringBuffer().append("Attribute Node value :").append(nd.GetNodeValue()).toString());
				scopeType = nd.GetNodeValue();
				loadSuccess = scopeObj.AddScope(scopeType);
				}
			} catch(XPException e){
                debugLog(e.ToString());
                loadSuccess = false;
            }
		}
		return loadSuccess;
	}

	/**
	 * Writes straight to XPSystem.Out rather than the logger, so these lines appear whatever the
	 * logger is set to.
	 */
	private void debug(String s) {

			XPSystem.Out.WriteLine(s);

			}

	/**
	 * Like the other log helpers, this relies on logger having been set by loadScopeSettingList.
	 */
	private void debugLog(String msg) {

			logger.logDebug(msg);

			}

	/**
	 * Callers may pass a null exception when there is none to report.
	 */
	private void errorLog(String msg, XPException e){
            logger.logException(e, msg);
        }

	private void errorLog(String msg) {

			logger.logError(msg);

			}

	private void infoLog(String msg) {

			logger.logInfo(msg);

			}

      /**
       * Declares the expected layout: a root holding a global-scope-chain, a scope-chain and one
       * or more proxy-resource elements, and each proxy-resource holding a scope-chain, a
       * scope-chain-ref or settings. The name attribute is required on setting, scope-chain-ref
       * and scope, and optional on scope-chain.
       */
      private static final String SETTING_CONFIG_STRINGS_DTD = "<!DOCTYPE setting-mapping [<!ELEMENT setting-mapping (global-scope-chain, scope-chain, proxy-resource+)><!ELEMENT setting ((scope-chain | scope-chain-ref))><!ATTLIST setting name CDATA #REQUIRED><!ELEMENT scope-chain-ref EMPTY><!ATTLIST scope-chain-ref\tname CDATA #REQUIRED><!ELEMENT scope-chain ((scope+))><!ATTLIST scope-chain name CDATA #IMPLIED><!ELEMENT scope EMPTY><!ATTLIST scope name CDATA #REQUIRED><!ELEMENT proxy-resource ((scope-chain | scope-chain-ref | setting+))><!ATTLIST proxy-resource\tidentifier  CDATA #REQUIRED><!ELEMENT global-scope-chain ((scope+))>]>";


}
