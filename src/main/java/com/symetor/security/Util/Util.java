/*
 * Debug printing to standard out, silent unless isDubug is set; toHex prints unpadded lowercase
 * hex, so 0x0A prints as "a ".
 */
package com.symetor.security.Util;

public class Util {
	public static boolean isDubug = false;
	
	public static void toHex(byte[] bytes){
		
		if(Util.isDubug == false)
			return;
		
		for(int i=0; i<bytes.length; i++){
			System.out.print(Integer.toHexString(bytes[i]&0xff) + " ");
		}
	}
	
	public static void print(String msg){
		
		if(Util.isDubug == false)
			return;
		
		System.out.print(msg);
	}
}
