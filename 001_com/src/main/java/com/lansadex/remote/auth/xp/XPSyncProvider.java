/*
 * Adapts an IXPOOSyncProvider to the string-array IXPSOAPSyncProvider calls, turning each returned
 * object into its toString value. GetGroups and GetUsers forward one batch from impl per call and
 * remember its done flag; after that they return empty arrays without calling impl. GetMembers
 * keeps state across calls: repeating the last group ID continues where the previous call stopped,
 * while a new ID resets the state, calls impl.Reset and attaches to that group. With flattening
 * on, which Initialize enables unless told otherwise, it walks nested subgroups breadth-first
 * through a queue with parallel flag lists and a visited set, and it returns only users. With
 * flattening off, it returns the root's direct users and then its direct child groups. Calls to
 * impl and to groups are wrapped in function logging, and most failures are logged before being
 * rethrown.
 */
package com.lansadex.remote.auth.xp;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPHashtable;
import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.openkernel.log.IOKLogger;
import com.lansadex.remote.XPConstants;
import com.lansadex.remote.auth.NativeSyncProvider;
import com.lansadex.remote.util.xp.OpenLogHelper;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.util.xp.XPNamedValueMap;
import com.lansadex.remote.xp.XPServiceException;

/**
 * Provides an implementation of the old sync interface,
 * IXPSOAPSyncProvider, so that remains stable.<p></p>
 * This calls the IXPOOSyncProvider implementations
 * and exposes them through the stateful string-array API.<p></p>
 * 
 * This has the "flattening" feature: when enabled, the members
 * of all nested subgroups are returned as users of the requested group.
 */
public class XPSyncProvider implements IXPSOAPSyncProvider
{
	/**
	 * this must stay private!!
	 */
	private IXPOOSyncProvider impl;
	
	/**
	 * This gives the current group in which were
	 *  traversing all users and groups.
	 */
	private IXPGroup currentGroup;
	
	/**
	 * Determines if we are going to return
	 *  all the users and groups at the bottom level or not. 
	 */
	private boolean doFlatten;
	
	/**
	 * Stores the parentID. This is required so that
	 *  we can figure out whether this is a fresh call or
	 *  a continuation of a previous call to get the users.
	 */
	private String prevGroupID ="";
	
	private boolean moreToFetch;
	
	/**
	 * Used only when flattening is off: becomes true once the root group's GetChildUsers reports
	 * done, and resetGroups clears it on a fresh start or at the end of a group.
	 */
	private boolean doneWithChildUsers;
	/**
	 * Used only when flattening is off: becomes true once GetChildGroups reports done, which ends
	 * the group on the same call or the next one.
	 */
	private boolean doneWithChildGroups;
	/**
	 * Copied from the done flag of the last impl.GetGroups result. Nothing in this class sets it
	 * back to false, so once it is true every later GetGroups call returns an empty array without
	 * calling impl.
	 */
	private boolean doneWithGetGroups = false;
	/**
	 * Same rule as doneWithGetGroups, applied to GetUsers.
	 */
	private boolean doneWithGetUsers = false;
	
	/**
	 * Stores all the subGroups
	 */
	private XPArrayList subGroups = new XPArrayList();

	/**
	 * Stores a boolean which says which group holds more childusers.
	 */
	private XPArrayList subGroupHasMoreUsers = new XPArrayList();
	
	/**
	 * Stores a boolean which says which group holds more childgroups.
	 * 
	 */
	private XPArrayList subGroupHasMoreGroups = new XPArrayList();
	
	/**
	 * Stores the subgroups that have been visited.
	 */
	private XPHashtable visitedSubGroups = new XPHashtable();
	
	/**
	 * Stores the previous subgroup into which we were traversing. 
	 * Currently this is used as an internal bookkeeping feature. 
	 */
	private String prevSubGroupID;
	
	/**
	 * Stores the current subgroup into which we are currently traversing. 
	 * Currently this is used as an internal bookkeeping feature. 
	 */
	private String currSubGroupID;
	
	/**
	 * Allows us to log.
	 */
	private String implName;
	
