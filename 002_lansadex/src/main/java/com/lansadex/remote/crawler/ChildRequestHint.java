package com.lansadex.remote.crawler;

import com.lansadex.remote.crawler.xp.XPChildRequestHint;

/**
 * Defines the type of children on a container being requested in an
 * {@link IContainerProvider#attachToContainer(String, ChildRequestHint, String) attachToContainer}
 * call.
 * <p>
 * This class identifies type of children a container is expected to retrive. A request to the
 * {@link IContainerProvider#attachToContainer(String, ChildRequestHint, String) attachToContainer} method
 * of  {@link IContainerProvider} is accompanied with an instance of this class .
 * 
 * 
 * @see IContainerProvider
 */
public class ChildRequestHint
{
    /** Member variable of type {@link XPChildRequestHint}. */
	private XPChildRequestHint xpobj;
    
    /** Static variable defining total number of <i>enums</i> in this class. */
	private static final int totalEnums = 5;
    
    /** Static variable keeping check on enums. */
	private static int enumCount = 0;
	
    /** Static variable to hold all <i>enums</i>' objects. */
    private static ChildRequestHint enums[] = new ChildRequestHint[totalEnums];
	
	/**
	 * Runs once per constant during class initialization and registers it in enums. The constants
	 * must stay declared after enums and enumCount, and totalEnums must equal their number.
	 */
	private ChildRequestHint(XPChildRequestHint obj)
	{
		xpobj = obj;
		enums[enumCount] = this;
		enumCount += 1;
	}
   
    /** Returns the code value of an <i>enum</i>. */
	public int getCode()
	{
		return xpobj.getCode();
	}
	
    /** Returns the <i>enum</i> with the given code, or null if there is none. */
	public static ChildRequestHint parse(int val)
	{
		ChildRequestHint returnValue = null;
		
		// Every slot must be filled: an empty slot would throw NullPointerException on getCode.
		for (int i=0; i<enums.length; i++)
		{
			if (enums[i].getCode() == val)
			{
				returnValue = enums[i];
				break;
			}
		}
		
		// Returns null for an unknown code. NativeContainerProvider passes that null on to
		// attachToContainer as the hint.
		return returnValue;
	}
	
    /** Supports a random access of the pages. */
	public static final ChildRequestHint RANDOM_ACCESS = new ChildRequestHint(XPChildRequestHint.RANDOM_ACCESS);
    
    /** Gets all the child documents and sub-folders regardless of visibility,type or container. */
	public static final ChildRequestHint ALL_CHILDREN = new ChildRequestHint(XPChildRequestHint.ALL_CHILDREN);
    
    /** Gives all child containers regardless of visibility. */
	public static final ChildRequestHint ALL_CONTAINERS = new ChildRequestHint(XPChildRequestHint.ALL_CONTAINERS);
    
    /** Indicates that we need all persistent documents of any type or visibility. */
	public static final ChildRequestHint ALL_DOCUMENTS = new ChildRequestHint(XPChildRequestHint.ALL_DOCUMENTS);
    
    /** Reserved for future use. */
	public static final ChildRequestHint RESERVED = new ChildRequestHint(XPChildRequestHint.RESERVED);
};
