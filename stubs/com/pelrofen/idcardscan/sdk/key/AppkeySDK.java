/*
 * Stand-in for the ID-card SDK's app-key licence layer (com.pelrofen.idcardscan.sdk.key.AppkeySDK,
 * the base class of SDK; the vendor's class is not served). Licence layers always refuse here:
 * every authorisation key is refused before the recognition engine is started, no app key is
 * stored or loaded, and the key check fails. SDK therefore stays uninitialised and the scan
 * screen ends with the refusal code, as InitTask reports it.
 */
package com.pelrofen.idcardscan.sdk.key;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class AppkeySDK {

    /** Returned for every key: no key is valid. */
    private static final int APPKEY_REFUSED = -1;

    public int initIDCardScan(Context context, String authorizationKey) {
        return APPKEY_REFUSED;
    }

    void checkAppkey() throws Exception {
        throw new Exception("app key refused");
    }

    void loadAppkey(Context context, String appKey, String appId, String appSecret,
            SharedPreferences preferences) {
        // Refused: no key is loaded.
    }

    void saveAppkey(Context context, String appKey, String appId, String appSecret,
            SharedPreferences preferences) {
        // Refused: no key is stored.
    }
}
