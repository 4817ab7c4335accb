/*
 * Wraps a sync-object array with a done flag that defaults to true; the array is stored and
 * returned as passed.
 */
package com.lansadex.remote.auth.xp;

public class XPSyncObjectList {
	
	private XPSyncObject[] aSyncObject;
	private boolean bIsDone;
	
	public XPSyncObjectList(XPSyncObject[] aSyncObject) {
		this(aSyncObject,true);
	}
	
	public XPSyncObjectList(XPSyncObject[] aSyncObject,boolean bIsDone) {
		this.aSyncObject = aSyncObject;
		this.bIsDone = bIsDone;
	}
	
	public XPSyncObject[] getSyncObjects() {
		return this.aSyncObject;
	}
	
	public boolean getDone() {
		return this.bIsDone;
	}

	
}
