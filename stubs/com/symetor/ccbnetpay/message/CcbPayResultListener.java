/*
 * Stand-in for the bank pay SDK's result callback (the SDK is not served).
 */
package com.symetor.ccbnetpay.message;

import java.util.Map;

public interface CcbPayResultListener {
    /** The bank's answer fields; SUCCESS is "Y" when the order was paid. */
    void onSuccess(Map<String, String> result);

    void onFailed(String message);
}
