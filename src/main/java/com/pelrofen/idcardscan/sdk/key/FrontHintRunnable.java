/*
 * Sets the scan hint text, which asks the user to place the front of the ID card in the preview
 * frame.
 */
package com.pelrofen.idcardscan.sdk.key;

final class FrontHintRunnable implements Runnable {
  private ISBaseScanActivity.ScanViews activityHolder;

  FrontHintRunnable(ISBaseScanActivity.ScanViews activityHolder) {
    this.activityHolder = activityHolder;
  }

  @Override
  public final void run() {
    activityHolder.activity.hintTextView.setText("注意：请将身份证正面放入预览框");
  }
}
