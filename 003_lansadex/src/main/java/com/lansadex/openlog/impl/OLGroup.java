package com.lansadex.openlog.impl;

import com.lansadex.openfoundation.util.XPHashtable;
import com.lansadex.openfoundation.util.XPSystem;
import com.lansadex.openkernel.log.IOKLogComponent;
import com.lansadex.openkernel.log.IOKLogGroup;
import com.lansadex.openkernel.log.IOKLogLevel;
import com.lansadex.openkernel.log.OKLogLevels;
import com.lansadex.openkernel.log.impl.OKLogComponent;
import com.lansadex.openkernel.log.impl.OKLogGroup;
import com.lansadex.openlog.impl.messages.FilterMessageUtilities;
import com.lansadex.openlog.impl.util.LogLogger;
import com.lansadex.openlog.impl.util.StringUtils;
import com.lansadex.openlog.receiver.OpenLogServer;
import com.lansadex.openlog.receiver.OpenLogServerComponent;
import com.lansadex.openlog.receiver.OpenLogServerGroup;

/**
 * A named set of components and subgroups within one application; the root group holds no members
 * of its own and reports every component and non-root group of that application.
 */
public class OLGroup extends OLCGObject implements OpenLogServerGroup {

	private static final long ALLOWED_STALE_MILLISECONDS = 10000; // 10 seconds max delay

	private boolean m_runningOnReceiver;

	private boolean m_isRootGroup;

	private static final OLGroup[] ZERO_LENGTH_ARRAY_OF_SUBGROUPS = new OLGroup[0];

	private static final OLComponent[] ZERO_LENGTH_ARRAY_OF_COMPONENTS = new OLComponent[0];

	private static final int SLEEP_AFTER_MESSAGE_SENT_MILLIS = 300;

	// table of components
	private XPHashtable m_componentMemberIDSet = new XPHashtable(100);

	// table of subgroups
	private XPHashtable m_groupMemberIDSet = new XPHashtable(50);

	// last time a GET GROUP message was sent
	private long m_lastRefreshRequest = 0;

	// placeholder value for the ID sets
	private static final Object dummy = new Object();

	// for synchronizing access to m_lastRefreshRequest
	private Object m_refreshTimeLock = new Object();

	// for synchronizing access to m_componentMemberIDSet
	private Object m_componentSetLock = new Object();

	// for synchronizing access to m_groupMemberIDSet
	private Object m_groupSetLock = new Object();

	// create a group inside of its owning application
	public OLGroup(int objectID, String groupName, boolean isRoot, IApplicationHandle owningApplicationHandle) {

		// make sure it's a legal name
		boolean allowBlank = true;
		// A blank name is accepted.
		StringUtils.validateOpenLogName(groupName, allowBlank);

		// ID
		m_objectID = new Integer(objectID);

		// name
		m_objectName = groupName;

		// the application this group belongs to
		m_owningApplication = owningApplicationHandle.getApplication();

		// is the "special group" of all components in the app?
		m_isRootGroup = isRoot;

		// Cached once here, so Enable uses the value from construction time.
		m_runningOnReceiver = m_owningApplication.isRunningOnReceiver();
	}

	public boolean isComponent() {
		return false;
	}

	public boolean isGroup() {
		return true;
	}

	public boolean isRootGroup() {
		return m_isRootGroup;
	}

	public OpenLogServer GetServer() {
		return getOwningApplication();
	}

	public OpenLogServerComponent[] GetServerComponents() {
		// are we running on the open log server?
		if (m_owningApplication.isRunningOnReceiver()) {
			// yes we are, make sure our data is current
			requestUpdate();
		}
		// Returns current local data even when a refresh was just requested.
		return getComponentArray();
	}

	public OpenLogServerGroup[] GetServerGroups() {
		// are we running on the open log server?
		if (m_owningApplication.isRunningOnReceiver()) {
			// yes we are, make sure our data is current
			requestUpdate();
		}
		return getGroupArray();
	}

	public boolean addComponent(OLComponent component) {
		boolean synchronize = true;
		return addComponent(component,synchronize);
	}

