package com.lansadex.openfoundation.security;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.RC2ParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openfoundation.util.XPIllegalArgumentException;

/**
 * The cipher engines. Symmetric cipher text is the Base64 of a random initialisation vector
 * followed by the encrypted UTF-8 bytes of the text. A text key becomes the first bytes of its
 * MD5 digest; a byte key must have the cipher's key length.
 */
public class XPCrypto
{
    public static IXPCrypto GetInstance(XPCryptoType type)
    {
        return new SymmetricCrypto(type);
    }

    public static IXPPKICrypto GetPKIInstance(XPPKICryptoType type)
    {
        return new IXPPKICrypto()
        {
            public String Decrypt(String cipherText, XPRSAPrivateKey key)
            {
                try
                {
                    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    cipher.init(Cipher.DECRYPT_MODE, key.key);
                    return new String(cipher.doFinal(Base64.getMimeDecoder().decode(cipherText)), StandardCharsets.UTF_8);
                }
                catch (GeneralSecurityException e)
                {
                    throw new XPException("RSA decryption failed: " + e.getMessage(), e);
                }
            }
        };
    }

    private static class SymmetricCrypto implements IXPCrypto
    {
        private XPCryptoType type;

        SymmetricCrypto(XPCryptoType type)
        {
            this.type = type;
        }

        public String Decrypt(String cipherText, String key)
        {
            return Decrypt(cipherText, textKey(key));
        }

        public String Decrypt(String cipherText, byte[] key)
        {
            byte[] data = Base64.getMimeDecoder().decode(cipherText);
            if (data.length <= type.blockLength)
                throw new XPIllegalArgumentException("Cipher text too short");
            byte[] iv = Arrays.copyOf(data, type.blockLength);
            byte[] plain = run(Cipher.DECRYPT_MODE, key, iv, Arrays.copyOfRange(data, type.blockLength, data.length));
            return new String(plain, StandardCharsets.UTF_8);
        }

        public String Encrypt(String plainText, String key)
        {
            return Encrypt(plainText, textKey(key));
        }

        public String Encrypt(String plainText, byte[] key)
        {
            byte[] iv = new byte[type.blockLength];
            new SecureRandom().nextBytes(iv);
            byte[] encrypted = run(Cipher.ENCRYPT_MODE, key, iv, plainText.getBytes(StandardCharsets.UTF_8));
            byte[] data = Arrays.copyOf(iv, iv.length + encrypted.length);
            System.arraycopy(encrypted, 0, data, iv.length, encrypted.length);
            return Base64.getEncoder().encodeToString(data);
        }

        private byte[] textKey(String key)
        {
            try
            {
                byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
                return Arrays.copyOf(digest, type.keyLength);
            }
            catch (GeneralSecurityException e)
            {
                throw new XPException(e);
            }
        }

        private byte[] run(int mode, byte[] key, byte[] iv, byte[] input)
        {
            if (key.length != type.keyLength)
                throw new XPIllegalArgumentException(type.algorithm + " needs a key of " + type.keyLength + " bytes");
            try
            {
                Cipher cipher = Cipher.getInstance(type.algorithm + "/CBC/PKCS5Padding");
                AlgorithmParameterSpec parameters = "RC2".equals(type.algorithm)
                    ? new RC2ParameterSpec(key.length * 8, iv) : new IvParameterSpec(iv);
                cipher.init(mode, new SecretKeySpec(key, type.algorithm), parameters);
                return cipher.doFinal(input);
            }
            catch (GeneralSecurityException e)
            {
                throw new XPException(type.algorithm + " failed: " + e.getMessage(), e);
            }
        }
    }
}