    /**
     * Wraps a native implementation object in a NativeSyncProvider.
     */
    public XPSyncProvider(Object awsImpl) throws XPServiceException
    {
    	// implName is read lazily by GetSyncProviderLogger to name the logger, so it has to be set
    	// before any method logs.
    	implName = awsImpl.getClass().getName();
    	impl = new NativeSyncProvider(awsImpl);
    }
    
	/**
	 * Uses the awsImpl given.
	 */
	public XPSyncProvider(IXPOOSyncProvider awsImpl)
	{
		// No adapter is used here: every call goes straight to awsImpl.
		implName = awsImpl.getClass().getName();
		impl = awsImpl;
	}  
    
	/**
	 * initialize this provider as specified in the XP legacy proxy contract.
	 * @param nameValuePairs name/value pairs of sync settings
	 * @throws XPServiceException
	 * @return 0 on failure, 1 on success with flattening, 2 on success without flattening
	 */
	public int Initialize(XPNamedValue[] nameValuePairs) throws XPServiceException
	{
	    IOKLogger logger =  GetSyncProviderLogger();
	    long perfStart = logger.PerformanceBegin(); 
        // -1 means no result was reached; the finally block uses it to tell the exception path
        // from a normal return.
        int retval = -1;
        
		// The argument dump walks every pair, so it is built only when both verbose logging and
		// function logging are on.
		if (OpenLogHelper.IsVerboseLogging() && GetSyncProviderLogger().IsFunctionEnabled() )
        {
            XPStringBuilder argBuf = new XPStringBuilder( "Initialize, args = [ ");
            if ( nameValuePairs == null )
            {
                argBuf.Append( "null" );
            }
            else
            {
                for ( int iV = 0; iV < nameValuePairs.length; iV++ )
                {
                    // Null entries are printed as "null" instead of being dereferenced. Each pair
                    // is followed by a space and, except for the last, a newline.
                    argBuf.Append( nameValuePairs[ iV ] == null ? "null" : nameValuePairs[ iV ].toString() );
                    argBuf.Append( ' ' );
                    if ( iV < nameValuePairs.length - 1 )
                    {
                        argBuf.Append( '\n' );
                    }
                }
            }
            argBuf.Append( "]" );
            GetSyncProviderLogger().FunctionBegin("Initialize args " + argBuf.toString());
        }
        else
        {
            GetSyncProviderLogger().FunctionBegin("Initialize");
        }
        try
        {
    		// impl.Initialize receives this map's array form, not the caller's original array.
    		XPNamedValueMap oSyncInfo = new XPNamedValueMap(nameValuePairs);
    		
    		String flatten = oSyncInfo.get( XPConstants.FLATTEN_GROUPS );
    		// Flattening is on unless FLATTEN_GROUPS is present and equals "0", ignoring case. A
    		// missing key, "1", "yes" or even "false" all give true.
    		if (flatten != null)
    		{
    		    doFlatten = !flatten.equalsIgnoreCase("0");
    		}
    		else
    		{
    		    doFlatten = true;
    		}
    		GetSyncProviderLogger().Debug(doFlatten ? "Initialize: returned Groups will be flattened"  : "Initialize: returned Groups will not be flattened");
    		 
    		// doFlatten is already set at this point, so it changes even when impl.Initialize
    		// reports failure.
    		if ( impl.Initialize( oSyncInfo.toArray() ) == false )
    		{
    		    retval = 0;
    		}
    		else if ( ! doFlatten )
    		{
    		    retval = 2;
    		}
    		else
    		{
    		    retval = 1;
    		}
    		return retval;
        }
        catch (Exception e)
        {
            // LogAndRethrow logs and always throws, so retval stays -1 and the finally block logs
            // a plain FunctionEnd.
            LogAndRethrow(logger, "Initialize", e);
        }
        finally
		{
		    logger.PerformanceEnd( "Initialize", perfStart );
            if ( retval == -1 )
            {
                GetSyncProviderLogger().FunctionEnd("Initialize");
            }
            else
            {
                // Both success codes, 1 and 2, are logged as succeeded.
                GetSyncProviderLogger().FunctionEnd( retval == 0 ? "Initialize returns false (failed)" : "Initialize returns true (succeeded)" );
            }
        }
        // Never reached at run time; Java still needs a return here because it cannot see that
        // LogAndRethrow always throws.
        return 0; 
	}
	
