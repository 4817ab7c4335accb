/*
 * Adapts a javax.crypto Cipher to the IXPCrypto interface: transform runs a single doFinal over
 * the whole input in whatever mode the cipher was initialised with, and rethrows padding and
 * block-size errors as XPCryptoException.
 */
package com.lansadex.remote.portlet;

import com.lansadex.remote.util.xp.IXPCrypto;
import com.lansadex.remote.util.xp.XPCryptoException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

class CipherCrypto implements IXPCrypto {

	Cipher wrappedCipher;
	
	public CipherCrypto(Cipher cipher) {
		super();
		wrappedCipher = cipher;
	}
	
	public byte[] transform(byte[] input) throws XPCryptoException {
		try {
			return wrappedCipher.doFinal(input);
		} catch (BadPaddingException e) {
			throw new XPCryptoException(e);
		} catch (IllegalBlockSizeException e) {
			throw new XPCryptoException(e);
		}
	}

}
