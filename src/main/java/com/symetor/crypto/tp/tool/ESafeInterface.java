package com.symetor.crypto.tp.tool;

/**
 * ESafe接口
 */
public interface ESafeInterface {

	/** 			接口说明:调用类本身的verify()方法
	 * 
	 * 			方法名:verify
	 * 			返回值类型:boolean
	 * 
	 * 			参数:无
	 */
	public abstract boolean verify();

	/**
	 * Of all methods here, only getDeviceTag declares a checked exception. Implementations of the
	 * encrypt, decrypt and HMAC methods therefore cannot throw the checked EScurityException, so
	 * their failures must show up in the returned String or as unchecked exceptions. Methods
	 * written without public are public anyway, as interface members.
	 */
	public String getAPP_NAME();
	
	/**
	 * 接口说明：获取SYS_CODE的值
	 * @return 第三方SYS_CODE
	 */
	String getSYS_CODE();
	
	/**
	 * 接口说明：获取MP_CODE的值
	 * @return 第三方MP_CODE
	 */
	String  getMP_CODE();
	
	

	/**
	 * 接口说明：调用类本身的localEncrypt(String)方法
	 * 
	 *           方法名：localEncrypt
	 *           返回值类型：String
	 * 
	 *           参数 data 待加密数据
	 */
	public abstract String localEncrypt(String data);

	/**
	 * 接口说明：调用类本身的localDecrypt(String)方法
	 * 
	 *           方法名：localDecrypt
	 *           返回值类型：String
	 * 
	 *           参数 data 待解密数据
	 */
	public abstract String localDecrypt(String data);

	/**
	 * 接口说明：调用类本身的tranEncrypt(String)方法
	 * 
	 *           方法名：tranEncrypt
	 *           返回值类型：String
	 * 
	 *           参数 data 待加密数据
	 */
	public abstract String tranEncrypt(String data);

	/**
	 * 接口说明：调用类本身的tranDecrypt(String)方法
	 * 
	 *           方法名：tranDecrypt
	 *           返回值类型：String
	 * 
	 *           参数 data 待解密数据
	 */
	public abstract String tranDecrypt(String data);

	/**
	 * 接口说明：调用类本身的jumpEncrypt(String)方法
	 * 
	 *           方法名：jumpEncrypt
	 *           返回值类型：String
	 * 
	 *           参数 data 待加密数据
	 */
	public abstract String jumpEncrypt(String data);

	/**
	 * 接口说明：调用类本身的jumpDecrypt(String)方法
	 * 
	 *           方法名：jumpDecrypt
	 *           返回值类型：String
	 * 
	 *           参数 data 待解密数据
	 */
	String jumpDecrypt(String dataInString);

	/**
	 * 接口说明：获取版本号的方法
	 * 
	 * 			方法名:getVersion
	 *           返回值类型:String
	 * 
	 *           参数:无
	 */
	String getVersion();

	/**
	 * 接口说明：计算指定数据的HMAC值的方法
	 * 
	 *           方法名:calc_HMAC
	 *           返回值类型:String
	 * 
	 *           参数:data 待计算数据
	 */
	String calc_HMAC(String data);

	/**
	 * 接口说明：获取设备标识的方法
	 * 
	 * 方法名:getDeviceTag
	 * @throws Exception 
	 *           返回值类型:String
	 * 
	 *           参数:无
	 */
	String getDeviceTag() throws Exception;
}
