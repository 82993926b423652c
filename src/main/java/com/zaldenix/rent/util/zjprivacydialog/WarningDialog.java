/*
 * Warning dialog whose content, optional warning image and up to two buttons are configured
 * through fragment arguments set in newInstance. The string-resource factory resolves each id to
 * text with the application context and then delegates to the CharSequence factory. onCreateView
 * inflates the view once and fills it from the arguments. Each button dismisses the dialog and
 * then calls its optional click listener.
 */
package com.zaldenix.rent.util.zjprivacydialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.zaldenix.rent.App;
import com.zaldenix.rent.R;

/**
 * 警告 对话框
 */
public class WarningDialog extends BaseDialogFragment {
    private TextView content;
    private Button negativeButton, positiveButton;

    /**
     * These are held in fields rather than in the arguments Bundle, so only the factory sets them.
     */
    private View.OnClickListener negativeClickListener, positiveClickListener;
    private ImageView warningImageView;
    private View view;

    public static WarningDialog newInstance(boolean showNegativeButton,
                                            boolean showPositiveButton, boolean showWarningImage,
                                            @StringRes int content,
                                            @StringRes int negativeButtonText,
                                            @StringRes int positiveButtonText,
                                            View.OnClickListener negativeClickListener,
                                            View.OnClickListener positiveClickListener) {
        // Resources.getString throws if any of the three ids does not resolve, including the
        // button text ids, so all three must be valid resources.
        return newInstance(showNegativeButton, showPositiveButton, showWarningImage, App.getAppContext().getResources().getString(content),
                App.getAppContext().getResources().getString(negativeButtonText), App.getAppContext().getResources().getString(positiveButtonText), negativeClickListener,
                positiveClickListener);
    }

    public static WarningDialog newInstance(boolean showNegativeButton,
                                            boolean showPositiveButton, boolean showWarningImage,
                                            CharSequence content,
                                            CharSequence negativeButtonText,
                                            CharSequence positiveButtonText,
                                            View.OnClickListener negativeClickListener,
                                            View.OnClickListener positiveClickListener) {
        WarningDialog dialog = new WarningDialog();
        dialog.negativeClickListener = negativeClickListener;
        dialog.positiveClickListener = positiveClickListener;
        Bundle args = new Bundle();
        args.putBoolean("showNegativeButton", showNegativeButton);
        args.putBoolean("showPositiveButton", showPositiveButton);
        args.putBoolean("showWarningImage", showWarningImage);
        args.putCharSequence("content", content);
        args.putCharSequence("negativeButtonText", negativeButtonText);
        args.putCharSequence("positiveButtonText", positiveButtonText);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a repeated call the cached view is passed to ViewUtil.removeFromParent and returned
        // as is, so initView and initData run only on the first call.
        if (view != null) {
            ViewUtil.removeFromParent(view);
            return view;
        }
        view = inflater.inflate(R.layout.warning_dialog, container, false);
        initView(view);
        initData();
        return view;
    }

    private void initData() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        CharSequence contentText = arguments.getCharSequence("content");
        // These defaults apply when the stored value is null, for example when newInstance
        // received null button text, because Bundle returns the default for a missing key or a
        // null value.
        CharSequence negativeButtonText = arguments.getCharSequence("negativeButtonText", "取消");
        CharSequence positiveButtonText = arguments.getCharSequence("positiveButtonText", "确定");
        // A flag absent from the arguments reads as false, which hides its view.
        boolean showPositiveButton = arguments.getBoolean("showPositiveButton");
        boolean showNegativeButton = arguments.getBoolean("showNegativeButton");
        boolean showWarningImage = arguments.getBoolean("showWarningImage");
        warningImageView.setVisibility(showWarningImage ? View.VISIBLE : View.GONE);
        content.setText(contentText);
        positiveButton.setVisibility(showPositiveButton ? View.VISIBLE : View.GONE);
        negativeButton.setVisibility(showNegativeButton ? View.VISIBLE : View.GONE);
        positiveButton.setText(positiveButtonText);
        negativeButton.setText(negativeButtonText);
    }

    /**
     * Button handlers are attached once per inflated view and read the listener fields at click
     * time, so a button with a null listener only dismisses the dialog.
     */
    private void initView(View view) {
        warningImageView = view.findViewById(R.id.warning_image);
        content = view.findViewById(R.id.content);
        negativeButton = view.findViewById(R.id.bt_negative);
        positiveButton = view.findViewById(R.id.bt_positive);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss is requested before the callback, so the listener runs with isShowing
                // already false.
                dismiss();
                if (negativeClickListener != null) {
                    negativeClickListener.onClick(v);
                }
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (positiveClickListener != null) {
                    positiveClickListener.onClick(v);
                }
            }
        });
    }

}
