/*
 * The one-argument methods use a built-in default key, and the two-argument methods take the key
 * as text. Both directions build a new Cipher on every call. Any failure, such as a wrong key,
 * damaged text, or a null input or key, becomes a logged error and a null result, so callers must
 * check for null.
 */
package com.zaldenix.rent.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding 加解密，密文为 Base64。密钥取 UTF-8 字节，不足 16 位补 0，超出截断。
 */
public class AESUtils {
    /** ccbParam 默认密钥 */
    private static final String DEFAULT_KEY = "YOUR_AES_KEY_000";

    public static String enCode(String plain) {
        return enCode(plain, DEFAULT_KEY);
    }

    public static String enCode(String plain, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
            byte[] out = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 output on one line with no line breaks.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            L.e("AES enCode: " + e.getMessage());
            return null;
        }
    }

    public static String deCode(String cipherText) {
        return deCode(cipherText, DEFAULT_KEY);
    }

    public static String deCode(String cipherText, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
            // Decoding with NO_WRAP matches what enCode produces. Text that is not valid Base64
            // throws IllegalArgumentException, which the catch below handles.
            byte[] out = cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            L.e("AES deCode: " + e.getMessage());
            return null;
        }
    }

    private static SecretKeySpec keySpec(String key) {
        // The length is counted in UTF-8 bytes, not characters, so a multibyte character can be
        // cut at byte 16. The result is always a 16-byte AES-128 key.
        return new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES");
    }
}
