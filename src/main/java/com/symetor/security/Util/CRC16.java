package com.symetor.security.Util;

public class CRC16 {

	public int value =  0;

	// Feeds the byte's bits, most significant first, into the low end of the register.
	public void update(byte b) {
		int shifted = b;
		for(int r=7; r>=0; --r){
			shifted <<= 1;
			int bit = (shifted >>> 8) & 1;
			if ((value & 0x8000) != 0) {
				value = value << 1;
				value += bit;
				value ^= 0x1021;
			} else {
				value = value << 1;
				value += bit;
			}
		}
		value &= 0xffff;
	}

	public void reset() {
		value = 0;
	}
}
