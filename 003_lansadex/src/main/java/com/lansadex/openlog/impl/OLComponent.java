package com.lansadex.openlog.impl;

import com.lansadex.openfoundation.util.IXPDictionaryEntry;
import com.lansadex.openfoundation.util.IXPDictionaryEnumerator;
import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openfoundation.util.XPHashtable;
import com.lansadex.openfoundation.util.XPSystem;
import com.lansadex.openkernel.log.IOKLogLevel;
import com.lansadex.openkernel.log.OKLogLevels;
import com.lansadex.openlog.impl.messages.FilterMessageUtilities;
import com.lansadex.openlog.impl.util.LogLogger;
import com.lansadex.openlog.impl.util.StringUtils;
import com.lansadex.openlog.receiver.OpenLogServer;
import com.lansadex.openlog.receiver.OpenLogServerComponent;

/**
 * Class implementing the OpenLogServerComponent interface
 */
public class OLComponent extends OLCGObject implements OpenLogServerComponent {
	
    //Standard flags.  These are stored in arrays.
    /**
     * Array of identical size to the flag values array representing the time
     * at which each flag was set. The time corresponding to a flag will be
     * zero if the flag is currently not enabled. Otherwise, the time will
     * refer to the last time the flag was enabled. The time value is useful
     * when trying to determine which flags need to be disabled due to age.
     */
    private long[] m_standardFlagLastSetTimes;

    /**
     * Array of identical size to the flag value times array representing the
     * value of each standard logging level defined in the
     * OKLogLevels class.
     */
    private boolean[] m_standardFlagValues;
	
    
    //Custom flags.  These flags are stored in a separate hashtable.
    /**
     * Hashtable holding the custom flags for which this component is
     * responsible.  The hashtable keys are the identification
     * numbers of the flags.  The values are the times at which the
     * corresponding flags were last enabled.
     */
    private XPHashtable m_customFlags;

    /**
     * Fixed at construction from the owning application. It decides whether enabling a flag may
     * notify the sender.
     */
    private boolean m_runningOnReceiver;
    /**
     * Synchronization object restricting access to the standard and custom
     * flags to only one thread at a time.
     */
    private Object m_flagsLock;
    
    /**
     * Standard constructor.
     * @param objectID ID number of the log component
     * @param componentName Name of the component
     * @param owningApplicationHandle Handle of the application to which the component belongs
     */
    public OLComponent(int objectID, String componentName, IApplicationHandle owningApplicationHandle)
    {
        m_flagsLock = new Object();
        // Both standard arrays must have the same length. isFlagSet and setFlag compare the ID
        // against m_standardFlagValues only, then index m_standardFlagLastSetTimes as well. Level
        // IDs below this length use the arrays; higher IDs go to m_customFlags.
        m_standardFlagLastSetTimes = new long[OKLogLevels.GetLevels().length];
        m_standardFlagValues = new boolean[OKLogLevels.GetLevels().length];
        m_customFlags = new XPHashtable(10);
        
        boolean allowEmptyString = false;
        StringUtils.validateOpenLogName(componentName, allowEmptyString);
        super.m_objectName = componentName;
        // owningApplicationHandle must not be null, and the application it returns must not be
        // either, because the next line calls it.
        super.m_owningApplication = owningApplicationHandle.getApplication();
        super.m_objectID = new Integer(objectID);
        // Must come after m_owningApplication is assigned, since it reads that field.
        m_runningOnReceiver = m_owningApplication.isRunningOnReceiver();
    }
    
    /**
     * This method returns the server to which this component belongs.
     * @return Server which contains this component object.
     */
    public OpenLogServer GetServer()
    {
        return getOwningApplication();
    }

    public boolean isComponent()
    {
        return true;
    }
    
    public boolean isGroup()
    {
        return false;
    }
    
