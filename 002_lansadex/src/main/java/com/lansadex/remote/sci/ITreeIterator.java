/*
 * Declares a cursor over a tree of locations: it is set up from parent info, moved to a root, a
 * parent or a named location, asked for its children, and closed.
 */
package com.lansadex.remote.sci;

import com.lansadex.remote.util.NamedValueMap;

import java.util.Locale;

public interface ITreeIterator {

	public void initializeIterator(NamedValueMap parentInfo) throws Exception;
	
	public ITreeIteratorNode[] children() throws Exception;
	
	public void moveToParent();
	
	public void moveToRoot();
	
	public void moveTo(String nodeLocation);
	
	public boolean isAtRoot();
	
	public String getLocationName();
	
	public String getCurrentLocation();
	
	public Locale getLocale();
	
	public void close() throws Exception;

}
