package com.symetor.crypto.tp.tool;

import java.io.Serializable;

/**
 * @ClassName: EScurityException
 * @Description: 自定义异常
 * 
 */
public class EScurityException extends Exception implements Serializable {

	// 未验证
	public final static long UNVERIFIED = 0x100021;

	// 密钥下载时间异常
	public final static long KEYTIME_FORMATE_ERROR = 0x100022;

	// 密钥生成,生成密钥不在有效期内
	public final static long AES_ENCRIPT_GENERATE_TIME_ERROR = 0x100023;

	// 数据加密方法中，异常错误（例如：写文件异常等）
	public final static long AES_ENCRIPT_ERROR = 0x100024;

	// AES解密异常
	public final static long AES_DECRIPT_ERROR = 0x100025;

	// AES解密：异常信息，密钥为不在有效期
	public final static long AES_DECRIPT_OVERTIME_ERROR = 0x100026;

	// 创建文件异常
	public final static long CREATE_FILE_ERROR = 0x100027;

	// 未找到ID
	public final static long NOTFINDID = 0x100028;

	/**
	 * Fixed value keeps serialized instances readable across builds; changing it makes previously
	 * serialized ones fail to deserialize.
	 */
	private static final long serialVersionUID = -8371413293567060814L;

	/**
	 * 错误码
	 */
	private long errorCode;

	/**
	 * 构造函数
	 * 
	 * @param message
	 *            消息内容
	 * @param errorCode
	 *            错误码
	 */
	public EScurityException(final String message, final long errorCode) {
		super(message);
		// The code is stored as given; nothing checks it against the constants above.
		this.errorCode = errorCode;
	}

	/**
	 * 获取错误码
	 * 
	 * @return long 错误码
	 */
	public long getErrorCode() {
		return errorCode;
	}

}