	/**
	 * gets all groups as a slurped string array.
	 *  doneness flag will be set.
	 */
	public String[] GetGroups() throws XPServiceException
	{
	    GetSyncProviderLogger().FunctionBegin("GetGroups");
	    long perfStart = GetSyncProviderLogger().PerformanceBegin();
        // Stays "(none)" unless the verbose dump below is built, so the exit log shows that text
        // on exceptions or when function logging is off.
        String retLogValue= "(none)";
        try
        {
            String[] retval;
            // Once an earlier batch reported done, impl is not called again and an empty array is
            // returned.
            if (doneWithGetGroups)
    		{
    			 retval = new String[0];
    			 GetSyncProviderLogger().Debug( "GetGroups called after isDone already reported true");
    		}
    		else
    		{
    		    // Each call forwards one batch from impl. A provider may return everything at once
    		    // with done set, or spread its groups over several calls.
    		    XPSyncObjectList objList = impl.GetGroups();
    		    XPSyncObject[] oSyncObjects  = objList.getSyncObjects();
    		    retval = new String[oSyncObjects.length];
    		    for ( int i = 0; i < oSyncObjects.length; i++)
    		    {
    		        retval[i] = oSyncObjects[i].toString();
    		    }
    		    doneWithGetGroups = objList.getDone();
    		    if ( OpenLogHelper.IsVerboseLogging() )
    		    {    		        
    		        GetSyncProviderLogger().Debug(
    		            doneWithGetGroups ? "GetGroups notifies isDone = true"
    		            : "GetGroups notifies isDone = false");
    		    }
    		}
            if ( OpenLogHelper.IsVerboseLogging() && GetSyncProviderLogger().IsFunctionEnabled() )
            {
                XPStringBuilder retBuf = new XPStringBuilder("GetGroups returns (");
                retBuf.Append(retval.length);
                retBuf.Append(") [ ");
                for ( int iSS = 0; iSS < retval.length; iSS++ )
                {
                    // A null entry is logged as null with no separator after it. A quoted entry
                    // gets " \n" after it unless it is the last one.
                    if ( retval[iSS] == null)
                    {
                        retBuf.Append( "null" );
                    }
                    else
                    {
                        retBuf.Append( '\"' );
                        retBuf.Append( retval[iSS] );
                        retBuf.Append( '\"' );
                        if ( iSS < retval.length - 1 )
                        {
                            retBuf.Append( " \n" );
                        }
                    }
                }
                retBuf.Append( "]" );
                retLogValue = retBuf.ToString();
            }
    		return retval;
        }
        catch (Exception e)
        {
            // Always throws. A RuntimeException is rethrown as is; any other exception is wrapped
            // in a RuntimeException, so the caller does not receive it under its own type.
            LogAndRethrow(GetSyncProviderLogger(), "GetGroups", e);
        }
        finally
		{
		    GetSyncProviderLogger().PerformanceEnd( "GetGroups", perfStart );
            if ( OpenLogHelper.IsVerboseLogging() )
            {
                GetSyncProviderLogger().FunctionEnd( retLogValue );
            }
            else
            {
                GetSyncProviderLogger().FunctionEnd( "GetGroups" );
            }
        }
        // Never reached at run time; present only because Java requires a return after the catch.
        return null;
	}
	
