/*
 * Collects dialog settings through chained setters and builds an AlertDialog only when show is
 * called, so setters called afterward do not change a dialog already on screen. The back key and
 * outside taps cannot close it. Cancel closes it through the platform default. The ok button's
 * click handler is replaced after showing, so that handler decides whether the dialog closes.
 */
package com.zaldenix.rent.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * 链式设置的提示框：标题、内容、自定义布局和取消/确定按钮。
 * 确定按钮的监听不会自动关闭对话框，需要时由监听自己调用 dismiss()。
 */
public class CustomDialog {
    private final Context mContext;
    private View mCustomView;
    private String mTitle;
    private String mContent;
    private String mCancelText;
    private String mOkText;
    private View.OnClickListener mOkListener;
    private AlertDialog mDialog;

    public CustomDialog(Context context) {
        mContext = context;
    }

    public CustomDialog setCustomView(int layoutRes) {
        // Inflated with no parent, so the XML root's layout params are dropped.
        mCustomView = LayoutInflater.from(mContext).inflate(layoutRes, null);
        return this;
    }

    public CustomDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public CustomDialog setContent(String content) {
        mContent = content;
        return this;
    }

    /**
     * 按钮文字为空时不显示该按钮
     */
    public CustomDialog setButtonText(String cancel, String ok) {
        mCancelText = cancel;
        mOkText = ok;
        return this;
    }

    public CustomDialog setOkListener(View.OnClickListener listener) {
        mOkListener = listener;
        return this;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setMessage(mContent)
                .setCancelable(false);
        if (mCustomView != null) {
            builder.setView(mCustomView);
        }
        if (!TextUtils.isEmpty(mCancelText)) {
            // With a null listener, the platform still closes the dialog when this button is
            // clicked.
            builder.setNegativeButton(mCancelText, null);
        }
        if (!TextUtils.isEmpty(mOkText)) {
            // Added without a listener here; the real handler is set after show, because a
            // listener set on the builder would dismiss the dialog on every click.
            builder.setPositiveButton(mOkText, null);
        }
        mDialog = builder.show();
        if (!TextUtils.isEmpty(mOkText)) {
            // getButton returns the button only once the dialog is shown, which is why this step
            // comes after show().
            mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                if (mOkListener != null) {
                    mOkListener.onClick(v);
                } else {
                    // With no ok listener, the button simply closes the dialog.
                    dismiss();
                }
            });
        }
    }

    public void dismiss() {
        // Does nothing before show or once the dialog is already closed.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
