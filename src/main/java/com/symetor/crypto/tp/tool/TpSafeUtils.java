/*
 * Loads a native library when the class initializes and exposes static native methods for hashing,
 * HMAC, comparison, and local and transport encryption and decryption of byte data with a key.
 */
package com.symetor.crypto.tp.tool;

public class TpSafeUtils {

	static {
		try {
			// The static initializer runs this before any native method here is called.
			System.loadLibrary("Esafeexptp");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 接口说明：计算指定数据(字符串)哈希值的方法
	 * */
	protected static native String hs(String source);

	/**
	 * 接口说明：计算指定数据HMAC值的方法
	 * */
	protected static native String hm(String key, String data);

	/**
	 * 接口说明：比较方法
	 * */
	protected static native int sc(String typ, String src);

	/**
	 * 接口说明：本地加密方法 参数zcb：业务数据字节串
	 */
	protected static native String ae(String zct, byte[] zcb, String key);

	/**
	 * 接口说明：本地解密方法 参数zcb：业务数据字节串
	 */
	protected static native String ad(String zct, byte[] zcb, String key);

	/** 接口说明：传输加密数据的方法 */
	protected static native String te(String zct, byte[] zcb, String key);

	/** 接口说明：传输解密数据的方法 */
	protected static native String td(String zct, byte[] zcb, String key);
}