	/**
	 * gets all users as a slurped string array.
	 *  doneness flag will be set.
	 */
	public String[] GetUsers() throws XPServiceException
	{
	    long perfStart = GetSyncProviderLogger().PerformanceBegin();
	    GetSyncProviderLogger().FunctionBegin("GetUsers");
	    String retLogValue = "(none)";
	    try
	    {
    	
    	    String retval[];
    		
    		// Works like GetGroups: the done flag short-circuits later calls, and each impl batch
    		// is returned as toString values.
    		if (doneWithGetUsers)
    		{
    			 retval = new String[0];
    			 GetSyncProviderLogger().Debug( "GetUsers called after isDone reported true, don't call ISyncProvider implementation.");
    		}
    		else
    		{
    			XPSyncObjectList objList = impl.GetUsers();
    			XPSyncObject[] oSyncObjects = objList.getSyncObjects();
    			retval = new String[oSyncObjects.length];
    			for ( int i = 0; i < oSyncObjects.length; i++ )
    			{
    			    retval[i] = oSyncObjects[i].toString();
    			}
    			doneWithGetUsers = objList.getDone();
    			
    			if ( OpenLogHelper.IsVerboseLogging() )
                {
                    GetSyncProviderLogger().Debug(
                        doneWithGetUsers ? "GetUsers returns isDone = true"
                        : "GetUsers returns isDone = false");
                }    			
    		}
    		if ( OpenLogHelper.IsVerboseLogging() && GetSyncProviderLogger().IsFunctionEnabled() )
            {
                XPStringBuilder retBuf = new XPStringBuilder("GetUsers returns (");
                retBuf.Append(retval.length);
                retBuf.Append(") [ ");
                for ( int iSS = 0; iSS < retval.length; iSS++ )
                {
                    if ( retval[iSS] == null)
                    {
                        retBuf.Append( "null" );
                    }
                    else
                    {
                        retBuf.Append( '\"' );
                        retBuf.Append( retval[iSS] );
                        retBuf.Append( '\"' );
                        if ( iSS < retval.length - 1 )
                        {
                            retBuf.Append( " \n" );
                        }
                    }
                }
                retBuf.Append( "]" );
                retLogValue = retBuf.ToString();
            }
    		return retval;
    		
	    }
	    catch (XPServiceException xpse)
	    {
	        // Service exceptions are logged and rethrown unchanged, so the caller keeps their
	        // status code.
	        LogServiceExceptionFailureIn(GetSyncProviderLogger(), "GetUsers", xpse);
	        throw xpse;
	    }
	    catch (Exception e)
	    {
	        // Any other exception becomes a new XPServiceException that carries only the original
	        // message text, without the original exception as its cause.
	        String msg = "GetUsers failed with unexpected error " + e.getMessage();
	        XPServiceException adaptedException = new XPServiceException(msg);
	        throw adaptedException;
	    }
	    finally
	    {
	        GetSyncProviderLogger().PerformanceEnd( "GetUsers", perfStart );
            if ( OpenLogHelper.IsVerboseLogging() )
            {
                GetSyncProviderLogger().FunctionEnd( "GetUsers returns " + retLogValue );
            }
            else
            {
                GetSyncProviderLogger().FunctionEnd( "GetUsers" );
            }
	    }
	}
	
