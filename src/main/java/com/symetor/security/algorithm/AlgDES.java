/*
 * Decrypts a stored payload with DES in CBC mode through Bouncy Castle, taking key and ciphertext
 * from the interleaved layout.
 */
package com.symetor.security.algorithm;

import com.symetor.security.Algorithm;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AlgDES extends Algorithm {

	private byte[] bytes = null;

	public void init(byte[] bytes){
		this.bytes = bytes;
	}
	
	public String decrypt(){
		Cipher cipher = null;
		String ret = null;
		if(bytes == null)
			return null;
		try{
			byte[] key = getSecKey(bytes);
			byte[] encdata = getEncData(bytes);
			SecretKeySpec skey = new SecretKeySpec(key, "DES");
			// The key bytes are also the IV, which CBC needs as one 8-byte block, so only a key
			// length byte of 8 decrypts; other lengths throw and return null.
			IvParameterSpec ivSpec = new IvParameterSpec(key);
			cipher = Cipher.getInstance("DES/CBC/ZEROBYTEPADDING", "BC");
			cipher.init(Cipher.DECRYPT_MODE, skey, ivSpec);
			byte[] plain = cipher.doFinal(encdata);
			ret = new String(plain);
		}catch(Exception e){
			ret = null;
		}
		return ret;
	}
}
