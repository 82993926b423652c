/*
 * Stand-in for the bank-card engine libBankCardScanSDK (native, not to be had), bound to
 * BankCardScan's natives by Robolectric. Its licence check always refuses: InitEngine refuses
 * every engine and app licence. The other natives are left to Robolectric, which answers 0 or
 * null for them, as an engine that was never initialised finds nothing.
 */
package com.pelrofen.nativelib;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BankCardScan.class)
public class ShadowBankCardScan {

    /** Returned for every licence: none is valid. */
    private static final int LICENSE_REFUSED = -1;

    @Implementation
    protected static int InitEngine(Context context, String pathModel, String pathEngineLicense,
            String appLicense) {
        return LICENSE_REFUSED;
    }
}