	/**
	 * @param groupID Attach to a group between invocations, persisting state.
	 */
	public String[] GetMembers(String groupID) throws XPServiceException
	{
		XPChildUserList userList;
		XPChildGroupList groupList;
		String[] members = null; 
		XPChildUser[] users = null;
		XPChildGroup[] groups = null;
		
		// An ID that differs from the last one, ignoring case, starts a fresh traversal; the same
		// ID continues from the state the previous call left. prevGroupID starts empty, so the
		// first call with a non-empty ID always starts fresh.
		if ( prevGroupID.equalsIgnoreCase(groupID) == false )
		{ 
			// Must run before the root is queued: it clears the queue and seeds the TRUE flag pair
			// that belongs to the root at index 0.
			resetGroups();
			GetSyncProviderLogger().Debug( "AWS Sync: Beginning to fetch members from group {0}", groupID );
			// impl.Reset runs before every attach, both here and when the flattened walk moves on
			// to the next queued subgroup.
			loggingImplReset();
			currentGroup = loggingImplAttachToGroup(groupID);

			prevGroupID = groupID;
			// subGroups is a FIFO queue whose head, at index 0, is the group being read.
			// subGroupHasMoreUsers and subGroupHasMoreGroups hold that group's flags at the same
			// index.
			subGroups.Add(groupID);

			currSubGroupID = groupID;
			prevSubGroupID = groupID;
			// The root is marked visited so that a subgroup listing that leads back to it does not
			// queue it again.
			visitedSubGroups.PutElement(currSubGroupID,null);		
		}
		else
		{
			GetSyncProviderLogger().Debug( "AWS Sync: Continuing to fetch members from group {0}", groupID);
		}

		// Example: root R has user u1 and subgroup S, and S has user u2. Call 1 attaches R and
		// returns [u1]. Call 2 lists R's groups, dequeues R, queues S, attaches S and returns
		// [u2]. Call 3 finds that S has no child groups, so the queue empties and the call returns
		// [].
		if (doFlatten)
		{
			// Keeps looping within one call until a non-empty user batch is found or the whole
			// tree is exhausted; empty batches and group listings never end a call on their own.
			while ((members == null))
	        {
	        	// currSubGroupID moves only after the head group's child groups are done, so a
	        	// change here means the new head must be attached before it is read.
	        	if ( prevSubGroupID.equalsIgnoreCase(currSubGroupID) == false )
	        	{
					loggingImplReset();
					currentGroup = loggingImplAttachToGroup(currSubGroupID);
					prevSubGroupID = currSubGroupID;
					visitedSubGroups.PutElement(currSubGroupID,null);
	        	}
	        	
	        	// Comparing references with Boolean.TRUE works because the flag lists only ever
	        	// hold the Boolean.TRUE and Boolean.FALSE constants.
	        	if ((Boolean) subGroupHasMoreUsers.GetElement(0) == Boolean.TRUE)
	        	{
		            userList = loggingGetChildUsers(currentGroup);	        
					users = userList.getChildUsers();
		            // The users flag is cleared before the batch size is checked, so a final
		            // non-empty batch is still returned and the next call moves on to child
		            // groups.
		            if(userList.getDone())
		            {
		            	subGroupHasMoreUsers.SetElement( 0, Boolean.FALSE );
		            }            
		            if (users.length > 0)
		            {
			            members = new String[users.length];
			            for (int i = 0; i < users.length; i++)
			            {
			            	members[i] = users[i].toString();
			            }
			            // When flattening, only child users are ever returned; one non-empty batch
			            // ends the call.
			            break;
		            }
	            }
	            // Child groups are read only after every user of the head group has been fetched.
	            if (((Boolean) subGroupHasMoreUsers.GetElement(0) == Boolean.FALSE) && ((Boolean) subGroupHasMoreGroups.GetElement(0) == Boolean.TRUE))
	            {
		            groupList = loggingGetChildGroups(currentGroup);
					groups = groupList.getChildGroups();
		            if(groupList.getDone())
		            {
		            	// A finished head is dequeued before its children are appended, so
		            	// children follow the remaining siblings and the walk is breadth-first.
		            	subGroups.RemoveAt(0);
						subGroupHasMoreUsers.RemoveAt(0);
						subGroupHasMoreGroups.RemoveAt(0);
		            };
		            // get unique subgroups
		            for (int i = 0; i < groups.length; i++) 
		            {
		                // Groups already queued or attached during this traversal are not queued
		                // again, so a group reached through two parents, or through a cycle, is not
		                // walked twice.
		                if(visitedSubGroups.ContainsKey(groups[i].getGroupUniqueName()) == false)
		                {
			            	// Queued entries are group unique names, and currSubGroupID later
			            	// passes them to AttachToGroup; only the root is keyed by the ID the
			            	// caller passed.
			            	subGroups.Add(groups[i].getGroupUniqueName());
			            	visitedSubGroups.PutElement(groups[i].getGroupUniqueName(), null);
							subGroupHasMoreUsers.Add(Boolean.TRUE);
							subGroupHasMoreGroups.Add(Boolean.TRUE);
		                }
					}          
		            // While the listing is not done, the head stays at index 0 and the loop calls
		            // GetChildGroups again for the next batch.
		            if(groupList.getDone())
		            {
			            if(subGroups.GetSize() > 0)
			            {
			            	currSubGroupID = (String) subGroups.GetElement(0);
			            }
						else
						{
							// The queue is empty, so the flags are reset and the empty array marks
							// the end of the traversal; prevGroupID is left unchanged.
							resetGroups();
							members = new String[0];
						}
		            }
	            }		        				
			}
		}
		else
		{
			// Don't flatten groups
			if (doneWithChildUsers == false)
			{
	            // Only the root group is read: first its direct users, then its direct child
	            // groups as toString values, and each non-empty batch ends the call.
	            userList = loggingGetChildUsers(currentGroup);	        
		        doneWithChildUsers = userList.getDone();
				users = userList.getChildUsers();
				members = new String[users.length];
				for (int i = 0; i < users.length; i++)
				{
					members[i] = users[i].toString();
				}
		        // An empty user batch that is also done falls through, so the same call goes
		        // straight on to child groups.
		        if (users.length > 0)
		        {
		    		return members;
				}
			}
			if (doneWithChildUsers == true && doneWithChildGroups == false)
			{
	            groupList = loggingGetChildGroups(currentGroup);
		        doneWithChildGroups = groupList.getDone();
				groups = groupList.getChildGroups();
				members = new String[groups.length];
				for (int i = 0; i < groups.length; i++)
				{
					members[i] = groups[i].toString();
				}
		        // An empty final group batch falls through to the reset below, so the call returns
		        // the end marker at once.
		        if (groups.length > 0)
		        {
		    		return members;
				}
			}				
			if (doneWithChildUsers == true && doneWithChildGroups == true)
			{
				// Both lists are exhausted: the state is reset and an empty array marks the end.
				resetGroups();
				members = new String[0];
			}						
		}
		return members;
	}
	
