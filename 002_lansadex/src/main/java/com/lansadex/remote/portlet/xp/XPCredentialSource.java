package com.lansadex.remote.portlet.xp;

/** Specify the source from which credentials can be retrieved.
 */
public class XPCredentialSource
{	
	/** A credential source corresponding to the Credential Vault headers.
	 */
	public static final XPCredentialSource CREDENTIAL_VAULT_HEADERS = new XPCredentialSource("CREDENTIAL_VAULT");

	/**	A credential source corresponding to the basic authentication headers.
	 */
	public static final XPCredentialSource BASIC_AUTH_HEADERS = new XPCredentialSource("BASIC_AUTH");

	/** A credential source corresponding to the User Preferences.
	 */
	public static final XPCredentialSource PREFERENCE_HEADERS = new XPCredentialSource("PREFERENCES");
	
	String name;
	private XPCredentialSource(String string){ name = string; }
}
