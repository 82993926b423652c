/*
 * Stand-in for the bank's offline risk probe (the SDK is not served). openRiskManger starts the
 * probe for the app; the stand-in watches no device, so it never reports a risk.
 */
package com.symetor.riskstublib;

import android.app.Activity;

public class EsafeProbeOffline {
    private static final EsafeProbeOffline INSTANCE = new EsafeProbeOffline();

    public static EsafeProbeOffline getInstance() {
        return INSTANCE;
    }

    public void openRiskManger(Activity activity) {
    }
}