	/**
	 * closes off resources (connections) to backends.
	 */
	public void Shutdown() throws XPServiceException
	{
		long startPerformance = GetSyncProviderLogger().PerformanceBegin();
		String methodName = "Shutdown";
		try
		{                                    
		    GetSyncProviderLogger().FunctionBegin(methodName);
			impl.Shutdown();
		}
		catch (XPServiceException e)
		{
		    LogServiceExceptionFailureIn(GetSyncProviderLogger(), methodName, e);
		    throw e;
		}
		catch (Exception ex)
		{
		    LogUnexpectedExceptionFailureIn(GetSyncProviderLogger(), methodName, ex);
		    // Other exceptions are logged and wrapped in a RuntimeException that keeps the
		    // original as its cause.
		    throw  new RuntimeException(ex.getMessage(), ex);
		}
		finally 
		{
		    GetSyncProviderLogger().PerformanceEnd(methodName, startPerformance);
		    GetSyncProviderLogger().FunctionEnd(methodName);
		}

	}
	
	/**
	 * logged IXPGroup->GetChildGroups()
	 */
	private XPChildGroupList loggingGetChildGroups(IXPGroup group)
	{
	    // Unlike the provider-level wrappers, this records no performance timing; the logger comes
	    // from GetGroupLogger.
	    IOKLogger logger = GetGroupLogger(group);
	    String methodName = "GetChildGroups";
	    XPChildGroupList retGroupList;
	    logger.FunctionBegin(methodName);
	    try
	    {
	        retGroupList = group.GetChildGroups();
	    }
	    catch (Exception e)
	    {
	        // LogAndRethrow always throws, so this null is never returned.
	        LogAndRethrow(logger, methodName, e);
	        return null;
	    }
	    // The whole batch is rendered only when verbose logging and function logging are both on.
	    if ( OpenLogHelper.IsVerboseLogging() && logger.IsFunctionEnabled())
        {
            logger.FunctionEnd( methodName + " returns " + ChildGroupListToString(retGroupList)); 
        }
        else
        {
            logger.FunctionEnd( methodName);
        }
	    return retGroupList;
	}
	
	/**
	 * logged IXPGroup->GetChildUsers()
	 */
	private XPChildUserList loggingGetChildUsers(IXPGroup group) 
	{
	    IOKLogger logger = GetGroupLogger(group);
	    logger.PerformanceBegin();
	    String methodName = "GetChildUsers";
	    XPChildUserList retUserList;
	    logger.FunctionBegin(methodName);
	    try
	    {
	        retUserList = group.GetChildUsers();
	    }
	    catch (Exception e)
	    {
	        LogAndRethrow(logger, methodName, e);
	        return null;
	    }
	    if ( OpenLogHelper.IsVerboseLogging() && logger.IsFunctionEnabled() )
        {
            logger.FunctionEnd(methodName + " returns " + ChildUserListToString(retUserList)); 
        }
        else
        {
            logger.FunctionEnd( methodName );
        }
	    return retUserList;
	}	
	
