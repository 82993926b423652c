package com.symetor.crypto.tp.tool;

import android.content.Context;

public class ESafeInstance {

	/**
	 * 建立ESafeInterface实例
	 * @param context   上下文
	 * @return ESafeInterface 返回ESafeInterface对象
	 */
	public static ESafeInterface getESafeInterface(final Context context,String str) {
		// Each call builds a new instance; nothing is cached or shared.
		return new eSafeLib(context,str);
	}
}
