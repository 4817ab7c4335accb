/*
 * Keeps a process-wide static cache of sender-side applications and routes their log and filter
 * traffic through SenderMessageManager. defineApplication normalises the name and gets or creates
 * the cached application. It then applies the messaging and local-only settings, and registers a
 * newly created application that has messaging enabled. When a component is created under a cached
 * sender application with messaging on, the whole group tree is announced again to receivers and
 * all levels are enabled on the component. A lowest-priority thread, started during class
 * initialisation, regularly clears expired flags on each cached application whose flags expire.
 */
package com.lansadex.openlog.impl.sender;

import com.lansadex.openfoundation.util.IXPRunnable;
import com.lansadex.openfoundation.util.XPStringUtility;
import com.lansadex.openfoundation.util.XPSystem;
import com.lansadex.openfoundation.util.XPThread;
import com.lansadex.openfoundation.util.XPThreadPriority;
import com.lansadex.openkernel.log.OKLogInvalidNameException;
import com.lansadex.openlog.impl.IAppManagerHandle;
import com.lansadex.openlog.impl.OLComponent;
import com.lansadex.openlog.impl.OLGroup;
import com.lansadex.openlog.impl.OpenLogException;
import com.lansadex.openlog.impl.SenderApplication;
import com.lansadex.openlog.impl.messages.FilterMessageUtilities;
import com.lansadex.openlog.impl.messages.OpenLogMessageImpl;
import com.lansadex.openlog.impl.util.LogLogger;
import com.lansadex.openlog.impl.util.StringUtils;
import com.lansadex.openlog.impl.util.cache.ObjectBooleanPair;
import com.lansadex.openlog.impl.util.cache.SortedApplicationCache;

public class OLSendManager
{
    //Expired flags clean-up
    private static final int EXPIRED_FLAG_CLEANUP_LOOP_SLEEP_MILLIS = 5 * 1000;
    /**
     * Passed to clearExpiredFlags as the number of seconds a flag may go stale before it is
     * cleared.
     */
    private static final int EXPIRED_FLAG_ALLOWED_STALE_SECONDS = 22;

	/**
	 * Shared by every static method here and by the clean-up thread. It is built with 50 and a
	 * handle that reports the sender side.
	 */
	private static SortedApplicationCache m_applicationCache = new SortedApplicationCache(50, new SendManagerHandle());

    /**
     * Static fields initialise in textual order before the static block runs, so this object
     * exists when startExpiredFlagsCleanupThread locks on it.
     */
    private static XPThread m_CleanUpThread = new XPThread(new ExpiredFlagsCleanUpThread());
    
    static
    {
        LogLogger.isDebugEnabled();        
        // Runs once, when the class is first initialised, so the clean-up loop is running before
        // any application is defined.
        startExpiredFlagsCleanupThread();
    }
    
    public static void sendLogMessage(SenderApplication application, OpenLogMessageImpl message) throws OpenLogException
    {
        // Serialises before the running-on-sender check in SenderMessageManager, which throws
        // OpenLogException to the caller for a non-sender application.
        byte[] messageBytes = message.Serialize();
        boolean restrictToLocalMachine = application.isRestrictedToLocal();
		SenderMessageManager.sendLogMessage(application, messageBytes, restrictToLocalMachine);
    }

    public static void sendFilterMessageToReceivers(SenderApplication application, byte[] messageBytes)
    {
        // Unlike sendLogMessage, a failure here is logged at level 4 and swallowed, so callers
        // never see it.
        boolean restrictToLocalMachine = application.isRestrictedToLocal();
        try
        {
        	SenderMessageManager.sendFilterMessage(application, messageBytes, restrictToLocalMachine);
        }
        catch (OpenLogException e)
        {
            LogLogger.printStackTrace(4, e);
        }
    }

    public static void onComponentCreated(OLComponent component)
    {
        if (null == component)
        {
            return;
        }
        
        SenderApplication app = component.getOwningApplication();
        
        // Components owned by a receiver-side application get no group announcement and no flag
        // changes.
        if (!app.isRunningOnSender())
        {
            //This is a receiver.
            return;
        }

        String applicationName = app.GetName();
        // Identity comparison: only the exact instance cached under this name counts. Instances
        // from getDisabledApplicationInstance are never cached, so their components are skipped
        // here.
        boolean appIsManaged = app == m_applicationCache.getApplication(applicationName);
        if (!appIsManaged)
        {
            return;
        }
        
        //Send group definitions when a new component is created
        if (app.isMessagingEnabled())
        {
            String componentName = component.GetName();
        	LogLogger.logMessage(4, "Sending DEFINE GROUP message because new component was created: ", componentName);
            // Sends the definitions from the root group down, not just the new component's group.
            FilterMessageUtilities.sendDefineGroupMessageToReceivers(app.getRootGroup());
            
            //Sending is enabled - since we now have a new component, let's make
            //sense of the fact that it hasn't been assigned any flags by any receivers
            //by enabling all levels.

            LogLogger.logMessage(4, "Enabling all flags on newly created component: ", componentName);
            // A new component has no flags from any receiver yet, so without this step it would
            // have no levels enabled.
            component.EnableAllLevels(true);
        }
    }

    public static void onGroupCreated(OLGroup group)
    {
        //No notification is sent for new groups; group definitions
        //are sent when components are created.
    }

