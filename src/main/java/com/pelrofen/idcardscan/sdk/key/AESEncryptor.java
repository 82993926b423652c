/*
 * Encrypts and decrypts with triple DES, the "desede" algorithm, under one fixed key held in the
 * class. The String methods use ECB mode and carry the ciphertext as Base64 text. The byte-array
 * methods use CBC mode with a fixed IV and work on raw bytes. Each call builds its own key object
 * and Cipher.
 */
package com.pelrofen.idcardscan.sdk.key;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class AESEncryptor {

    public static final String keyStr = "YWJjZGVmZ2hpamtsbW5vcHFyc3R1dnd4";//密匙转化成base64之后的Base64字符串

    /**
     * Decoded once at class load; Base64 flag 0 is Base64.DEFAULT. DESedeKeySpec reads the first
     * 24 bytes and throws InvalidKeyException if fewer are present.
     */
    private static byte[] keyBytes = Base64.decode(keyStr.getBytes(), 0);

    /**
     * Eight bytes, one triple-DES block, as CBC requires; des3EncodeCBC and des3DecodeCBC must use
     * the same IV for a round trip to succeed.
     */
    private static byte[] ivBytes = new byte[] { 1, 2, 3, 4, 5, 6, 7, 8 };

    public static String decrypt(String key, String content) throws Exception
    {
        byte[] encrypted = Base64.decode(content.getBytes("UTF-8"), Base64.DEFAULT);

        DESedeKeySpec keySpec = new DESedeKeySpec(keyBytes);

        SecretKey secretKey = SecretKeyFactory.getInstance("desede").generateSecret(keySpec);

        Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");

        // Mode 2 is Cipher.DECRYPT_MODE; mode 1 in the encrypting methods is Cipher.ENCRYPT_MODE.
        cipher.init(2, secretKey);

        // Throws BadPaddingException when the input was not produced under this key and padding.
        byte[] decrypted = cipher.doFinal(encrypted);

        return new String(decrypted, "UTF-8");
    }

    public static byte[] des3DecodeCBC(byte[] data) throws Exception
    {
        DESedeKeySpec keySpec = new DESedeKeySpec(keyBytes);

        SecretKey secretKey = SecretKeyFactory.getInstance("desede").generateSecret(keySpec);

        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");

        cipher.init(2, secretKey, new IvParameterSpec(ivBytes));

        return cipher.doFinal(data);
    }

    public static byte[] des3EncodeCBC(byte[] data) throws Exception
    {
        DESedeKeySpec keySpec = new DESedeKeySpec(keyBytes);

        SecretKey secretKey = SecretKeyFactory.getInstance("desede").generateSecret(keySpec);

        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");

        cipher.init(1, secretKey, new IvParameterSpec(ivBytes));

        return  cipher.doFinal(data);
    }

    public static String encrypt(String key, String content) throws Exception
    {
        byte[] plain = content.getBytes("UTF-8");

        DESedeKeySpec keySpec = new DESedeKeySpec(keyBytes);

        SecretKey secretKey = SecretKeyFactory.getInstance("desede").generateSecret(keySpec);

        Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");

        cipher.init(1, secretKey);

        byte[] encrypted = cipher.doFinal(plain);

        // Base64.DEFAULT inserts line breaks into longer output, so the returned text may contain
        // newlines.
        return new String(Base64.encode(encrypted, Base64.DEFAULT), "UTF-8");
    }
}
