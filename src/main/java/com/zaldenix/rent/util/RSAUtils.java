/*
 * Signs UTF-8 text with an RSA private key using SHA256withRSA.
 */
package com.zaldenix.rent.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA 签名
 */
public class RSAUtils {

    /**
     * 用 Base64 的 PKCS#8 私钥对 data（UTF-8）做 SHA256withRSA 签名，返回 Base64 签名
     */
    public static String sign(String privateKey, String data) throws Exception {
        byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
        // Any failure, such as bad Base64, a key that is not PKCS#8, or a missing algorithm, is
        // thrown to the caller.
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key);
        signature.update(data.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 signature on one line without newlines.
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }
}
