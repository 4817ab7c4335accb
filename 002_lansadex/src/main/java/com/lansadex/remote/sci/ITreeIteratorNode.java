/*
 * Describes a tree node by display name, image name and location.
 */
package com.lansadex.remote.sci;

public interface ITreeIteratorNode {
	
	public String getDisplayName();
	
	public String getImageName();
	
	public String getLocation();
}
