/*
 * Adapts a provider whose AttachToUser returns a user object to the flat call sequence of
 * IXPSOAPProfileProvider, where AttachToUser returns an int code and the wrapper then serves the
 * user calls itself. AttachToUser stores the returned IXPUser in a field that GetUserSignature and
 * GetUserProperties read, so callers must attach before using them; otherwise assertValidUser
 * throws. Each public method begins function and performance logging, then delegates. It logs and
 * rethrows an XPServiceException, or wraps any other exception, and ends both logs in finally.
 * Provider calls log to one lazily created logger and user calls to another.
 */
package com.lansadex.remote.profile.xp;

import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.openkernel.log.IOKLogger;
import com.lansadex.remote.XPConstants;
import com.lansadex.remote.profile.NativeProfileProvider;
import com.lansadex.remote.util.xp.OpenLogHelper;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/*************************************************************
 * class which implements IXPSOAPProfileProvider WSDL interface by delegating
 * to an IXPOOProfileProvider and to the IXPUser returned by AttachToUser.
 * 
 * It adds logging, performance measurement and exception handling around
 * every delegated call.
 *************************************************************/
public class XPProfileProvider implements IXPSOAPProfileProvider {

	// the implementation object for which this object is a delegate
	IXPOOProfileProvider impl;

	/**
	 * User returned by the last successful AttachToUser; null until then, and left unchanged when
	 * an attach fails.
	 */
	IXPUser user;

	/**
	 * Class name of the wrapped object, used in logger names; both constructors set it.
	 */
	private String implName = "";

	/**
	 * Created on the first GetProviderLogger call and reused for all provider calls after that.
	 */
	private IOKLogger _providerLogger;

	private IOKLogger _userLogger;

	public XPProfileProvider(IXPOOProfileProvider pwsImpl) {
		// Calling getClass first means a null argument fails here with NullPointerException.
		implName = pwsImpl.getClass().getName();
		impl = pwsImpl;
	}

	/**
	 * Wraps a native provider object in a NativeProfileProvider.
	 * 
	 * @param pwsImpl
	 *            - the native provider object
	 */
	public XPProfileProvider(Object pwsImpl) throws XPServiceException {
		// The name comes from the native object, not from the wrapper stored in impl.
		implName = pwsImpl.getClass().getName();
		impl = new NativeProfileProvider(pwsImpl);
	}

	public void Initialize(String[] PropertyList,
			XPNamedValue[] ProfileSourceInfo) throws XPServiceException {

		// The same literal names the performance and function log entries, so begin and end
		// entries match.
		String methodName = "Initialize";
		// Verbose mode logs both arrays through ObjectArrayToString; otherwise only the method
		// name is logged.
		if (OpenLogHelper.IsVerboseLogging()) {
			XPStringBuilder buf = new XPStringBuilder("Initialize");
			buf.Append(" args");
			buf.Append(" PropertyList=");
			buf.Append(ObjectArrayToString(PropertyList));
			buf.Append(" \nProfileSourceInfo=");
			buf.Append(ObjectArrayToString(ProfileSourceInfo));
			GetProviderLogger().FunctionBegin(buf.ToString());
		} else
			GetProviderLogger().FunctionBegin(methodName);

		// Function begin is logged before timing starts here, so argument formatting is not timed.
		long startPerformance = GetProviderLogger().PerformanceBegin();

		try {
			impl.Initialize(PropertyList, ProfileSourceInfo);
		} catch (XPServiceException e) {
			LogServiceExceptionFailureIn(
					GetProviderLogger(),
					methodName, e);
			// Service exceptions propagate unchanged after logging, keeping their status code for
			// the caller.
			throw e;
		} catch (Exception ex) {
			LogUnexpectedExceptionFailureIn(
					GetProviderLogger(), methodName,
					ex);
			// Any other exception is wrapped with its message and cause, since the interface
			// declares only XPServiceException.
			throw new RuntimeException(ex.getMessage(), ex);
		} finally {
			// Runs on every path, so each FunctionBegin gets a matching FunctionEnd even when the
			// delegate throws.
			GetProviderLogger().PerformanceEnd(methodName,
					startPerformance);
			GetProviderLogger().FunctionEnd(methodName);
		}
	}

