package com.lansadex.openlog.impl.util.cache;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPHashtable;
import com.lansadex.openkernel.log.OKLogInvalidNameException;
import com.lansadex.openlog.impl.OLObject;

/**
* An object cache implemented in terms of a hashtable from key to object, plus an array of the
* objects sorted by name. Subclasses create the objects in createNewObject and supply arrays of
* their own element type in newObjectArray.
*/
public abstract class SortedObjectCache
{
	protected Object m_objectLock = new Object();
	protected XPHashtable m_nameToObjectMap;
	protected XPArrayList m_sortedArrayOfObjects;

	protected SortedObjectCache(int nCacheSize)
	{
		m_nameToObjectMap = new XPHashtable(nCacheSize);
		m_sortedArrayOfObjects = new XPArrayList(nCacheSize);
	}

	public ObjectBooleanPair defineObject(String key) throws OKLogInvalidNameException
	{
		return defineObject(key, key, null, true);
	}

	/**
	 * Returns the object cached under the key, creating it from name and subName if there is none.
	 * A new object goes into the sorted array only if addToSortedArray is set.
	 */
	public ObjectBooleanPair defineObject(String key, String name, String subName, boolean addToSortedArray) throws OKLogInvalidNameException
	{
		synchronized (m_objectLock)
		{
			OLObject object = (OLObject) m_nameToObjectMap.GetElement(key);
			if (null != object)
				return new ObjectBooleanPair(object, false);

			object = createNewObject(name, subName);
			m_nameToObjectMap.PutElement(key, object);
			if (addToSortedArray)
				insertSorted(object, name);
			return new ObjectBooleanPair(object, true);
		}
	}

	public OLObject defineObjectOnly(String key) throws OKLogInvalidNameException
	{
		return (OLObject) defineObject(key).getObject();
	}

	private void insertSorted(OLObject object, String name)
	{
		m_sortedArrayOfObjects.Add(object);
		int i = m_sortedArrayOfObjects.GetSize() - 1;
		while (i > 0 && ((OLObject) m_sortedArrayOfObjects.GetElement(i - 1)).GetName().compareTo(name) > 0)
		{
			m_sortedArrayOfObjects.SetElement(i, m_sortedArrayOfObjects.GetElement(i - 1));
			i--;
		}
		m_sortedArrayOfObjects.SetElement(i, object);
	}

	protected OLObject createNewObject(String name, String subName)
	{
		return createNewObject(name);
	}

	protected OLObject createNewObject(String name)
	{
		return null;
	}

	protected abstract OLObject[] newObjectArray(int numObjects);

	public OLObject getObject(String key)
	{
		synchronized (m_objectLock)
		{
			return (OLObject) m_nameToObjectMap.GetElement(key);
		}
	}

	public OLObject removeObject(String key)
	{
		synchronized (m_objectLock)
		{
			OLObject object = (OLObject) m_nameToObjectMap.GetElement(key);
			if (null != object)
			{
				m_nameToObjectMap.RemoveElement(key);
				m_sortedArrayOfObjects.Remove(object);
			}
			return object;
		}
	}

	/**
	 * The objects of the sorted array, in an array from newObjectArray.
	 */
	public OLObject[] getObjects()
	{
		synchronized (m_objectLock)
		{
			int numObjects = m_sortedArrayOfObjects.GetSize();
			OLObject[] objects = newObjectArray(numObjects);
			for (int i = 0; i < numObjects; i++)
			{
				objects[i] = (OLObject) m_sortedArrayOfObjects.GetElement(i);
			}
			return objects;
		}
	}

	public int getCacheSize()
	{
		synchronized (m_objectLock)
		{
			return m_nameToObjectMap.GetSize();
		}
	}
}
