package com.lansadex.openfoundation.security;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import com.lansadex.openfoundation.util.XPIllegalArgumentException;

/**
 * An RSA private key, read from the Base64 text of its PKCS#8 encoding (PEM armour lines are
 * allowed). Text of any other form throws XPIllegalArgumentException.
 */
public class XPRSAPrivateKey
{
    final PrivateKey key;

    public XPRSAPrivateKey(String keyText)
    {
        try
        {
            String base64 = keyText.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(base64)));
        }
        catch (Exception e)
        {
            throw new XPIllegalArgumentException("Not an RSA private key: " + e.getMessage(), e);
        }
    }
}
