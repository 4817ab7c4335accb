/*
 * Typesafe constants over the five XP encryption types. The constructor registers each constant in
 * a static table, and getEncryptionType finds the wrapper that holds the given XP type.
 */
package com.lansadex.remote.portlet;

import com.lansadex.remote.portlet.xp.XPEncryptionType;

public class EncryptionType
{
    private XPEncryptionType type;
    
    /**
     * Declared before the constants so the array exists when their constructors run; its length
     * must equal the number of constants.
     */
    private static EncryptionType[] encryptionTypes = 
        new EncryptionType[5];
    private static int classCount = 0;
     
    private EncryptionType(XPEncryptionType type)
    {
        this.type = type;
        encryptionTypes[classCount] = this;
        classCount++;
    }
    
    XPEncryptionType getUnderlyingObject()
    {
        return type;
    }
    
    /**
     * Linear scan by identity: getEncryptionType(XPEncryptionType.AES) checks slot 0, RC2, then
     * matches slot 1 and returns AES.
     */
    static EncryptionType getEncryptionType(XPEncryptionType type)
    {
        for (int i = 0; i < encryptionTypes.length; i++)
        {
            if (encryptionTypes[i].getUnderlyingObject() == type)
                return encryptionTypes[i];
        }
        return null;
    }
    
    public static EncryptionType RC2 = 
        new EncryptionType(XPEncryptionType.RC2);
    public static EncryptionType AES = 
        new EncryptionType(XPEncryptionType.AES);
    public static EncryptionType RSA = 
        new EncryptionType(XPEncryptionType.RSA);
    public static EncryptionType BASE64 = 
        new EncryptionType(XPEncryptionType.BASE64);
    public static EncryptionType NONE = 
        new EncryptionType(XPEncryptionType.NONE);
}
