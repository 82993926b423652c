/*
 * Runs the SDK's key-based initialisation on a background thread, then, back on the UI thread,
 * closes the activity when that call reports a non-zero code.
 */
package com.pelrofen.idcardscan.sdk;

import android.content.Intent;
import android.os.AsyncTask;

final class InitTask extends AsyncTask {

    private ISCardScanActivity activity;
    private final String key;

    InitTask(ISCardScanActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return activity.sdk.initIDCardScan(activity.getApplicationContext(), key);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Integer authResult = (Integer)result;
        // Only a non-zero code acts: it is returned as an extra with result code 0, which is
        // Activity.RESULT_CANCELED, and the activity finishes.
        if (authResult != 0) {
            Intent intent = new Intent();
            intent.putExtra("EXTRA_KEY_RESULT_ERROR_CODE", authResult);
            activity.setResult(0, intent);
            activity.finish();
        }
    }
}