	/**
	 * Logged  IXPOOSyncProvider->Reset()
	 */
	private void loggingImplReset() throws XPServiceException
	{
	    long perfStartReset = GetSyncProviderLogger().PerformanceBegin();
	    IOKLogger logger = GetSyncProviderLogger();
	    String methodName = "Reset";
	    logger.FunctionBegin(methodName);
	    try
	    {
	        impl.Reset();
	    }
	    catch (Exception e)
	    {
	        // When Reset fails, LogAndRethrow throws, and the finally block still records the
	        // timing and FunctionEnd.
	        LogAndRethrow(logger, methodName, e);
	        return;
	    }
	    finally
	    {
	        logger.PerformanceEnd( methodName, perfStartReset );
	        logger.FunctionEnd(methodName);
	    }
	}
	
	/**
	 * calls impl.AttachToGroup(groupID) and logs
	 * @param groupID ID of the group to attach to
	 * @return the attached group
	 */
	private IXPGroup loggingImplAttachToGroup(String groupID)
	{
	    IXPGroup returnedGroup = null;
	    String returnedGroupToString = "(none)";
	    IOKLogger logger = GetSyncProviderLogger();
	    long perfStartAttach = logger.PerformanceBegin();
	    String methodName = "attachToGroup";
	    if (OpenLogHelper.IsVerboseLogging())
	    {
	        logger.FunctionBegin( methodName + " arg groupID=" + groupID);
	    }
	    else
	    {
	        logger.FunctionBegin( methodName );
	    }
	    
	    try
	    {
	        returnedGroup = impl.AttachToGroup(groupID);
	        // GroupToString runs only when its text will be logged; otherwise the exit log shows
	        // "(none)".
	        if ( OpenLogHelper.IsVerboseLogging() && logger.IsFunctionEnabled() )
	        {
	            returnedGroupToString = GroupToString( returnedGroup );	            
	        }
	    }
	    catch (Exception e)
	    {
	        LogAndRethrow(logger, methodName, e);
	        return null;
	    }
	    finally
	    {
	        logger.PerformanceEnd( methodName, perfStartAttach );
            if ( OpenLogHelper.IsVerboseLogging() )
            {
                logger.FunctionEnd( methodName + " returns " + returnedGroupToString );
            }
            else
            {
                logger.FunctionEnd( methodName );
            }
	    }
	    return returnedGroup;
	}
	
    /**
     * Return something appropriate for a IXPGroup, espec. for logging.
     */
    private String GroupToString(IXPGroup group)
    {
        if ( group == null )
            return "(IGroup) null";
        
        XPStringBuilder buf = new XPStringBuilder("(IGroup) ");
        // The group is identified only by its hashCode; its contents are not printed.
        return "(IGroup) impl @" + group.hashCode();
    }

    /**
     * Return something appropriate for an XPChildGroupList for logging.
     */
    private String ChildGroupListToString(XPChildGroupList childGroups)
    {
        XPStringBuilder buf = new XPStringBuilder();
        // A null list and a null array inside it are both rendered as text instead of being
        // dereferenced.
        if ( childGroups == null )
        {
            buf.Append("(null subgroups) ");
        }
        else
        {
            buf.Append(" subgroups (isDone=");
            buf.Append( childGroups.getDone() ? "true" : "false" );
            buf.Append( ") " );
            XPChildGroup[] cgArray = childGroups.getChildGroups();
            if ( cgArray == null )
            {
                buf.Append( "(null groups array) " );
            }
            else
            {
                buf.Append("(");
                buf.Append( cgArray.length );
                buf.Append(") [ ");
                for ( int iG = 0; iG < cgArray.length; iG++ )
                {
                    // Each group is appended through its own string form, followed by a space and,
                    // except after the last, a newline.
                    buf.Append( cgArray[iG] );
                    buf.Append( ' ' );
                    if ( iG < cgArray.length - 1 )
                    {
                        buf.Append( '\n' );
                    }
                }
                buf.Append( "] ");
            } 
        }
        return buf.ToString();
    }
    
