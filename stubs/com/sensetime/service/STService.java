/*
 * Stand-in for the card SDK's licence / activation service (com.sensetime.service.STService; the
 * vendor's service is not served). Licence layers always refuse here: the service is never
 * activated, an activation started in the background is refused, the licence server check fails
 * and no licensed recognition is granted. The scan screen then ends as the code does for a
 * missing licence: RESULT_AUTHENTICATION_FAILED.
 */
package com.sensetime.service;

import android.content.Context;
import android.graphics.Bitmap;

public final class STService {

    private static final STService INSTANCE = new STService();

    private STService() {
    }

    public static STService getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isActivated() {
        return false;
    }

    public void activateInBackground() {
        // Refused: the service stays not activated.
    }

    public boolean verifyConnect() {
        return false;
    }

    public boolean recognizeIdcard(Bitmap bitmap) {
        return false;
    }

    public boolean recognizeBankcard(Bitmap bitmap) {
        return false;
    }
}
