/*
 * Connects SignAndProcessFragment to its layout. The constructor finds seven required views plus
 * the next button by id and casts each into the fragment's fields. It also wires the button to
 * onViewClicked through a debouncing listener. unbind undoes both and may run only once per
 * instance.
 */
package com.zaldenix.rent.biz.sign;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class SignAndProcessFragment_ViewBinding implements Unbinder {
    private SignAndProcessFragment target;

    /**
     * Kept apart from target.mNextBtn so unbind can still remove the listener after the fragment's
     * fields are nulled.
     */
    private View nextBtnView;

    public SignAndProcessFragment_ViewBinding(SignAndProcessFragment target, View source) {
        this.target = target;

        target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
        target.mDesTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'mDesTv'", TextView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mRoomTv = Utils.findRequiredViewAsType(source, R.id.room_tv, "field 'mRoomTv'", TextView.class);
        target.mRentTv = Utils.findRequiredViewAsType(source, R.id.rent_tv, "field 'mRentTv'", TextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
        target.mFlagImg = Utils.findRequiredViewAsType(source, R.id.icon_img1, "field 'mFlagImg'", ImageView.class);
        // Looked up as a plain View so one lookup serves both the field cast and the listener. A
        // missing next_btn makes this required lookup throw.
        View view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onViewClicked'");
        target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", Button.class);
        nextBtnView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // debounced, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SignAndProcessFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusTv = null;
        target.mDesTv = null;
        target.mNameTv = null;
        target.mRoomTv = null;
        target.mRentTv = null;
        target.mAddressTv = null;
        target.mFlagImg = null;
        target.mNextBtn = null;

        // The anonymous listener holds the target fragment, so removing it ends the button's
        // reference to the fragment.
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
    }
}
