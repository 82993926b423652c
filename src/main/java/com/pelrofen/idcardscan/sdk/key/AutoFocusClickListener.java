/*
 * On each click, requests one camera autofocus with no completion callback. A null camera is
 * skipped, and any exception from autoFocus is only logged.
 */
package com.pelrofen.idcardscan.sdk.key;

import android.view.View;
import android.view.View.OnClickListener;

final class AutoFocusClickListener implements OnClickListener {
  private ISBaseScanActivity activity;

  AutoFocusClickListener(ISBaseScanActivity ISBaseScanActivity) {
    activity = ISBaseScanActivity;
  }

  @Override
  public final void onClick(View v) {
    try {
      if (activity.camera != null) {
        activity.camera.autoFocus(null);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }
}
