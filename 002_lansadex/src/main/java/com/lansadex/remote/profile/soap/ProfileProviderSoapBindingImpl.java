package com.lansadex.remote.profile.soap;

import com.lansadex.openfoundation.extension.ConfigurationHelper;
import com.lansadex.openfoundation.util.XPClassNotFoundException;
import com.lansadex.openfoundation.util.XPDynamicDiscovery;
import com.lansadex.openkernel.log.IOKLogger;
import com.lansadex.remote.profile.xp.XPProfileProvider;
import com.lansadex.remote.util.xp.OpenLogHelper;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

import org.apache.axis.MessageContext;

/**
 * Finds the IProfileProvider class name in web.xml first and in the service's WSDD option second
 * (key ProfileProviderImpl), then wraps the instance in XPProfileProvider.
 */
public class ProfileProviderSoapBindingImpl implements ProfileProviderSoapPort {

	XPProfileProvider impl;

	/**Lazy Loaded Logger*/
	private IOKLogger _logger;

	private IOKLogger GetLogger(){
		if ( _logger == null )
			_logger = OpenLogHelper.GetLogger("EDK Profile Web Services","ProfileProviderSoapBindingImpl");
		return _logger;
	}

	public ProfileProviderSoapBindingImpl() throws java.rmi.RemoteException {
		String key = "ProfileProviderImpl";
		Object oUserImpl = null;
		boolean bWSDD = false;
		String classname = new ConfigurationHelper().GetStringValue(key);
		if (OpenLogHelper.IsVerboseLogging())
			GetLogger().Debug("Class name key of {0} from web.xml = {1}", key, classname);

		if (classname != null && !classname.trim().equals("")) {
			try {
				oUserImpl = XPDynamicDiscovery.GetObject(classname, null);
			}
			catch (XPClassNotFoundException cnfe) {
				// the WSDD option is still to be tried
				GetLogger().Warn("Unable to instantiate IProfileProvider implementation of {0} from key of {1} in web.xml; "
						+ "error class  is {2} and error message is {3}",
						classname, key, cnfe.getClass().getName(), cnfe.getMessage());
			}
		}

		if (oUserImpl == null) {
			bWSDD = true;
			classname = (String)MessageContext.getCurrentContext().getService().getOption(key);
			if (OpenLogHelper.IsVerboseLogging())
				GetLogger().Debug("Class name key of {0} from server-config.wsdd = {1}", key, classname);
			try {
				oUserImpl = Class.forName(classname).newInstance();
			}
			catch (Exception e) {
				GetLogger().Fatal("Unable to instantiate IProfileProvider implementation of {0} from key of {1} in server-config.wsdd; "
						+ "error class  is {2} and error message is {3}",
						classname, key, e.getClass().getName(), e.getMessage());
				throw new java.rmi.RemoteException(e.getMessage());
			}
		}

		try {
			impl = new XPProfileProvider(oUserImpl);
		}
		catch (XPServiceException e) {
			GetLogger().Fatal("Unable to cast IProfileProvider implementation of {0} from key of {1} in "
					+ (bWSDD ? "server-config.wsdd" : "web.xml") + " to interface IProfileProvider; "
					+ "error class  is {2} and error message is {3}",
					classname, key, e.getClass().getName(), e.getMessage());
			throw new java.rmi.RemoteException(e.getMessage());
		}
	}

	/**
	 * The portal also sends the authentication source's settings; the provider is initialized with
	 * the property list and the profile source's settings only.
	 */
	public void Initialize(String[] propertyList, NamedValue[] profileSourceInfo, NamedValue[] authSourceInfo)
			throws java.rmi.RemoteException {
		XPNamedValue[] aNV = new XPNamedValue[profileSourceInfo.length];
		for (int i = 0; i < aNV.length; i++) {
			aNV[i] = new XPNamedValue(profileSourceInfo[i].getName(), profileSourceInfo[i].getValue());
		}
		try {
			impl.Initialize(propertyList, aNV);
		} catch (XPServiceException wse) {
			throw new java.rmi.RemoteException(wse.getMessage());
		}
	}

	public String GetGlobalSignature() throws java.rmi.RemoteException {
		try {
			return impl.GetGlobalSignature();
		} catch (XPServiceException wse) {
			throw new java.rmi.RemoteException(wse.getMessage());
		}
	}

	public int AttachToUser(int userID, String loginName, String uniqueName, String lastSignature)
			throws java.rmi.RemoteException {
		try {
			return impl.AttachToUser(userID, loginName, uniqueName, lastSignature);
		} catch (XPServiceException wse) {
			throw new java.rmi.RemoteException(wse.getMessage());
		}
	}

	public String GetUserSignature() throws java.rmi.RemoteException {
		try {
			return impl.GetUserSignature();
		} catch (XPServiceException wse) {
			throw new java.rmi.RemoteException(wse.getMessage());
		}
	}

	public NamedValue[] GetUserProperties() throws java.rmi.RemoteException {
		try {
			XPNamedValue[] properties = impl.GetUserProperties();
			NamedValue[] aNV = new NamedValue[properties.length];
			for (int i = 0; i < aNV.length; i++) {
				aNV[i] = new NamedValue(properties[i].getName(), properties[i].getValue());
			}
			return aNV;
		} catch (XPServiceException wse) {
			throw new java.rmi.RemoteException(wse.getMessage());
		}
	}

	public void Shutdown() throws java.rmi.RemoteException {
		try {
			impl.Shutdown();
		} catch (XPServiceException wse) {
			throw new java.rmi.RemoteException(wse.getMessage());
		}
	}
}