    /**
     * Returns true if the Debug flag is set for this component.
     * @return True if the debug flag is turned on, false otherwise.
     */
    public boolean IsDebugEnabled()
    {
        return IsEnabled(OKLogLevels.DEBUG);
    }

    /**
     * Returns true if the Info flag is set for this component.
     * @return True if the info flag is turned on, false otherwise.
     */
    public boolean IsInfoEnabled ()
    {
        return IsEnabled(OKLogLevels.INFO);
    }

    /**
     * Returns true if the Warn flag is set for this component.
     * @return True if the warn flag is turned on, false otherwise.
     */
    public boolean IsWarnEnabled ()
    {
        return IsEnabled(OKLogLevels.WARN);
    }

    /**
     * Returns true if the Error flag is set for this component.
     * @return True if the error flag is turned on, false otherwise.
     */
    public boolean IsErrorEnabled()
    {
        return IsEnabled(OKLogLevels.ERROR);
    }

    /**
     * Returns true if the Fatal flag is set for this component.
     * @return True if the fatal flag is turned on, false otherwise.
     */
    public boolean IsFatalEnabled ()
    {
        return IsEnabled(OKLogLevels.FATAL);
    }

    /**
     * Returns true if the Action flag is set for this component.
     * @return True if the action flag is turned on, false otherwise.
     */
    public boolean IsActionEnabled()
    {
        return IsEnabled(OKLogLevels.ACTION);
    }
    
    /**
     * Returns true if the Function flag is set for this component.
     * @return True if the function flag is turned on, false otherwise.
     */
    public boolean IsFunctionEnabled()
    {
        return IsEnabled(OKLogLevels.FUNCTION);
    }
    
    /**
     * Returns true if the Performance flag is set for this component.
     * @return True if the Performance flag is turned on, false otherwise.
     */
    public boolean IsPerformanceEnabled()
    {
        return IsEnabled(OKLogLevels.PERFORMANCE);
    }

    /**
     * Checks whether the given operation is set to true or false for the component
     * @param level Logging level (object, not name)
     * @return Value of the flag for this operation
     *
     */
    public boolean IsEnabled(IOKLogLevel level)
    {
        int levelID = level.GetID();
        return isFlagSet(levelID);
    }

    /**
     * Checks whether the given operation is set to true or false for the component
     * @param levelName Logging level (name, not object)
     * @return Value of the flag for this operation
     *
     */
    public boolean IsEnabled(String levelName)
    {
        IOKLogLevel level = m_owningApplication.defineFlag(levelName);
        int levelID = level.GetID();
        return isFlagSet(levelID);
    }

    /**
     * This method enables or disables the debug operation on this component.
     * @param bEnable If true, the operation will be enabled.  Otherwise, it
     * will be disabled.
     */
    public void EnableDebug(boolean bEnable)
    {
    	// The same pattern recurs in every Enable method. sendMessage equals m_runningOnReceiver,
    	// and setFlag checks both, so the message depends on the receiver setting alone.
    	boolean sendMessage = m_runningOnReceiver;
        setFlag(OKLogLevels.DEBUG, bEnable, sendMessage);
    }

    /**
     * This method enables or disables the info operation on this component.
     * @param bEnable If true, the operation will be enabled.  Otherwise, it
     * will be disabled.
     */
    public void EnableInfo  (boolean bEnable)
    {
    	boolean sendMessage = m_runningOnReceiver;
        setFlag(OKLogLevels.INFO, bEnable, sendMessage);
    }

    /**
     * This method enables or disables the warning operation on this component.
     * @param bEnable If true, the operation will be enabled.  Otherwise, it
     * will be disabled.
     */
    public void EnableWarn  (boolean bEnable)
    {
    	boolean sendMessage = m_runningOnReceiver;
    	setFlag(OKLogLevels.WARN, bEnable, sendMessage);
    }

