/*
 * Finishes the scan activity whichever dialog button is pressed, without setting a result, so any
 * result set earlier is what gets returned.
 */
package com.pelrofen.idcardscan.sdk.key;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class FinishDialogListener implements OnClickListener {

  private ISBaseScanActivity activity;

  FinishDialogListener(ISBaseScanActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.activity.finish();
  }
}
