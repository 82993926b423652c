/*
 * Shows a single-column option list in an AlertDialog and passes the tapped index and text to an
 * OnPickListener.
 */
package com.zaldenix.rent.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * 选择器
 */
public class PickerUtil {

    public interface OnPickListener {
        /**
         * options1/item 为选中的下标和文字；单列选择时 options2 为 -1，item2 为 null
         */
        void onPicked(int options1, String item, int options2, String item2);
    }

    /**
     * 单列选择：弹出列表，点选一项即关闭并回调
     */
    public static void showOptionPicker(Activity activity, String[] items, OnPickListener listener) {
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> {
                    if (listener != null) {
                        // Tapping an item dismisses the dialog and reports the second column as -1
                        // and null; Cancel closes without a callback.
                        listener.onPicked(which, items[which], -1, null);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