    /**
     * This method enables or disables the error operation on this component.
     * @param bEnable If true, the operation will be enabled.  Otherwise, it
     * will be disabled.
     */
    public void EnableError (boolean bEnable)
    {
    	boolean sendMessage = m_runningOnReceiver;
    	setFlag(OKLogLevels.ERROR, bEnable, sendMessage);
    }

    /**
     * This method enables or disables the fatal operation on this component.
     * @param bEnable If true, the operation will be enabled.  Otherwise, it
     * will be disabled.
     */
    public void EnableFatal (boolean bEnable)
    {
    	boolean sendMessage = m_runningOnReceiver;
    	setFlag(OKLogLevels.FATAL, bEnable, sendMessage);
    }

    /**
     * This method enables or disables the action operation on this component.
     * @param bEnable If true, the operation will be enabled.  Otherwise, it
     * will be disabled.
     */
    public void EnableAction (boolean bEnable)
    {
    	boolean sendMessage = m_runningOnReceiver;
    	setFlag(OKLogLevels.ACTION, bEnable, sendMessage);
    }

    /**
     *This methods enables or disables the function operation on this component.
     * @param bEnable If true, the operation will be enabled.  Otherwise, it
     * will be disabled.
     */
    public void EnableFunction(boolean bEnable)
    {
    	boolean sendMessage = m_runningOnReceiver;
    	setFlag(OKLogLevels.FUNCTION, bEnable, sendMessage);
    }
    
    /**
     *This methods enables or disables the performance operation on this component.
     * @param bEnable If true, the operation will be enabled.  Otherwise, it
     * will be disabled.
     */
    public void EnablePerformance(boolean bEnable)
    {
    	boolean sendMessage = m_runningOnReceiver;
    	setFlag(OKLogLevels.PERFORMANCE, bEnable, sendMessage);
    }

    /**
     * This method enables or disables all standard logging operations for
     * the component.
     * @param bEnable If true, all standard levels are enabled.  Otherwise, they
     * will be disabled.
     */
    public void EnableAllLevels (boolean bEnable)
    {
    	// Only standard flags change here. Custom flags keep their state, and no flag-set message
    	// is sent even on the receiver.
    	setAllStandardFlags(bEnable);
    }

    /**
     * Sets the value of a given operation flag for the component.  If the
     * specified operation does not already exist, a new operation will be
     * created.
     * @param strLevel Logging level (name, not object)
     * @param bEnable True if the operation is to be enabled; false otherwise.
     */
    public void Enable(String strLevel, boolean bEnable)
    {
		IOKLogLevel level = m_owningApplication.defineFlag(strLevel);
		boolean sendMessage = m_runningOnReceiver;
		setFlag(level, bEnable, sendMessage);
    }

    /**
     * Sets the value of a given operation flag for the component.
     * @param level Logging level (object, not name)
     * @param enable True if the operation is to be enabled; false otherwise.
     */
    public void Enable(IOKLogLevel level, boolean enable)
    {
    	boolean sendMessage = m_runningOnReceiver;
    	setFlag(level, enable, sendMessage);
    }
    
    /**
     * Sets the value of a given operation flag for the component without
     * sending a message to the sender.
     * @param level Logging level (object, not name)
     * @param enable True if the operation is to be enabled; false otherwise.
     */
    public void enableLoggingLevel(IOKLogLevel level, boolean enable)
    {
    	// Always passes false, so this path never sends a flag-set message, whatever
    	// m_runningOnReceiver is.
    	boolean sendMessage = false;
    	setFlag(level, enable, sendMessage);
    }
    
    /**
     * Clears the component's flags that were enabled before the given
     * interval.
     * @param expiredSeconds Number of seconds - operations that were enabled
     * before this interval shall be cleared and have their boolean values
     * set to false.
     * @return Number of flags removed from the component.
     */
    int clearExpiredFlags(int expiredSeconds)
    {
    	long currentTime = XPSystem.GetCurrentTimeMilliSec();
    	// The long multiplier keeps the product from overflowing int for large intervals. Example:
    	// expiredSeconds 60 at time 1,000,000 ms gives expiredTime 940,000; flags last set at or
    	// before 940,000 are cleared.
    	long expiredTime = currentTime - 1000L*expiredSeconds;
    	return clearFlags(expiredTime);
    }
    
