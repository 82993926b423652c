/*
 * Binder for DetailBusinessFragment. The constructor looks up each bound id in the inflated source
 * view, assigns it to the fragment's field, and wires five clickable ids to the fragment's onClick
 * through debouncing listeners. The five click views are kept in super1 to super5 so that unbind
 * can detach their listeners. unbind nulls every bound field and may run only once.
 */
package com.zaldenix.rent.biz.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zaldenix.rent.R;
import com.zaldenix.rent.widget.ChangeScrollView;
import com.tmall.ultraviewpager.UltraViewPager;

public class DetailBusinessFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target is how a repeated unbind is detected.
   */
  private DetailBusinessFragment target;

  /**
   * super1 to super5 hold, in order, the left image, right image, phone_ll, reserve_ll and
   * favorite_ll, and are kept only so unbind can remove their listeners.
   */
  private View super1;

  private View super2;

  private View super3;

  private View super4;

  private View super5;

  public DetailBusinessFragment_ViewBinding(final DetailBusinessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so layout edits must keep these ids with the types named here.
    target.mUltraViewPager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'mUltraViewPager'", UltraViewPager.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.viewLable = Utils.findRequiredViewAsType(source, R.id.view_lable, "field 'viewLable'", LinearLayout.class);
    target.tvLable1 = Utils.findRequiredViewAsType(source, R.id.tv_lable1, "field 'tvLable1'", TextView.class);
    target.tvLable2 = Utils.findRequiredViewAsType(source, R.id.tv_lable2, "field 'tvLable2'", TextView.class);
    target.tvLable3 = Utils.findRequiredViewAsType(source, R.id.tv_lable3, "field 'tvLable3'", TextView.class);
    target.tvAcreage = Utils.findRequiredViewAsType(source, R.id.tv_acreage, "field 'tvAcreage'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'mDetailTv'", TextView.class);
    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'mInfoTv'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mFavoriteImg = Utils.findRequiredViewAsType(source, R.id.favorite_img, "field 'mFavoriteImg'", ImageView.class);
    target.mFavoriteTv = Utils.findRequiredViewAsType(source, R.id.favorite_tv, "field 'mFavoriteTv'", TextView.class);
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'mRootLl'", ChangeScrollView.class);
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'mTitleRl'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // Views that are both fields and click targets are looked up once, cast to their field type,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.left_img, "field 'mLeftImg' and method 'onClick'");
    target.mLeftImg = Utils.castView(view, R.id.left_img, "field 'mLeftImg'", ImageView.class);
    super1 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding the view to the
    // fragment's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_img, "field 'mRightImg' and method 'onClick'");
    target.mRightImg = Utils.castView(view, R.id.right_img, "field 'mRightImg'", ImageView.class);
    super2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // phone_ll, reserve_ll and favorite_ll have no field in the fragment and are bound only as
    // click targets.
    view = Utils.findRequiredView(source, R.id.phone_ll, "method 'onClick'");
    super3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reserve_ll, "method 'onClick'");
    super4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_ll, "method 'onClick'");
    super5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DetailBusinessFragment target = this.target;
    // A second call throws IllegalStateException instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, fragment code that touches the views sees null; the fragment's null
    // checks on mMapView cover this state.
    target.mUltraViewPager = null;
    target.tvName = null;
    target.tvMoney = null;
    target.viewLable = null;
    target.tvLable1 = null;
    target.tvLable2 = null;
    target.tvLable3 = null;
    target.tvAcreage = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.mDetailTv = null;
    target.mInfoTv = null;
    target.mMapView = null;
    target.mFavoriteImg = null;
    target.mFavoriteTv = null;
    target.mRootLl = null;
    target.mTitleRl = null;
    target.mTitleTv = null;
    target.mLeftImg = null;
    target.mRightImg = null;

    // Detaching the listeners drops the click views' references to the fragment.
    super1.setOnClickListener(null);
    super1 = null;
    super2.setOnClickListener(null);
    super2 = null;
    super3.setOnClickListener(null);
    super3 = null;
    super4.setOnClickListener(null);
    super4 = null;
    super5.setOnClickListener(null);
    super5 = null;
  }
}
