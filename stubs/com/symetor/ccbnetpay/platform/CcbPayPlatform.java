/*
 * Stand-in for the bank pay SDK's bank-app / H5 payment (the SDK is not served); behaviour in
 * Platform.
 */
package com.symetor.ccbnetpay.platform;

import android.app.Activity;

import com.symetor.ccbnetpay.message.CcbPayResultListener;

public class CcbPayPlatform extends Platform {

    private CcbPayPlatform(Builder builder) {
        super(builder.listener, builder.params);
    }

    public static class Builder {
        private CcbPayResultListener listener;
        private String params;

        /** The stand-in opens no pay page, so it needs no Activity. */
        public Builder setActivity(Activity activity) {
            return this;
        }

        public Builder setListener(CcbPayResultListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setParams(String params) {
            this.params = params;
            return this;
        }

        public Builder setPayStyle(PayStyle payStyle) {
            return this;
        }

        public Platform build() {
            return new CcbPayPlatform(this);
        }
    }
}
