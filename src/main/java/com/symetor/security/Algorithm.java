package com.symetor.security;

import com.symetor.security.Util.Util;

public abstract class Algorithm {
	public void init(byte[] bytes) {
		return;
	}

	public String decrypt() {
		return null;
	}

	protected byte[] genSecKey() {
		return null;
	}

	// Key bytes are interleaved at even offsets starting at index 2; bytes[1] holds the key length.
	protected static byte[] getSecKey(byte[] bytes) {
		if (bytes == null || bytes.length < 18) {
			return null;
		} else {
			int klen = bytes[1];
			byte[] skey = new byte[klen];
			for (int i = 0; i < klen; i++)
				skey[i] = bytes[i * 2 + 2];
			Util.print("key:\n");
			Util.toHex(skey);
			Util.print("\n");
			return skey;
		}
	}

	// The first klen data bytes sit at odd offsets between the key bytes; the rest follow the interleaved block.
	protected static byte[] getEncData(byte[] bytes) {
		int klen = bytes[1];
		int enclen = bytes.length - klen - 4; 
		byte[] encdata = new byte[enclen];
		for(int i=0; i<klen; i++){
			encdata[i] = bytes[i*2 + 3];
		}
		System.arraycopy(bytes, klen*2 + 2, encdata, klen, enclen - klen);
		Util.print("encdata:");
		Util.toHex(encdata);
		Util.print("\n");
		return encdata;
	}

}
