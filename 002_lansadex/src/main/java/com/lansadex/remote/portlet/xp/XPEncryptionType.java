package com.lansadex.remote.portlet.xp;

/** Specify the encryption type used to encrypt a password
 */
public class XPEncryptionType
{	
	/** RC2-encrypted result.
	 */
	public static final XPEncryptionType RC2 = new XPEncryptionType("RC2");

	/** AES-encrypted result.
	 */
	public static final XPEncryptionType AES= new XPEncryptionType("AES");

	/** RSA-encrypted result.
	 */
	public static final XPEncryptionType RSA = new XPEncryptionType("RSA");

	/** Base64-encoded result.
	 */
	public static final XPEncryptionType BASE64 = new XPEncryptionType("BASE64");

	/** Plain-text encryption.
	 */
	public static final XPEncryptionType NONE = new XPEncryptionType("NONE");

	String name;
	private XPEncryptionType(String string){ name = string; }
}
