/*
 * Turns a Base64 string into plaintext. init decodes and stores the bytes, and isValidated checks
 * their trailing CRC. getPlainText checks the CRC again, lets the factory choose a cipher from the
 * type byte, decrypts, and strips a prefix. Failures give null or false, not exceptions.
 */
package com.symetor.security;

import com.symetor.security.Util.CRC16;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Base64;

public class CtrlDecrypt {
	private byte[] encData = null;

	public CtrlDecrypt() {
		this.encData = null;
		// Registers Bouncy Castle so that the "BC" provider name used by the ciphers resolves; the
		// JCA ignores a repeat registration.
		Security.addProvider(new BouncyCastleProvider());
	}

	public void init(String encrDataBASE64) {
		try {
			// Null or empty input returns early and keeps whatever encData held before.
			if (encrDataBASE64 == null || encrDataBASE64.equals(""))
				return;
			this.encData = Base64Decoder(encrDataBASE64);
			
		} catch (Exception e) {
			this.encData = null;
		}
	}

	public boolean isValidated() {
		if (this.encData == null)
			return false;
		return this.verifyCRC();
	}

	public String getPlainText() {
		String ret = null;
		if (isValidated() == false)
			return null;

		Algorithm alg = null;
		try {
			alg = AlgorithmFactory.getInstance(this.encData);
			if (alg != null)
				ret = alg.decrypt();
		} catch (Exception e) {
			ret = null;
		}
		// Drops the first 17 characters: a 20-character result keeps 3, and exactly 17 leaves an
		// empty string.
		if(ret != null && ret.length()>16)
			ret = ret.substring(17);
		
		return ret;
	}

	// 按BASE64编码
	private static String Base64Encoder(byte[] bytes) {
		return new String(Base64.encode(bytes));
	}

	// 按BASE64解码
	private static byte[] Base64Decoder(String BASE64) {
		return Base64.decode(BASE64);
	}

	// CRC校验
	private boolean verifyCRC() {
		boolean ret = false;
		if(this.encData == null)
			return false;
		CRC16 crc16 = new CRC16();
		try {
			// The first two header bytes and the trailing two CRC bytes (low byte first) are excluded.
			for (int i = 2; i < this.encData.length - 2; i++) {
				crc16.update(this.encData[i]);
			}
			int crc = crc16.value;
			// Trailing bytes 0x12 then 0x34 give 0x3412. A payload too short to index throws and
			// is caught as false.
			int high = this.encData[this.encData.length-1]&0xff;
			int low = this.encData[this.encData.length-2]&0xff;
			int valtmp = high*256 + low;
			if(crc == valtmp){
				ret = true;
			}else {
				ret = false;
			}
		} catch (Exception e) {
			ret = false;
		}
		return ret;
	}

}
