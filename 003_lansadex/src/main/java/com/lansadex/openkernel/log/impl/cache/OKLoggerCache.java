/*
 * Caches OKLogger objects under one key per pair of component name and location, built from the
 * component the OKLogService returns for that name. Every lookup, define and remove rebuilds the
 * same key, so the pair must match exactly to reach a stored logger. Adding or removing a
 * synchronous receiver walks every cached logger while holding the cache's object lock.
 */
package com.lansadex.openkernel.log.impl.cache;

import com.lansadex.openfoundation.util.IXPDictionaryEntry;
import com.lansadex.openfoundation.util.IXPDictionaryEnumerator;
import com.lansadex.openkernel.log.IOKLogger;
import com.lansadex.openkernel.log.OKLogInvalidNameException;
import com.lansadex.openkernel.log.impl.OKLogComponent;
import com.lansadex.openkernel.log.impl.OKLogService;
import com.lansadex.openkernel.log.impl.OKLogger;
import com.lansadex.openkernel.log.synchronous.IOKLogSynchReceiver;
import com.lansadex.openlog.impl.OLObject;
import com.lansadex.openlog.impl.util.cache.ObjectBooleanPair;
import com.lansadex.openlog.impl.util.cache.SortedObjectCache;

public class OKLoggerCache extends SortedObjectCache {
	
	OKLogService m_service;
    
    /**
     * Separator placed between component name and location in each key; its text is used as it
     * stands.
     */
    private static final String RANDOM_STRING = "!3506$817R304537#9143";
	
	public OKLoggerCache(int capacity, OKLogService service) {
		
		super(capacity);
		m_service = service;
	}

	/**
	 * Concatenates name, separator and location, so component "A" with location "B" gives A, then
	 * the separator, then B; the separator keeps pairs such as "AB"/"C" and "A"/"BC" from sharing
	 * a key.
	 */
	private String buildHashKey(String componentName, String location) {
		
        return new StringBuffer().append(componentName).append(RANDOM_STRING).append(location).toString();
	}

	public ObjectBooleanPair defineLogger(String componentName, String location)
		throws OKLogInvalidNameException {
		
		String hashKey = buildHashKey(componentName, location);
        
		// Passing false as includeInSortedArray is the only difference from a plain name lookup;
		// the returned pair carries the logger and a boolean.
		boolean includeInSortedArray = false;
        
		return defineObject(hashKey, componentName, location, includeInSortedArray);
	}
	
	protected OLObject createNewObject(String componentName, String location) {
		
        
		// The component comes from the service by name, so a logger is tied to the service's
		// component object rather than to one held in this cache.
		OKLogComponent component = (OKLogComponent)m_service.GetComponent(componentName);
		
        
        OKLogger logger = new OKLogger(component, location);
		
        
        return logger;
	}

	public OKLogger removeLogger(String componentName, String location) {
		
        String hashKey = buildHashKey(componentName, location);
        
        return (OKLogger)removeObject(hashKey);
	}

	public OKLogger getLogger(String componentName, String location) {
		
        String hashKey = buildHashKey(componentName, location);
        
        return (OKLogger)getObject(hashKey);
	}

	protected OLObject[] newObjectArray(int numObjects) {
		
        return new OKLogger[numObjects];
	}
    
    public void addSynchronousReceiver(IOKLogSynchReceiver receiver)
    {
        // Holding m_objectLock while enumerating keeps code that locks the same object from
        // changing the map during the walk.
        synchronized(m_objectLock)
        {
            IXPDictionaryEnumerator dictEnum = m_nameToObjectMap.GetEnumerator();
            while(dictEnum.MoveNext())
            {
                IXPDictionaryEntry entry = dictEnum.GetCurrentDictionaryEntry();
                IOKLogger logger = (IOKLogger)entry.GetValue();
                logger.AddSynchronousReceiver(receiver);
            }
        }
    }

    public void removeSynchronousReceiver(IOKLogSynchReceiver receiver)
    {
        synchronized(m_objectLock)
        {
            IXPDictionaryEnumerator dictEnum = m_nameToObjectMap.GetEnumerator();
            while( dictEnum.MoveNext() )
            {
                IXPDictionaryEntry entry = dictEnum.GetCurrentDictionaryEntry();
                OKLogger logger = (OKLogger)entry.GetValue();
                logger.removeSynchronousReceiver(receiver);
            }
        }
    }
}