	public boolean AddServerComponent(OpenLogServerComponent component) {
		boolean synchronize = true;
		return addComponent((OLComponent)component,synchronize);
	}

	public boolean addGroup(OLGroup group) {
		boolean synchronize = true;
		return addGroup(group,synchronize);
	}

	public boolean AddServerGroup(OpenLogServerGroup group) {
		boolean synchronize = true;
		return addGroup((OLGroup)group,synchronize);
	}

	public boolean AddServerComponents(OpenLogServerComponent[] arrObjects) {
		// The array's own runtime type must be OLComponent[] or a subtype, or this cast throws.
		return addComponents((OLComponent[])arrObjects);
	}

	public boolean AddServerGroups(OpenLogServerGroup[] arrObjects) {
		return addGroups((OLGroup[])arrObjects);
	}

	public void EnableDebug(boolean bEnable) {
		Enable(OKLogLevels.DEBUG, bEnable);
	}

	public void EnableInfo(boolean bEnable) {
		Enable(OKLogLevels.INFO, bEnable);
	}

	public void EnableWarn(boolean bEnable) {
		Enable(OKLogLevels.WARN, bEnable);
	}

	public void EnableError(boolean bEnable) {
		Enable(OKLogLevels.ERROR, bEnable);
	}

	public void EnableFatal(boolean bEnable) {
		Enable(OKLogLevels.FATAL, bEnable);
	}

	public void EnableAction(boolean bEnable) {
		Enable(OKLogLevels.ACTION, bEnable);
	}

	public void EnableFunction(boolean bEnable) {
		Enable(OKLogLevels.FUNCTION, bEnable);
	}

	public void EnablePerformance(boolean bEnable) {
		Enable(OKLogLevels.PERFORMANCE, bEnable);
	}

	public void Enable(String strLevel, boolean bEnable) {

		IOKLogLevel level = m_owningApplication.defineFlag( strLevel);
		Enable(level, bEnable);
	}

	/**
	 * Enable/disable the trace on this logging level
	 * 
	 * @param level
	 *            The tracing level object
	 * @param enable
	 *            true to enable, false to disable
	 */
	public void Enable(IOKLogLevel level, boolean enable) {

		// turn flag on/off in memory
		enableLoggingLevel(level, enable);

		// if we're running on receiver and we want this flag on, then send message to sender for the change
		if (m_runningOnReceiver && enable) {

			if (LogLogger.isDebugEnabled()) {
				String s = new StringBuffer().append("Sending SET GROUP message. App=").append(
						m_owningApplication.GetApplicationName()).toString();
				s = new StringBuffer().append(s).append(" group=").append(GetName()).toString();
				s = new StringBuffer().append(s).append(" flag=").append(level.GetName()).toString();
				LogLogger.logMessage(4, s);
			}

			// we are running on receiver, so send message to sender for this flag
			FilterMessageUtilities.sendFlagSetMessageToSender(this, level);

		}

	}

	/**
	 * Enable/disable all logging levels on this group
	 * 
	 * @param enable
	 *            true to enable, false to disable
	 */
	public void EnableAllLevels(boolean enable) {

		IOKLogLevel allStandardLevels[] = OKLogLevels.GetLevels();

		int numLevels = null == allStandardLevels ? 0 : allStandardLevels.length;
		for (int i = 0; i < numLevels; i++) {
			IOKLogLevel nextLevel = allStandardLevels[i];
			// Null entries are skipped. When running on the receiver, each enabled level sends its
			// own SET GROUP message.
			if (null != nextLevel) {
				Enable(nextLevel, enable);
			}
		}
	}

	// returns the set of components in the group
	public OLComponent[] getComponentArray() {
		// The root group stores nothing in its own sets; membership always comes from the
		// application.
		if (m_isRootGroup) { // root group contains all components from this app
			return m_owningApplication.getAllComponents();
		}
		// else

		// catch 0 size, important optimization
		if (0 == m_componentMemberIDSet.GetSize()) {
			return ZERO_LENGTH_ARRAY_OF_COMPONENTS;
		}

		OLComponent result[];
		synchronized (m_componentSetLock) {
			result = m_owningApplication.getComponentSubset(m_componentMemberIDSet);
		}
		return result;

	}