	public String GetGlobalSignature() throws XPServiceException {
		String retval = null;
		// Here timing starts before the begin entry is logged, and FunctionBegin runs inside the
		// try.
		long startPerformance = GetProviderLogger()
				.PerformanceBegin();
		String methodName = "GetGlobalSignature";
		try {
			GetProviderLogger().FunctionBegin(methodName);
			retval = impl.GetGlobalSignature();

			// retval is assigned before this return, so the finally block can log the returned
			// signature.
			return retval;
		} catch (XPServiceException e) {
			LogServiceExceptionFailureIn(
					GetProviderLogger(),
					methodName, e);
			throw e;
		} catch (Exception ex) {
			LogUnexpectedExceptionFailureIn(
					GetProviderLogger(), methodName,
					ex);
			throw new RuntimeException(ex.getMessage(), ex);
		} finally {
			GetProviderLogger().PerformanceEnd(methodName,
					startPerformance);

			// Logs the value only in verbose mode and only when the delegate returned a non-null
			// signature; after an exception retval stays null.
			if (retval != null && OpenLogHelper.IsVerboseLogging())
				GetProviderLogger()
						.FunctionEnd(
								new StringBuffer()
										.append(methodName).append(
												" returns ").append(retval)
										.toString());
			else
				GetProviderLogger().FunctionEnd(methodName);
		}

	}

	/*************************************************************
	 * Attaches to the given user; the user operations that follow apply to it.
	 * 
	 * return 0 on success, or XPConstants.PWS_NO_SUCH_USER when the
	 * implementation reports that the user does not exist
	 *************************************************************/
	public int AttachToUser(int UserID, String LoginName, String UniqueName,
			String LastSignature) throws XPServiceException {

        // Result code: stays 0 on success and becomes XPConstants.PWS_NO_SUCH_USER when the user
        // is missing.
        int retval = 0;
		final String methodName = "AttachToUser";
		
		// True only for the two normal returns, so the end entry shows a result code only when one
		// was produced.
		boolean nonErrorExit = false;
		// Argument details are built only when verbose logging and function logging are both on;
		// UserID is not included.
		if (OpenLogHelper.IsVerboseLogging()
				&& GetProviderLogger().IsFunctionEnabled()) {
			XPStringBuilder argsBuf = new XPStringBuilder(methodName);
			argsBuf.Append(" args");
			argsBuf.Append(" LoginName=");
			argsBuf.Append(LoginName);
			argsBuf.Append(" UniqueName=");
			argsBuf.Append(UniqueName);
			argsBuf.Append(" LastSignature=");
			argsBuf.Append(LastSignature);
			GetProviderLogger().FunctionBegin(argsBuf.ToString());
		} else {
			GetProviderLogger().FunctionBegin(methodName);
		}

		long perfStart = GetProviderLogger()
				.PerformanceBegin();
		try {
			// Replaces any previously attached user; the following GetUserSignature and
			// GetUserProperties calls act on this object.
			user = impl.AttachToUser(UserID, LoginName, UniqueName,
					LastSignature);

            nonErrorExit=true;            
			return retval;
		} catch (XPServiceException ex) {
            // A missing user is an expected outcome: it becomes a return code instead of an error
            // log, and user keeps its earlier value.
            if (ex.GetStatusCode() == XPConstants.PWS_NO_SUCH_USER) {
            	retval = XPConstants.PWS_NO_SUCH_USER;
            	nonErrorExit = true;
            	return retval;
            }			
			LogServiceExceptionFailureIn(
					GetProviderLogger(), methodName, ex);
			throw ex; 
		} catch (Exception ex) {
			LogUnexpectedExceptionFailureIn(
					GetProviderLogger(), methodName, ex);
			throw new RuntimeException(ex.getMessage(), ex);
		} finally {
			GetProviderLogger().PerformanceEnd(methodName,
					perfStart);
			// The verbose end entry appends the code and its label, for example "AttachToUser
			// returns 0 (OK) ".
			if (nonErrorExit && OpenLogHelper.IsVerboseLogging()) {
				GetProviderLogger()
						.FunctionEnd(
								new StringBuffer().append(methodName).append(
										" returns ").append(retval)	.append(translateReturnCode(retval)).toString());
			} else
				GetProviderLogger().FunctionEnd(methodName);
		}
	}

