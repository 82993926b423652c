/*
 * Runs the SDK's appkey check when executed and logs any exception instead of letting it leave
 * run.
 */
package com.pelrofen.idcardscan.sdk.key;

final class AppkeyCheckTask implements Runnable {
  private AppkeySDK sdk;

  AppkeyCheckTask(AppkeySDK sdk) {
    this.sdk = sdk;
  }

  @Override
  public final void run() {
    try {
      sdk.checkAppkey();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