    private int clearFlags(long expiredTime)
    {
    	int numFlagsCleared = 0;
		// Both arrays are allocated once in the constructor and never replaced, so this length is
		// fixed.
		int numStandardFlags = m_standardFlagValues.length;
		synchronized (m_flagsLock)
    	{
            for (int i = 0; i < numStandardFlags; i++)
	    	{
	    		long lastSetTime = m_standardFlagLastSetTimes[i];
	    		// A set time of 0 means the flag is already off. Skipping those keeps them out of
	    		// the cleared count.
	    		if (   (lastSetTime > 0)
	    		    && (lastSetTime <= expiredTime))
	    		{
	    			m_standardFlagLastSetTimes[i] = 0;
	    			m_standardFlagValues[i] = false;
	    			numFlagsCleared += 1;
	    		}
		    }
    	}

		// This is a separate lock block from the standard flags. Another thread may change flags
		// between the two blocks.
		synchronized (m_flagsLock)
    	{
	    	int custRemoved = 0;
	    	IXPDictionaryEnumerator enumerator = m_customFlags.GetEnumerator();
	    	XPArrayList keysToDelete = new XPArrayList(m_customFlags.GetSize());
	    	while ( enumerator.MoveNext() )
            {
	    		IXPDictionaryEntry nextEntry = enumerator.GetCurrentDictionaryEntry();
	    		Object nextKey = nextEntry.GetKey();
	    		Object nextValueObject = nextEntry.GetValue();
				// A missing value counts as 0, so such an entry never expires.
				long nextValue = (null == nextValueObject) ? 0 : XPConvert.ToLong(nextValueObject);
	    		// Custom flags use a strict comparison: one set exactly at expiredTime stays,
	    		// while a standard flag with that time is cleared. Disabled custom flags hold 0,
	    		// so they are never removed here and stay in the table.
	    		if (   (nextValue > 0)
	    			&& (nextValue < expiredTime) )
	    		{
	    			//The operation can't be deleted here.  Doing so causes the
	    			//iteration to break.
					keysToDelete.Add(nextKey);
	    		}
	    	}

			int numToDelete = (null == keysToDelete) ? 0 : keysToDelete.GetSize();
			for (int i = 0; i < numToDelete; i += 1)
			{
				Object nextKeyToDelete = keysToDelete.GetElement(i);
				//The flag can now be removed from its own hashtable.
				m_customFlags.RemoveElement(nextKeyToDelete);
				custRemoved += 1;
			}
            numFlagsCleared += custRemoved;
    	}
		return numFlagsCleared;
    }

    /**
     * Finds the current state for the given operation for this component.
     * @param flagID Unique ID number of the logging level requested
     * @return True if the flag is on, false if it isn't (or if it's never
     * been initialized).
     */
    private boolean isFlagSet(int flagID)
    {
    	//Standard flags are handled differently than the custom flags.
    	if (flagID < m_standardFlagValues.length)
    	{
    		// A negative ID also passes the length test and throws ArrayIndexOutOfBoundsException
    		// on this read.
    		boolean flagValue = m_standardFlagValues[flagID];
            // The message is only built when full logging is on, so routine flag checks skip the
            // string work.
            if (LogLogger.isFullyEnabled())
            {
                String debugMessage = "application: \'" + m_owningApplication.GetApplicationName() + "\' component: \'" + m_objectName + "\' flagID: " + flagID + " flagValue: " + XPConvert.ToString(flagValue);
                LogLogger.logMessage(5, debugMessage);
            }
    		return flagValue;
    	}

    	//Custom flags are only handled here.
        long lastSetTime = 0;
        Integer flagIDObject = new Integer(flagID);
        Object flagValueObject = null;
        synchronized(m_flagsLock)
        {
        	flagValueObject = m_customFlags.GetElement(flagIDObject);
        }
        if (null !=  flagValueObject) {
        	lastSetTime = XPConvert.ToLong(flagValueObject);
		}
        // A custom flag is on only when its stored time is positive. An ID that was never set, or
        // was disabled, reads as off.
        boolean retVal = (lastSetTime > 0);
        return retVal;
    }

