/*
 * On click, marks the scan activity's result as RESULT_CANCELED before finishing it, so the
 * launching caller receives a cancel. Each click is logged at error level.
 */
package com.pelrofen.idcardscan.sdk.key;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

final class CloseImageClickListener implements OnClickListener {
  private ISBaseScanActivity activity;

  CloseImageClickListener(ISBaseScanActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    Log.e("closeImageViewonClick", "onClick");
    this.activity.setResult(Activity.RESULT_CANCELED);
    this.activity.finish();
  }
}