    public static SenderApplication getDisabledApplicationInstance()
    {
        // A name such as "Disabled-12345" built from the current millisecond time. The instance is
        // not added to the cache, so getApplication will not find it.
        String applicationName = "Disabled-" + XPSystem.GetCurrentTimeMilliSec(); 
        
        SenderApplication application = new SenderApplication(applicationName, new SendManagerHandle());
        
        //Disable messaging, so none of the other settings matter
        application.setMessagingEnabled(false);
        
        return application;
    }

    /**
     * Settings are applied on every call, so a later call overrides the messaging and local-only
     * flags of an existing application.
     */
    public static SenderApplication defineApplication(String applicationName, boolean messagingEnabled, boolean restrictedToLocal) throws OKLogInvalidNameException
    {
        // Replace slashes in the application name with dots
        boolean containsSlash = -1 != (XPStringUtility.IndexOf(applicationName, '/')); 
        if (containsSlash)
        {
            // For example, "a/b/c" becomes "a.b.c", so "a/b" and "a.b" resolve to the same cached
            // application. getApplication, registerApplication(String) and
            // unregisterApplication(String) do not do this replacement.
            applicationName = StringUtils.replaceChar(applicationName, '/', '.');   
        }
        
        //Create new application and add it to the cache
        ObjectBooleanPair result = 
            m_applicationCache.defineApplication(applicationName);
        
        SenderApplication application = (SenderApplication)result.getObject();
        // True only when the cache created the application on this call. A repeated name returns
        // the existing instance with false.
        boolean createdNew = result.getBoolean();

        // Perform application settings
        
        //Do this regardless whether application is created or retrieved
        application.setMessagingEnabled(messagingEnabled);
        application.setRestrictedToLocal(restrictedToLocal);
        
        // Registration happens only on creation. An existing application later redefined with
        // messaging enabled is not registered here; registerApplication(String) does that.
        if (createdNew && messagingEnabled)
        {
        	try
        	{
        		registerApplication(application);
        	}
        	catch (Exception e)
        	{
        		// A registration failure is logged at level 2. The application stays cached and is
        		// still returned.
        		LogLogger.printStackTrace(2, e);
        	}
        }
        
        return application;
	}

    public static void registerApplication(String applicationName) throws OpenLogException
    {
    	// Does nothing when no application is cached under the name.
    	SenderApplication app = getApplication(applicationName);
        if (null != app)
        {
        	registerApplication(app);
        }
    }
    
    private static void registerApplication(SenderApplication application) throws OpenLogException
    {
    	SenderMessageManager.registerSenderApplication(application);
    }

    public static void unregisterApplication(String applicationName) throws OpenLogException
    {
        SenderApplication app = getApplication(applicationName);
        if (null != app)
        {
        	unregisterApplication(app);
        }
    }
    
    private static void unregisterApplication(SenderApplication application) throws OpenLogException
    {
    	SenderMessageManager.unRegisterSenderApplication(application);
    }
    
    private static void removeApplication(SenderApplication application)
    {
        // The cache entry is removed by name either way. Unregistering happens only when the
        // removed entry is this exact instance.
        SenderApplication appFromCache = m_applicationCache.removeApplication(application.GetName());
        if (application == appFromCache)
        {
            //We made sure we removed the app we thought we did
            try
            {
            	unregisterApplication(application);
            }
            catch (Exception e)
            {
            	LogLogger.printStackTrace(4, e);
            }
        }
    }
    
    public static SenderApplication getApplication(String applicationName)
    {
        return m_applicationCache.getApplication(applicationName);
    }

    public static SenderApplication[] getApplications()
    {
        return m_applicationCache.getApplications();
    }

    private static void startExpiredFlagsCleanupThread()
    {
        // Locking on the thread object and checking IsAlive keeps a second call from starting it
        // again.
        synchronized (m_CleanUpThread)
        {
            if (!m_CleanUpThread.IsAlive())
            {
                m_CleanUpThread.SetBackground(true);
                m_CleanUpThread.SetName("Expired flag clean-up thread");
                m_CleanUpThread.SetPriority(XPThreadPriority.LOWEST);
                
                //Start the thread
                m_CleanUpThread.Start();
            }
        }
    }

	private static class ExpiredFlagsCleanUpThread implements IXPRunnable
    {
        public void run()
        {
            // The first pass waits 10 seconds after the thread starts.
            XPThread.Sleep(10000);
            
			// Any exception in a pass, including one from the sleep, is caught by the inner catch,
			// so the loop never ends.
			while (true)
            {
                try
                {
                    SenderApplication[] allApps = getApplications();
                    // A null result from the cache is treated as no applications.
                    int numApps = allApps == null ? 0 : allApps.length;
                    for (int i = 0; i < numApps; i++)
                    {
                        SenderApplication nextApp = allApps[i];
                        // Applications whose flags do not expire are skipped.
                        if (nextApp.doFlagsExpire())
                        {
	                        int numFlagsCleared = nextApp.clearExpiredFlags(EXPIRED_FLAG_ALLOWED_STALE_SECONDS);
	                        if (LogLogger.isDebugEnabled())
	                        {
	                            LogLogger.logMessage(4, "Cleared " + numFlagsCleared + " flags in " + nextApp.GetName());
	                        }
						}
					}
                    //Sleep
                    XPThread.Sleep(EXPIRED_FLAG_CLEANUP_LOOP_SLEEP_MILLIS);
                }
                catch (Exception e)
                {
                    //Ignore and continue
                }
            }        
		}
	}

	/**
	 * Given to the cache and to disabled instances, it answers true for isRunningOnSender.
	 */
	private static class SendManagerHandle implements IAppManagerHandle
	{
		public boolean isRunningOnSender()
		{
			return true;
		}
	}
}