	/**
	 * Labels a result code for the log: 0 gives " (OK) ", the no-such-user code gives " (No such
	 * user) ", and 7 would give " (7 is unknown as a PWS service code) ".
	 */
	private String translateReturnCode(int retval) {
		if (retval==0) {
			return " (OK) ";
		} else if (retval==XPConstants.PWS_NO_SUCH_USER) {
			return " (No such user) ";
		} else {
			return new StringBuffer().append(" (").append(retval).append(" is unknown as a PWS service code) ").toString();
		}
	}

	/*************************************************************
	 * return String indicates the current retrieved user data value of the
	 * attached user
	 *************************************************************/
	public String GetUserSignature() throws XPServiceException {
		final String methodName = "GetUserSignature";
		String retValue = "";
		boolean nonExceptionReturn = false;
		// GetUserLogger is called before the user check, so with no attached user these calls each
		// get a fresh uncached logger.
		long startPerformance = GetUserLogger()
				.PerformanceBegin();
		GetUserLogger().FunctionBegin(methodName);
		try {
			// Throws when no user is attached; the catch below then logs that exception again and
			// rethrows it.
			assertValidUser(methodName);
			retValue = user.GetUserSignature();
			nonExceptionReturn = true;
			return retValue;
		} catch (XPServiceException e) {
			LogServiceExceptionFailureIn(
					GetUserLogger(), methodName, e);
			throw e;
		} catch (Exception ex) {
			LogUnexpectedExceptionFailureIn(
					GetUserLogger(), methodName, ex);
			throw new RuntimeException(ex.getMessage(), ex);
		} finally {
			GetUserLogger().PerformanceEnd(methodName,
					startPerformance);
			if (nonExceptionReturn && OpenLogHelper.IsVerboseLogging())
				GetUserLogger().FunctionEnd(
						new StringBuffer().append(methodName).append(
								" returns ").append(retValue).toString());
			else
				GetUserLogger().FunctionEnd(methodName);

		}
	}

	/*************************************************************
	 * return user datas for the attached user
	 *************************************************************/

	public XPNamedValue[] GetUserProperties() throws XPServiceException {

		// Stays null after an exception; the verbose result logging runs only on a normal return.
		XPNamedValue[] retValue = null;
		boolean nonExceptionReturn = false;
		final String methodName = "GetUserProperties";
		long startPerformance = GetUserLogger()
				.PerformanceBegin();
		GetUserLogger().FunctionBegin(methodName);

		try {

			assertValidUser(methodName);
			retValue = user.GetUserProperties();
			nonExceptionReturn = true;
			return retValue;
		} catch (XPServiceException e) {
			LogServiceExceptionFailureIn(
					GetUserLogger(), methodName, e);
			throw e;
		} catch (Exception ex) {
			LogUnexpectedExceptionFailureIn(
					GetUserLogger(), methodName, ex);
			throw new RuntimeException(ex.getMessage(), ex);
		} finally {
			GetUserLogger().PerformanceEnd(methodName,
					startPerformance);
			if (nonExceptionReturn && OpenLogHelper.IsVerboseLogging()) {
				XPStringBuilder retBuf = new XPStringBuilder(methodName);
				retBuf.Append(" returns ");
				// Formats the returned array as a count plus entries; a null result logs as
				// "(null) ".
				retBuf.Append(ObjectArrayToString(retValue));
				GetUserLogger().FunctionEnd(retBuf.ToString());
			} else {
				GetUserLogger().FunctionEnd(methodName);
			}
		}

	}

	/*************************************************************
	 * notify the provider shutdown to release resources
	 *************************************************************/