	// returns the set of subgroups in the group
	public OLGroup[] getGroupArray() {
		// return the set of subgroups
		// root group contains all non-root groups in this app
		if (m_isRootGroup) {
			return m_owningApplication.getAllNonRootGroups();
		}
		// else

		// catch 0 size, important optimization
		if (0 == m_groupMemberIDSet.GetSize()) {
			return ZERO_LENGTH_ARRAY_OF_SUBGROUPS;
		}

		OLGroup result[];
		synchronized (m_groupSetLock) {
			result = m_owningApplication.getGroupSubset(m_groupMemberIDSet);
		}
		return result;
	}

	private boolean addComponent(OLComponent component, boolean synchronize) {
		// catch mismatched apps
		SenderApplication componentsApp = component.getOwningApplication();
		boolean theyAreEqual = componentsApp.equals(m_owningApplication);

		if (!theyAreEqual) {
			return false;
		}

		// can't add a component to the special "root group"
		// special group contains all components for app by default
		if (m_isRootGroup) {
			return true;
		}

		// Pass false only while already holding m_componentSetLock, as addComponents does around
		// its loop.
		if (synchronize) {
			// add the component to the hashtable
			synchronized (m_componentSetLock) {
				m_componentMemberIDSet.PutElement(component.getID(), dummy);
			}
		}
		else {
			m_componentMemberIDSet.PutElement(component.getID(), dummy);
		}
		return true;
	}

	public boolean addComponents(IOKLogComponent[] components) {

		// A null or empty array returns false and adds nothing.
		int numComponents = null == components ? 0 : components.length;
		if (0 == numComponents) {
			return false;
		}

		// One rejected item makes the result false, but every other item is still added.
		boolean success = true; // modified by and'ing with each call to addComponent
		boolean synchronize = false; // don't synchronize for each call to addComponent

		synchronized (m_componentSetLock) {
			for (int i = 0; i < numComponents; i++) {
				// Each element must be an OKLogComponent wrapper; any other implementation throws
				// ClassCastException.
				OKLogComponent nextComponentWrapper = (OKLogComponent) components[i];
				OLComponent nextComponent = nextComponentWrapper.getUnderlyingComponent();
				success &= addComponent(nextComponent, synchronize);
			}
		}
		return success;
	}

	public boolean addComponents(OLComponent[] components) {

		int numComponents = null == components ? 0 : components.length;
		if (0 == numComponents) {
			return false;
		}

		boolean success = true; // modified by and'ing with each call to addComponent
		boolean synchronize = false; // don't synchronize for each call to addComponent

		synchronized (m_componentSetLock) {
			for (int i = 0; i < numComponents; i++) {
				OLComponent nextComponent = components[i];
				success &= addComponent(nextComponent, synchronize);
			}
		}
		return success;
	}

	private boolean addGroup(OLGroup group, boolean synchronize) {
		// can't add a group that doesn't belong to my parent app
		if (!group.getOwningApplication().equals(m_owningApplication)) {
			return false;
		}

		// can't add root group to other groups
		if (group.m_isRootGroup) {
			return false;
		}

		// can't add a group to itself
		if (group == this) {
			return false;
		}

		// can't add to the special group
		if (m_isRootGroup) {
			return true;
		}

		if (synchronize) {
			// add the group to the hashtable
			synchronized (m_groupSetLock) {
				m_groupMemberIDSet.PutElement(group.getID(), dummy);
			}
		}
		else {
			m_groupMemberIDSet.PutElement(group.getID(), dummy);
		}
		return true;
	}

	public boolean addGroups(OLGroup[] groups) {
		int numGroups = null == groups ? 0 : groups.length;
		if (0 == numGroups) {
			return false;
		}

		boolean success = true; // modified by and'ing with each call to addGroup
		boolean synchronize = false; // don't synchronize for each call to addGroup

		synchronized (m_groupSetLock) {
			for (int i = 0; i < numGroups; i++) {
				OLGroup nextGroup = groups[i];
				success &= addGroup(nextGroup, synchronize);
			}
		}
		return success;
	}

