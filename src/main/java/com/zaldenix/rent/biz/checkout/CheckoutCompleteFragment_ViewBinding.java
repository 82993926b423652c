/*
 * Binds CheckoutCompleteFragment's icon, message and two button fields to the layout and sends
 * clicks on both buttons to its onViewClicked through debouncing listeners. Each lookup fails with
 * the quoted field name when the id is missing or the type differs. unbind clears the four fields
 * and both listeners, and throws if called again once the target is gone.
 */
package com.zaldenix.rent.biz.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class CheckoutCompleteFragment_ViewBinding implements Unbinder {
    private CheckoutCompleteFragment target;

    /**
     * The two button views are kept here so that unbind can detach their listeners after the
     * fragment's fields have been nulled.
     */
    private View btn1View;
    private View btn2View;

    public CheckoutCompleteFragment_ViewBinding(CheckoutCompleteFragment target,
                                                View source) {
        this.target = target;

        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
        View view;
        // btn_1 and btn_2 both route to the same onViewClicked, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.btn_1, "field 'mBtn1' and method 'onViewClicked'");
        target.mBtn1 = Utils.castView(view, R.id.btn_1, "field 'mBtn1'", Button.class);
        btn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_2, "field 'mBtn2' and method 'onViewClicked'");
        target.mBtn2 = Utils.castView(view, R.id.btn_2, "field 'mBtn2'", Button.class);
        btn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CheckoutCompleteFragment target = this.target;
        // A null target means unbind has already run, so a second call fails here instead of
        // touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvIcon = null;
        target.mTvMessage = null;
        target.mBtn1 = null;
        target.mBtn2 = null;

        btn1View.setOnClickListener(null);
        btn1View = null;
        btn2View.setOnClickListener(null);
        btn2View = null;
    }
}