	/**
	 * Sets the flag of a given operation. If the operation is custom and
	 * previously did not exist, it will be created at this point.
	 * 
	 * @param traceLevel
	 *            Logging level of the operation that is being targeted
	 * @param bSet
	 *            Value that is to be assigned to the flag
	 * @param sendMessage
	 *            Whether a flag-set message may be sent to the sender
	 */
	private void setFlag(IOKLogLevel traceLevel, boolean bSet, boolean sendMessage)
	{
		int flagID = traceLevel.GetID();
		boolean isStandardFlag = (flagID < m_standardFlagValues.length);
		// The set time doubles as the on/off mark: 0 means disabled, and any enabled flag carries
		// the current time used for expiry.
		long lastSetTime = (bSet ? XPSystem.GetCurrentTimeMilliSec() : 0);
		long previousValue = 0;

		// The appropriate arrays should now be selected, locked, and updated.
		if (isStandardFlag)
		{
			synchronized (m_flagsLock)
			{
				// The previous time is read under the same lock as the write, so the
				// already-enabled test below sees exactly the state being replaced.
				previousValue = m_standardFlagLastSetTimes[flagID];
				m_standardFlagLastSetTimes[flagID] = lastSetTime;
				m_standardFlagValues[flagID] = bSet;
			}
		}
		else
		{
			// The last set time wrappers are put into objects at this point in
			// order to take advantage of Hashtable.
			Long newValueObject = new Long(lastSetTime);
			Integer flagIDObject = new Integer(flagID);
			Object previousValueObject = null;
			synchronized (m_flagsLock)
			{
				previousValueObject = m_customFlags.GetElement(flagIDObject);
				m_customFlags.PutElement(flagIDObject, newValueObject);
			}
			if (null != previousValueObject ) {
				previousValue = XPConvert.ToLong(previousValueObject);
			}
		}

		// A message will be sent to the sender if it is running on the
		// receiver, and if the flag being enabled was not already enabled.
		if (   (m_runningOnReceiver)
			&& (bSet)
			&& (previousValue == 0) 
			&& (sendMessage))
		{
			if (LogLogger.isDebugEnabled())
			{
				String s = "Sending SET COMPONENT message. App="
				                  + m_owningApplication.GetApplicationName();
				s += " comp=" + GetName();
				s += " flag=" + traceLevel.GetName();
				LogLogger.logMessage(4, s);
			}
			// Only the transition from off to on sends a message. Enabling an enabled flag just
			// refreshes its time, which postpones its expiry, and disabling never sends anything.
			FilterMessageUtilities.sendFlagSetMessageToSender(this, traceLevel);
		}
	}
    
    /**
     * Sets all the standard flags for this component to be turned on or off
     * together.
     * @param bSet If true, all standard flags will be turned on; otherwise
     * they will all be turned off.
     */
    private void setAllStandardFlags(boolean bSet)
    {
        // All standard flags get the same set time, so they expire together. No flag-set message
        // is sent from here.
        long lastSetTime = (bSet ? XPSystem.GetCurrentTimeMilliSec() : 0);
        synchronized(m_flagsLock)
        {
            for (int i = 0; i < m_standardFlagValues.length; i++)
            {
            	m_standardFlagLastSetTimes[i] = lastSetTime;
                m_standardFlagValues[i] = bSet;
            }
        }
    }

}
