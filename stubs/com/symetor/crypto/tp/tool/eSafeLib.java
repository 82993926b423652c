/*
 * Stand-in for the crypto facade's implementation (com.symetor.crypto.tp.tool.eSafeLib over the
 * native library Esafeexptp; neither is served). Its key check always refuses: verify() is false
 * for every key, so nothing is encrypted, decrypted or signed (those calls return null, as a
 * failure shows in the returned String) and the device tag is refused with
 * EScurityException.UNVERIFIED. The native library is never reached.
 */
package com.symetor.crypto.tp.tool;

import android.content.Context;

class eSafeLib implements ESafeInterface {

    eSafeLib(Context context, String key) {
    }

    @Override
    public boolean verify() {
        return false;
    }

    @Override
    public String getAPP_NAME() {
        return null;
    }

    @Override
    public String getSYS_CODE() {
        return null;
    }

    @Override
    public String getMP_CODE() {
        return null;
    }

    @Override
    public String localEncrypt(String data) {
        return null;
    }

    @Override
    public String localDecrypt(String data) {
        return null;
    }

    @Override
    public String tranEncrypt(String data) {
        return null;
    }

    @Override
    public String tranDecrypt(String data) {
        return null;
    }

    @Override
    public String jumpEncrypt(String data) {
        return null;
    }

    @Override
    public String jumpDecrypt(String data) {
        return null;
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public String calc_HMAC(String data) {
        return null;
    }

    @Override
    public String getDeviceTag() throws Exception {
        throw new EScurityException("未验证", EScurityException.UNVERIFIED);
    }
}
