/*
 * Stand-in for the Getui push SDK (the SDK is not served): gives this install its push client id.
 * The id is made on first use and kept in the app's preferences, so it stays the same until the
 * app's data is cleared. No messages are ever pushed.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private static final String PREFS = "igexin_push";
    private static final String KEY_CLIENT_ID = "client_id";

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized String getClientid(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String clientId = prefs.getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        return clientId;
    }
}