    /**
     * Return something appropriate for an XPChildUserList for logging.
     */
    private String ChildUserListToString(XPChildUserList childUsers)
    {
        XPStringBuilder buf = new XPStringBuilder();
        // Uses the same layout and null handling as ChildGroupListToString, with users instead of
        // groups.
        if ( childUsers == null )
        {
            buf.Append("(null users) ");
        }
        else
        {
            buf.Append(" users (isDone=");
            buf.Append( childUsers.getDone() ? "true" : "false" );
            buf.Append( ") " );
            XPChildUser[] cuArray = childUsers.getChildUsers();
            if ( cuArray == null )
            {
                buf.Append( "(null users array) " );
            }
            else
            {
                buf.Append("(");
                buf.Append( cuArray.length );
                buf.Append(") [ ");
                for ( int iU = 0; iU < cuArray.length; iU++ )
                {
                    buf.Append( cuArray[iU] );
                    buf.Append( ' ' );
                    if ( iU < cuArray.length - 1 )
                    {
                        buf.Append('\n');
                    }
                }
                buf.Append("]");
            }
        }
        return buf.toString();
    }
	
	
	/**
	 * Prepares a new traversal: clears both done flags, the visited set and the group queue with
	 * its flags, and appends one TRUE pair for the root group.
	 */
	private void resetGroups()
	{
		moreToFetch = true;
		doneWithChildGroups = false;
		doneWithChildUsers = false;
		subGroups.Clear();
		subGroupHasMoreUsers.Clear();
		subGroupHasMoreGroups.Clear();
		// This pair belongs to whichever group is next placed at index 0 of subGroups; on a fresh
		// start that is the root.
		subGroupHasMoreUsers.Add(Boolean.TRUE);
		subGroupHasMoreGroups.Add(Boolean.TRUE);
		visitedSubGroups.Clear();
	}

	   
	private IOKLogger logger;
	private IOKLogger GetSyncProviderLogger()
	{
	    // Created once and cached; implName must already be set because it forms part of the
	    // logger name.
	    if ( logger == null )
	    {
		    logger = OpenLogHelper.GetLogger( "EDK Auth Web Services",
		            "(ISyncProvider) " + implName);
	    }
	    return logger;
	}
	
	private IOKLogger groupLogger;
	private IOKLogger GetGroupLogger(IXPGroup xpGroup)
	{
	    // Cached from the first group passed in, so every later group logs under that first
	    // group's GetImplClassName.
	    if ( groupLogger == null )
	    {
	        groupLogger = OpenLogHelper.GetLogger( "EDK Auth Web Services",
	                "(IGroup) " + xpGroup.GetImplClassName() );
	    }
	    return groupLogger;
	}
	
    private void LogServiceExceptionFailureIn(IOKLogger logger, String functionName, XPServiceException xpse)
    {
        // The status code is boxed so it can be passed as a message argument.
        logger.Error(
            xpse,
            "{0} failed, service exception {1} status code {2}",
            functionName,
            xpse.GetMessage(),
            new Integer(xpse.GetStatusCode())
        );
    }
    
    /**
     * Never returns normally, which is why each caller follows it with a return that is never
     * reached.
     */
    private void LogAndRethrow(IOKLogger logger, String functionName, Exception e)
    {
        if ( e instanceof XPServiceException )
        {
            LogServiceExceptionFailureIn( logger, functionName, (XPServiceException)e);
        }
        else
        {    
            logger.Error( e, "{0} failed, exception {1}", functionName, e.getMessage() );
        }
        RuntimeException rte;
        if ( e instanceof RuntimeException )
        {
            // A RuntimeException is rethrown as the same object, so the caller sees its original
            // type.
            rte = (RuntimeException) e;
        }
        else
        {
            String msg = e.getMessage();
            // Example: an IOException with a null or empty message becomes a RuntimeException
            // reading "Instance of java.io.IOException was thrown."
            if ( msg == null || msg.equals("")  )
            {
                msg = "Instance of " + e.getClass().getName() + " was thrown.";
            }
            rte = new RuntimeException( msg, e );
        }
        throw rte;
    }
    
    private void LogUnexpectedExceptionFailureIn(IOKLogger logger, String functionName, Exception e)
    {
        // Only logs; the caller decides what to throw afterwards.
        logger.Error( e, "{0} failed, exception {1}", functionName, e.getMessage() );
    }	
}
