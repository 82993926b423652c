/*
 * Binds the views of a detail fragment's layout to that fragment's fields and sends clicks on
 * three of them to its onClick method. The constructor looks up each view by id in the given root
 * and stores it in the target. unbind later clears those same fields and the three click
 * listeners, and it may be called only once.
 */
package com.zaldenix.rent.biz.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zaldenix.rent.R;
import com.zaldenix.rent.widget.ChangeScrollView;
import com.tmall.ultraviewpager.UltraViewPager;

public class DetailPolicyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled. unbind sets it to null, which is how a second call
   * is detected.
   */
  private DetailPolicyFragment target;

  /**
   * Kept so that unbind can detach the click listener from this view after the target fields are
   * cleared.
   */
  private View viewTvDetailVr;

  private View viewLeftImg;

  private View viewRightImg;

  /**
   * Every lookup is required: if an id is missing from source, or the view has another type, the
   * ButterKnife helper throws with a message naming the field.
   */
  public DetailPolicyFragment_ViewBinding(final DetailPolicyFragment target, View source) {
    this.target = target;

    View view;
    target.mUltraViewPager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'mUltraViewPager'", UltraViewPager.class);
    // Clickable views are fetched untyped first, so the same view can be cast into the target
    // field and also kept here for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_detail_vr, "field 'tvDetailVr' and method 'onClick'");
    target.tvDetailVr = Utils.castView(view, R.id.tv_detail_vr, "field 'tvDetailVr'", TextView.class);
    viewTvDetailVr = view;
    // All three click handlers forward to the same target.onClick, which receives the clicked view
    // and can tell the three apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.tvDetailArea = Utils.findRequiredViewAsType(source, R.id.tv_detail_area, "field 'tvDetailArea'", TextView.class);
    target.tvDetailNum = Utils.findRequiredViewAsType(source, R.id.tv_detail_num, "field 'tvDetailNum'", TextView.class);
    target.tvDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_detail_info, "field 'tvDetailInfo'", TextView.class);
    target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'mDetailTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mGuideTv = Utils.findRequiredViewAsType(source, R.id.guide_tv, "field 'mGuideTv'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'mRootLl'", ChangeScrollView.class);
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'mTitleRl'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_img, "field 'mLeftImg' and method 'onClick'");
    target.mLeftImg = Utils.castView(view, R.id.left_img, "field 'mLeftImg'", ImageView.class);
    viewLeftImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_img, "field 'mRightImg' and method 'onClick'");
    target.mRightImg = Utils.castView(view, R.id.right_img, "field 'mRightImg'", ImageView.class);
    viewRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The VR, bus and metro fields come from the tag2, tag3 and tag4 ids, so field names and ids
    // differ; keep this mapping in mind when editing the layout.
    target.mVrTv = Utils.findRequiredViewAsType(source, R.id.tag2_tv, "field 'mVrTv'", TextView.class);
    target.mBusTv = Utils.findRequiredViewAsType(source, R.id.tag3_tv, "field 'mBusTv'", TextView.class);
    target.mMetroTv = Utils.findRequiredViewAsType(source, R.id.tag4_tv, "field 'mMetroTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailPolicyFragment target = this.target;
    // Copying target to a local and nulling the field first makes a second call throw at once
    // instead of clearing an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUltraViewPager = null;
    target.tvDetailVr = null;
    target.tvDetailName = null;
    target.tvDetailAddress = null;
    target.tvDetailArea = null;
    target.tvDetailNum = null;
    target.tvDetailInfo = null;
    target.mDetailTv = null;
    target.mAddressTv = null;
    target.mGuideTv = null;
    target.mMapView = null;
    target.mRootLl = null;
    target.mTitleRl = null;
    target.mTitleTv = null;
    target.mLeftImg = null;
    target.mRightImg = null;
    target.mVrTv = null;
    target.mBusTv = null;
    target.mMetroTv = null;

    // Removing the listeners and dropping the view references stops the anonymous listeners, which
    // capture the target, from keeping it reachable through the views.
    viewTvDetailVr.setOnClickListener(null);
    viewTvDetailVr = null;
    viewLeftImg.setOnClickListener(null);
    viewLeftImg = null;
    viewRightImg.setOnClickListener(null);
    viewRightImg = null;
  }
}
