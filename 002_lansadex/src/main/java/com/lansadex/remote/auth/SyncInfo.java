package com.lansadex.remote.auth;

import com.lansadex.remote.util.NamedValue;
import com.lansadex.remote.util.NamedValueMap;

/**
 * A <code>SyncInfo</code> is an extension of a NamedValueMap. It is passed into 
 * the <code>initialize</code> method of an <code>ISyncProvider</code>.
 * Use the method getValue() to look up a specific value.
 * 
 * <p>Here is a example of this class in use: <pre><b>
 *    public boolean initialize(SyncInfo syncInfo)
 *    {    
 *       if("Utah".equals(syncInfo.getValue("ServerLocation")))
 *       {
 *          return false;
 *       }
 *       return true;
 *    }
 *   </b></pre>
 * 
 * @see NamedValueMap 
 * @see NamedValue 
 */
public class SyncInfo extends NamedValueMap
{
    /**
     * Constructor.
     */
	public SyncInfo()
	{
	}
	
    /**
     * Constructor that fills itself with NamedValues in the passed array of NamedValues.
     * @param nvArray to add to the map.
     */
	public SyncInfo(NamedValue[] nvArray)
	{
		// NativeSyncProvider builds its SyncInfo through this constructor from the portal's
		// name/value pairs.
		super(nvArray);
	}
}
