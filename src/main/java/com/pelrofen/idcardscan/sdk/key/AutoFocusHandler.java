/*
 * Drives a repeating autofocus loop. Each message with code 100 requests autofocus, then queues
 * the next code-100 message 2000 ms later through the activity's autoFocusHandler. The loop goes
 * on until the activity's camera is null, and an autofocus exception is logged without stopping
 * it.
 */
package com.pelrofen.idcardscan.sdk.key;

import android.os.Handler;
import android.os.Message;

final class AutoFocusHandler extends Handler {
  private ISBaseScanActivity activity;

  AutoFocusHandler(ISBaseScanActivity ISBaseScanActivity) {
    activity = ISBaseScanActivity;
  }

  @Override
  public final void handleMessage(Message msg) {
    if (msg.what == 100) {
      try {
        if (this.activity.camera != null) {
            this.activity.camera.autoFocus(null);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (this.activity.camera != null) {
          this.activity.autoFocusHandler.sendEmptyMessageDelayed(100, 2000);
      }
    }
    super.handleMessage(msg);
  }
}
