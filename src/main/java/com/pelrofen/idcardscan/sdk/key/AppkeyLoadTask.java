/*
 * Captures a context, three key strings and a SharedPreferences instance, then passes them
 * unchanged to the SDK's loadAppkey when run. This lets the load be deferred to whatever thread or
 * executor runs the task.
 */
package com.pelrofen.idcardscan.sdk.key;

import android.content.Context;
import android.content.SharedPreferences;

final class AppkeyLoadTask implements Runnable {
  private final Context context;
  private final String appKey;
  private final String appId;
  private final String appSecret;
  private final SharedPreferences preferences;
  private AppkeySDK sdk;

  AppkeyLoadTask(AppkeySDK sdk, Context context, String appKey,
      String appId, String appSecret, SharedPreferences preferences) {
    this.sdk = sdk;
    this.context = context;
    this.appKey = appKey;
    this.appId = appId;
    this.appSecret = appSecret;
    this.preferences = preferences;
  }

  @Override
  public final void run() {
    sdk.loadAppkey(context, appKey, appId, appSecret, preferences);
  }
}
