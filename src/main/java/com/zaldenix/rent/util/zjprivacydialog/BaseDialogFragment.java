/*
 * Base dialog fragment that gives each subclass a title-less dialog in the Base_Dialog style, a
 * window width of the screen width less a fixed margin, and an isShowing flag. The flag is set in
 * show and cleared in dismiss, dismissAllowingStateLoss and onDismiss, so it returns to false
 * whichever way the dialog closes. Callers may register one dismiss listener and one cancel
 * listener, and the overridden callbacks forward to them.
 */
package com.zaldenix.rent.util.zjprivacydialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zaldenix.rent.App;
import com.zaldenix.rent.R;

public class BaseDialogFragment extends DialogFragment {
  /**
   * Static, so it is shared by all instances; onCreate overwrites it with the simple class name of
   * whichever subclass instance was created last.
   */
  protected static String TAG = "BaseDialogFragment";
  private boolean isShowing;

  private DialogInterface.OnDismissListener onDismissListener;

  public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
    this.onDismissListener = onDismissListener;
  }

  private DialogInterface.OnCancelListener onCancelListener;

  public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
    this.onCancelListener = onCancelListener;
  }

  @Override
  public void onCancel(@NonNull DialogInterface dialog) {
    if (onCancelListener != null) {
      onCancelListener.onCancel(dialog);
    }
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    // The flag is cleared before the listener runs, so a listener that checks isShowing already
    // sees false.
    isShowing = false;
    if (onDismissListener != null) {
      onDismissListener.onDismiss(dialog);
    }
    super.onDismiss(dialog);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 无 Title 对话框
    setStyle(STYLE_NO_TITLE, R.style.Base_Dialog);
    TAG = getClass().getSimpleName();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (getDialog() == null) {
      return;
    }
    WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
    getDialog().getWindow().setAttributes(getWindowAttributes(params));
  }

  /**
   * The width is the display width in pixels minus DimensionUtil.dp2px(30.0F); for example, a
   * 1080-pixel screen with that call returning 90 gives 990. Subclasses override this to change
   * the attributes that onResume applies to the window.
   */
  protected WindowManager.LayoutParams getWindowAttributes(WindowManager.LayoutParams params) {
    // 默认对话框左右间隔为 30 dp
    params.width = App.getAppContext().getResources().getDisplayMetrics().widthPixels
        - DimensionUtil.dp2px(30.0F);
    return params;
  }

  @Override public void show(FragmentManager manager, String tag) {
    // Returning when state is already saved avoids the exception a fragment commit throws at that
    // point; the dialog is then silently not shown and isShowing stays false.
    if (manager.isStateSaved()) {
      return;
    }
    isShowing = true;
    super.show(manager, tag);
  }

  @Override public void dismiss() {
    isShowing = false;
    super.dismiss();
  }

  @Override public void dismissAllowingStateLoss() {
    isShowing = false;
    super.dismissAllowingStateLoss();
  }

  public boolean isShowing() {
    return isShowing;
  }
}
