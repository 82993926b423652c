/*
 * Stand-in for the bank pay SDK's payment (the SDK is not served). The bank is a billing service,
 * so the stand-in takes no money and answers that the order is unpaid (onFailed). Only tests may
 * make it answer paid, through the package-private answersPaid switch (set from a test class in
 * this package); then onSuccess gets SUCCESS=Y and the ORDERID of the pay parameters. Empty pay
 * parameters are refused. Answers come on the main thread.
 */
package com.symetor.ccbnetpay.platform;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.symetor.ccbnetpay.message.CcbPayResultListener;

import java.util.HashMap;
import java.util.Map;

public abstract class Platform {

    /** How the bank's pay page opens; the stand-in opens none, so the style changes nothing. */
    public enum PayStyle {
        APP_OR_H5_PAY
    }

    /** Test-only: main code never sets this. */
    static volatile boolean answersPaid;

    private final CcbPayResultListener listener;
    private final String params;

    Platform(CcbPayResultListener listener, String params) {
        this.listener = listener;
        this.params = params;
    }

    public void pay() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(params)) {
                listener.onFailed("支付参数为空");
                return;
            }
            if (!answersPaid) {
                listener.onFailed("订单未支付");
                return;
            }
            Map<String, String> result = new HashMap<>();
            result.put("SUCCESS", "Y");
            for (String pair : params.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && "ORDERID".equals(pair.substring(0, eq))) {
                    result.put("ORDERID", pair.substring(eq + 1));
                }
            }
            listener.onSuccess(result);
        });
    }
}
