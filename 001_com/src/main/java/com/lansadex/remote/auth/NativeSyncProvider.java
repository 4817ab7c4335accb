/*
 * Wraps an object that must implement ISyncProvider and exposes it through IXPOOSyncProvider,
 * forwarding each call to it. The constructor casts once and stores the result; each method then
 * converts arguments and results between the two type families, copying sync objects field by
 * field into XP types and name-value pairs into a SyncInfo. Every ServiceException from the
 * wrapped provider is rethrown as XPServiceException carrying its message, stack trace text and
 * status code.
 */
package com.lansadex.remote.auth;

import com.lansadex.remote.auth.xp.IXPGroup;
import com.lansadex.remote.auth.xp.IXPOOSyncProvider;
import com.lansadex.remote.util.NamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 *  Adapter class that exposes an <code>ISyncProvider</code> implementation
 *  through the <code>IXPOOSyncProvider</code> interface.
 */
public class NativeSyncProvider implements IXPOOSyncProvider {
	private ISyncProvider m_impl;
	
	public NativeSyncProvider(Object oImpl) {
    try {
      // The cast is the only type check; a failure becomes an XPServiceException naming the
      // object's runtime class, so a wrongly typed object is reported at construction.
      m_impl = (ISyncProvider) oImpl;
    } catch (ClassCastException ce) {
      String implName = oImpl.getClass().getName();
      throw new XPServiceException("ISyncProvider interface not implemented.  Object is type " + implName + "\nInternal message = " + ce.getMessage());
    }	  
  }

	public com.lansadex.remote.auth.xp.XPSyncObjectList GetGroups() throws XPServiceException {
		try {
			com.lansadex.remote.auth.SyncObjectList list = m_impl.getGroups();
			com.lansadex.remote.auth.SyncObject aso[] = list.getSyncObjects();
			// The result array keeps the length and order of the source list and the done flag
			// passes through unchanged, e.g. three groups with done false give three XP objects
			// and false.
			com.lansadex.remote.auth.xp.XPSyncObject[] retval = new com.lansadex.remote.auth.xp.XPSyncObject[aso.length];
			for (int i=0; i < aso.length; i++) {
				retval[i] = new com.lansadex.remote.auth.xp.XPSyncObject(aso[i].getName(), aso[i].getAuthName(), aso[i].getUniqueName());
			}
			return new com.lansadex.remote.auth.xp.XPSyncObjectList(retval, list.getDone());
		} catch (com.lansadex.remote.ServiceException ex) {
			// Message and stack trace text are joined by a newline so the caller sees where the
			// failure began; the status code is kept as is.
			throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}

	public com.lansadex.remote.auth.xp.XPSyncObjectList GetUsers() throws XPServiceException {
		try {
			com.lansadex.remote.auth.SyncObjectList list = m_impl.getUsers();
			com.lansadex.remote.auth.SyncObject aso[] = list.getSyncObjects();
			com.lansadex.remote.auth.xp.XPSyncObject[] retval = new com.lansadex.remote.auth.xp.XPSyncObject[aso.length];
			for (int i=0; i < aso.length; i++) {
				retval[i] = new com.lansadex.remote.auth.xp.XPSyncObject(aso[i].getName(), aso[i].getAuthName(), aso[i].getUniqueName());
			}
			return new com.lansadex.remote.auth.xp.XPSyncObjectList(retval, list.getDone());
		} catch (com.lansadex.remote.ServiceException ex) {
			throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}

	public IXPGroup AttachToGroup(String strUniqueGroupName) throws XPServiceException {
		try {
			// The returned group is wrapped in NativeGroup so it is also exposed through the XP
			// interface.
			return new NativeGroup(m_impl.attachToGroup(strUniqueGroupName));
		} catch (com.lansadex.remote.ServiceException ex) {
			throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}

	public boolean Initialize(com.lansadex.remote.util.xp.XPNamedValue[] oSyncInfo) throws XPServiceException {
		try {
			// Converts each XP pair to a NamedValue in the same order before building the SyncInfo
			// handed to the provider.
			NamedValue nv[] = new NamedValue[oSyncInfo.length];
			for (int i=0; i < oSyncInfo.length; i++) {
				nv[i] = new NamedValue(oSyncInfo[i].getName(), oSyncInfo[i].getValue());
			}
			SyncInfo oSI = new SyncInfo(nv);
			return m_impl.initialize(oSI);
		} catch (com.lansadex.remote.ServiceException ex) {
			throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}

	public void Reset() throws XPServiceException {
		try {
			m_impl.reset();
		} catch (com.lansadex.remote.ServiceException ex) {
			throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}

	public void Shutdown() throws XPServiceException {
		try {
			m_impl.shutdown();
		} catch (com.lansadex.remote.ServiceException ex) {
			throw new XPServiceException(ex.getMessage() + "\n" + ex.getStackTraceAsString(), ex.getStatusCode());
		}
	}
}