	public void Shutdown() throws XPServiceException {
		// Shutdown calls only the provider delegate and leaves the attached user in place.
		long startPerformance = GetProviderLogger()
				.PerformanceBegin();
		String methodName = "Shutdown";

		try {
			GetProviderLogger().FunctionBegin(methodName);
			impl.Shutdown();
		} catch (XPServiceException e) {
			LogServiceExceptionFailureIn(
					GetProviderLogger(),
					methodName, e);
			throw e;
		} catch (Exception ex) {
			LogUnexpectedExceptionFailureIn(
					GetProviderLogger(), methodName,
					ex);
			throw new RuntimeException(ex.getMessage(), ex);
		} finally {
			GetProviderLogger().PerformanceEnd(methodName,
					startPerformance);
			GetProviderLogger().FunctionEnd(methodName);
		}
	}

	/**
	 * Returns a [lazily instantiated] logger
	 */
	private IOKLogger GetProviderLogger() {
		if (_providerLogger == null) {
			// Both loggers share this category; the name prefix tells provider calls and user
			// calls apart.
			_providerLogger = OpenLogHelper.GetLogger(
					"EDK Profile Web Services",
					"(IProfileProvider) " + implName);
		}
		return _providerLogger;
	}

	/**
	 * Returns a [lazily instantiated] logger 
	 */
	private IOKLogger GetUserLogger() {
		if (_userLogger == null) {
			// no user attached yet: use an uncached logger so that
			// assertValidUser can report the missing user
			if (user == null) {
				// Returned without caching, so once a user is attached the next call can build the
				// cached logger from that user's name.
				return OpenLogHelper.GetLogger(
						"EDK Profile Web Services", "(IUser) " + implName);
			}
			// Once cached, this name is kept even if a later AttachToUser returns a user with
			// another implementation name.
			_userLogger = OpenLogHelper.GetLogger(
					"EDK Profile Web Services", "(IUser) "
							+ user.GetImplName());
		}
		return _userLogger;
	}

	/**
	 * Logs the fact a function failed with a service exception + reason details.
	 */
	private void LogServiceExceptionFailureIn(IOKLogger logger, 
			String functionName, XPServiceException xpse) {
		// Placeholders {0}, {1} and {2} take the method name, the exception message and the boxed
		// status code.
		logger.Error(xpse, "{0} failed, service exception {1} status code {2}",
				functionName, xpse.GetMessage(), new Integer(xpse
						.GetStatusCode()));
	}

	private void LogUnexpectedExceptionFailureIn(IOKLogger logger, 
			String functionName, Exception e) {
		
		// Same as above without a status code, for exceptions other than XPServiceException.
		logger.Error(e, "{0} failed, exception {1}", functionName, e
				.getMessage());
	}

	// Formats an array for logging
	private String ObjectArrayToString(Object[] entries) {
		XPStringBuilder buf = new XPStringBuilder();
		// A null array logs as "(null) "; otherwise the count comes first, then each entry
		// followed by a space, with newlines between entries.
		if (entries == null) {
			buf.Append("(null) ");
		} else {
			buf.Append("(");
			buf.Append(entries.length);
			buf.Append(") [ ");
			// For {"a", null} this builds "(2) [ a \nnull ]"; an empty array gives "(0) [ ]".
			for (int iEach = 0; iEach < entries.length; iEach++) {
				buf.Append(entries[iEach] == null ? "null" : entries[iEach]
						.toString());
				buf.Append(' ');
				if (iEach < entries.length - 1) {
					buf.Append('\n');
				}
			}
			buf.Append("]");
		}
		return buf.toString();
	}

	/**
	 * Guards the user-level methods: when no AttachToUser has succeeded yet, it logs and throws an
	 * XPServiceException naming the calling method.
	 */
	private void assertValidUser(String userMethodName)
			throws XPServiceException {
		if (user == null) {
			XPServiceException ex = new XPServiceException("Call to "
					+ userMethodName + " without a valid user");
			GetUserLogger().Error(ex, "{0}: {1}", userMethodName,
					ex.getMessage());

			throw ex;
		}
	}


}
