/*
 * Picks a cipher from the first byte of a decoded payload (0 DES, 1 AES, 2 RC4) and gives it the
 * whole payload; the caller decrypts, and any other type gives null.
 */
package com.symetor.security;

import com.symetor.security.Util.Util;
import com.symetor.security.algorithm.AlgAES;
import com.symetor.security.algorithm.AlgDES;
import com.symetor.security.algorithm.AlgRC4;

public class AlgorithmFactory {
	public static Algorithm getInstance(byte[] bytes) {
		// bytes[0] is signed, so values from 128 to 255 come out negative and reach the null
		// branch.
		int type = bytes[0];
		Algorithm alg = null;
		Util.print("\n");
		Util.print("type:");
		Util.print(String.valueOf(type) + "\n");
		if(type == 0){
			alg = new AlgDES();
			alg.init(bytes);
		}
		else if (type == 1) {
			alg = new AlgAES();
			alg.init(bytes);
		}
		else if(type == 2){
			alg = new AlgRC4();
			alg.init(bytes);
		}
		else
			alg = null;
		return alg;
	}

	private AlgorithmFactory() {

	}
}
