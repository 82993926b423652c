/*
 * Restores the scan hint to the activity's own hintText value, which it reads through the holder's
 * activity reference cast to ISBaseScanActivity.
 */
package com.pelrofen.idcardscan.sdk.key;

final class PreviewHintRunnable implements Runnable {
  private ISBaseScanActivity.ScanViews activityHolder;

  PreviewHintRunnable(ISBaseScanActivity.ScanViews activityHolder) {
    this.activityHolder = activityHolder;
  }

  @Override
  public final void run() {
    activityHolder.activity.hintTextView.setText(((ISBaseScanActivity) activityHolder.activity).hintText);
  }
}
