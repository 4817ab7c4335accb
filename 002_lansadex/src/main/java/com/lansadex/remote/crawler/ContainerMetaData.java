package com.lansadex.remote.crawler;

import com.lansadex.remote.crawler.xp.XPMetaData;
import com.lansadex.remote.util.NamedValue;
import com.lansadex.remote.util.xp.XPNamedValue;

/**
 * Contains meta data about a container.
 * <p>
 * All containers need to supply some basic information (instance properties) about themselves in order to present this information
 * to a viewing user.
 * 
 * @see IContainer
 * @see java.util.Map
 */
public class ContainerMetaData
{
	/**
	 * Created at its declaration, so the array constructor finds it ready before fromArray runs.
	 */
	private XPMetaData xpmd = new XPMetaData();
    
    /** Default constructor for class ContainerMetaData.  */
    public ContainerMetaData()
	{
				
	}
    
    /**
     * Constructor for class ContainerMetaData which accepts
     * a name-value pairs array and set it.
     */

    public ContainerMetaData(NamedValue[] nvArray)
	{
	   fromArray(nvArray);
	}
    
    /**
     * Returns the Name of the Container.
     * 
     * @return String - Name of the Container.
     */
    public String getName()
	{
		return xpmd.getName();
	}
    
    /** 
     * Sets the name of the Container.
     * 
     * @param value - Name to be set for the Container.
     * 
     * @return Previously set container name.
     */
	public String setName(String value)
	{
		return xpmd.setName(value);
	}
    
    /**
     * Returns the description of the container.
     * 
     * @return String - Description of the container.
     */
	public String getDescription()
	{
		return xpmd.getDescription();
	}
    
    /*returns previous description*/
    /**
     * Sets the description for a container.
     * 
     * @param value - Description to be set for a container.
     * 
     * @return Previously set container description.
     */
    public String setDescription(String value)
	{
		return xpmd.setDescription(value);
	}
	
    /**
     * Returns a reference to the element at the
     * specified key, or the specified default value 
     * if the container does not contains the value of the key.
     * 
     * @param key - Key whose associated value is to be returned.
     * @param def - defaultValue if the container does not contains the value of the key.
     * 
     * @return The value to which the Object specified as key is mapped,
     *  or a default value if the container does not contains the value of the key.
     */
    public Object get (Object key, Object def)
	{
		return xpmd.get(key, def);
	}
    
    /**
     * Returns the value mapped to the specified key.
     * 
     * @param key - Key whose associated value is to be returned.
     * 
     * @return The value to which the specified key is mapped.
     */
    public String get (String key)
	{
		return xpmd.get(key);
	}
    
    /**
     * Maps the specified key to the specified value in this Map. 
     * Neither the key nor the value can be null.
     * 
     * @param key - The key to be placed in into this Map.
     * @param value - The value corresponding to key.
     * 
     * @return previous value of the specified key in this Map or null if it did not have one
     */
    public String put (String key, String value)
	{
		return xpmd.put(key, value);
	}

    /**
     * Loads Name-Value Pairs from the container metadata to the Map.
     * 
     * @param nvArray NamedValue[] - Array of Name-Value Pairs to be loaded in the Map.
     */
    public void fromArray(NamedValue[] nvArray)
	{
        // Clearing first makes fromArray replace the contents rather than merge. The clear happens
        // before nvArray is read, so a null array empties the map and then throws
        // NullPointerException.
        xpmd.Clear();
        for( int i = 0; i<nvArray.length; i++)
		{
           // Pairs go through put in array order, so with a repeated name the later pair is put
           // last.
           put(nvArray[i].getName(),nvArray[i].getValue());	
		}
	}
    
    /**
     * Retrieves Name-Value Pairs from the Map to an array of type NamedValue which is the return type.
     * 
     * @return NamedValue[] - Array of Name-Value Pairs.
     * 			
     */
	public NamedValue[] toArray()
	{
		// The length comes from GetSize and the entries from xpmd.toArray, so that array must hold
		// at least GetSize entries.
		NamedValue[] nvOut = new NamedValue[xpmd.GetSize()];
		XPNamedValue[] nvIn = xpmd.toArray();
		for(int i = 0; i < nvOut.length; i++)
		{
			// Each entry is a new NamedValue, so editing returned entries does not touch the
			// wrapped map.
			nvOut[i] = new NamedValue(nvIn[i].getName(),nvIn[i].getValue());
		}
		return(nvOut);
	}
    
    /** Returns the Metadata of the Container represented as string. */
    public String toString()
	{
		return xpmd.toString();
	}

 }
