/*
 * Flips the camera light each time the view is clicked, using the activity's isLightOn flag as the
 * record of the current state. The icon is replaced first, then the static turnLightOff or
 * turnLightOn helper runs on the activity's camera, and only then is the flag updated.
 */
package com.pelrofen.idcardscan.sdk.key;

import android.graphics.Bitmap;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

final class LightToggleListener implements OnClickListener {
  private ISBaseScanActivity activity;
  private final Bitmap lightOffBitmap;
  private final Bitmap lightOnBitmap;
  private final ImageView imageView;

  LightToggleListener(ISBaseScanActivity ISBaseScanActivity, ImageView imageview, Bitmap lightOnBitmap, Bitmap lightOffBitmap) {
    activity = ISBaseScanActivity;
    imageView = imageview;
    this.lightOnBitmap = lightOnBitmap;
    this.lightOffBitmap = lightOffBitmap;
  }

  @Override
  public final void onClick(View v) {
    if (this.activity.isLightOn) {
      // Going off shows lightOnBitmap, and going on shows lightOffBitmap.
      imageView.setImageBitmap(this.lightOnBitmap);
      ISBaseScanActivity.turnLightOff(this.activity.camera);
      this.activity.isLightOn = false;
    } else {
      imageView.setImageBitmap(this.lightOffBitmap);
      ISBaseScanActivity.turnLightOn(this.activity.camera);
      this.activity.isLightOn = true;
    }
  }
}
