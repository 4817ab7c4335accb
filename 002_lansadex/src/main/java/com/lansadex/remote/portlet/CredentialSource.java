/*
 * Typesafe constants over the three XP credential sources. Constructing each constant also records
 * it in a static table, which getCredentialSource scans by identity to map an XP value back to its
 * public constant.
 */
package com.lansadex.remote.portlet;

import com.lansadex.remote.portlet.xp.XPCredentialSource;

public class CredentialSource
{
    private XPCredentialSource source;
    
    /**
     * Holds exactly the three constants below and is declared above them. If a constant is added
     * without enlarging the array, class initialization fails; if the array is enlarged without a
     * new constant, the unchecked slots make the lookup fail.
     */
    private static CredentialSource[] credentialSources = 
        new CredentialSource[3];
    private static int classCount = 0;
    
    private CredentialSource(XPCredentialSource source)
    {
        this.source = source;
        credentialSources[classCount] = this;
        classCount++;
    }
    
    XPCredentialSource getUnderlyingObject()
    {
        return source;
    }
    
    static CredentialSource getCredentialSource(XPCredentialSource type)
    {
        for (int i = 0; i < credentialSources.length; i++)
        {
            // An XP source that none of the three wrappers holds falls through to null.
            if (credentialSources[i].getUnderlyingObject() == type)
                return credentialSources[i];
        }
        return null;
    }
    
    public static CredentialSource CREDENTIAL_VAULT_HEADERS = 
        new CredentialSource(XPCredentialSource.CREDENTIAL_VAULT_HEADERS);
    
    public static CredentialSource BASIC_AUTH_HEADERS = 
        new CredentialSource(XPCredentialSource.BASIC_AUTH_HEADERS);

    public static CredentialSource PREFERENCE_HEADERS = 
        new CredentialSource(XPCredentialSource.PREFERENCE_HEADERS);
}