	public boolean addGroups(IOKLogGroup[] groups) {
		int numGroups = null == groups ? 0 : groups.length;
		if (0 == numGroups) {
			return false;
		}

		boolean success = true; // modified by and'ing with each call to addGroup
		boolean synchronize = false; // don't synchronize for each call to addGroup

		synchronized (m_groupSetLock) {
			for (int i = 0; i < numGroups; i++) {
				// Each element must be an OKLogGroup wrapper, or the cast throws.
				OKLogGroup nextGroupWrapper = (OKLogGroup) groups[i];
				OLGroup nextGroup = nextGroupWrapper.getUnderlyingGroup();
				success &= addGroup(nextGroup, synchronize);
			}
		}
		return success;
	}

	// if necessary, ask the sender for the current group data
	private void requestUpdate() {

		long lastRefreshRequest;
		boolean sendRequest = false;

		// compare time of group to current time
		long currentTime = XPSystem.GetCurrentTimeMilliSec();

		synchronized (m_refreshTimeLock) {
			lastRefreshRequest = m_lastRefreshRequest;
			// Limits GET GROUP requests to one per 10 seconds per group. The stamp starts at 0, so the
			// first call always sends. Example: after a send at t=1000, a call at t=9000 sends nothing
			// and one at t=11001 sends again.
			if (currentTime - lastRefreshRequest > ALLOWED_STALE_MILLISECONDS) {
				// The stamp is set before sending, so calls that arrive while the message is going out
				// see a fresh time and do not send again.
				m_lastRefreshRequest = currentTime;
				sendRequest = true;
			}
		}

		if (sendRequest) {

			if (LogLogger.isDebugEnabled()) {
				String s = new StringBuffer().append("Sending GET GROUP message. app=").append(
						m_owningApplication.GetApplicationName()).toString();
				s = new StringBuffer().append(s).append(" group=").append(GetName()).toString();
				LogLogger.logMessage(4, s);
			}

			// The reply is not awaited, so the caller reads whatever membership is stored now.
			FilterMessageUtilities.sendGetGroupMessageToSender(this);
		}
	}

	/**
	 * Enable or disable the trace level to true or false for this group
	 * 
	 * @param level
	 *            the tracing level object
	 * @param enable
	 *            true to enable, false to disable
	 */
	public void enableLoggingLevel(IOKLogLevel level, boolean enable) {

		// A fresh visited set for each call, so groups skipped in an earlier call are processed
		// again.
		XPHashtable emptySet = new XPHashtable();
		recursiveEnableLoggingLevel(level, enable, emptySet);
	}

	/**
	 * Enable or disable the trace level to true or false for this group and its subgroups
	 * 
	 * @param traceLevel
	 *            the tracing level object
	 * @param enable
	 *            true to enable, false to disable
	 * @param setOfProcessedGroups
	 *            groups already handled
	 */
	private void recursiveEnableLoggingLevel(IOKLogLevel traceLevel, boolean enable, XPHashtable setOfProcessedGroups) {
		// re/set this level on all the components in this group
		OLComponent thisGroupsComponents[] = getComponentArray();
		int numComponents = null == thisGroupsComponents ? 0 : thisGroupsComponents.length;

		for (int i = 0; i < numComponents; i++) {
			OLComponent nextComponent = thisGroupsComponents[i];
			nextComponent.enableLoggingLevel(traceLevel, enable);
		}

		// mark this group as done (reducing the likelihood of an infinite loop)
		setOfProcessedGroups.PutElement(this, dummy);

		// get out now if it's the root group,
		// because it gets all of its components and groups from the present app
		// so all we did above was enable the level for all the components in the app
		if (m_isRootGroup) {
			return;
		}

		// recursively call enableLoggingLevel on each of this group's subgroups
		OLGroup subGroups[] = getGroupArray();
		int numSubgroups = null == subGroups ? 0 : subGroups.length;

		for (int i = 0; i < numSubgroups; i++) {
			OLGroup nextSubgroup = subGroups[i];

			// protect against infinite recursive loop
			if (!setOfProcessedGroups.ContainsKey(nextSubgroup)) {
				nextSubgroup.recursiveEnableLoggingLevel(traceLevel, enable, setOfProcessedGroups);
			}
		}
	}

}
