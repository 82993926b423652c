package com.zaldenix.rent.biz.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zaldenix.rent.R;
import com.zaldenix.rent.widget.ChangeScrollView;
import com.tmall.ultraviewpager.UltraViewPager;

/**
 * Binds HomeTab1Fragment's view fields and click handlers from its inflated layout, and unbind()
 * undoes both. Every lookup is required, so a layout missing any listed id throws during
 * construction instead of leaving a null field.
 */
public class HomeTab1Fragment_ViewBinding implements Unbinder {
  private HomeTab1Fragment target;

  private View policyMoreImgView;

  private View tvInfoMoreView;

  private View htqyLlView;

  private View officeLlView;

  private View policyLlView;

  private View guideLlView;

  private View moreLlView;

  private View businessMoreImgView;

  private View searchLlView;

  private View vrkfLlView;

  private View zcfyImgView;

  private View scfyImgView;

  private View sywyImgView;

  private View moreInfoBtnView;

  private View marketMoreImgView;

  private View moreImgView;

  private View wdwtLlView;

  private View wyczLlView;

  private View gycqImgView;

  /**
   * Field lookups run first, then the clickable views. Each clickable view is kept in a field here
   * because the fragment holds no reference to it, and unbind needs it to detach the listener.
   */
  public HomeTab1Fragment_ViewBinding(final HomeTab1Fragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager1 = Utils.findRequiredViewAsType(source, R.id.view_pager_1, "field 'mViewPager1'", UltraViewPager.class);
    target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager_2, "field 'mViewPager2'", UltraViewPager.class);
    target.mViewPager3 = Utils.findRequiredViewAsType(source, R.id.view_pager_3, "field 'mViewPager3'", ViewPager.class);
    target.mBusinessRecyclerView = Utils.findRequiredViewAsType(source, R.id.business_recyclerView, "field 'mBusinessRecyclerView'", RecyclerView.class);
    target.mPolicyRecyclerView = Utils.findRequiredViewAsType(source, R.id.policy_recyclerView, "field 'mPolicyRecyclerView'", RecyclerView.class);
    target.mMarketRecyclerView = Utils.findRequiredViewAsType(source, R.id.market_recyclerView, "field 'mMarketRecyclerView'", RecyclerView.class);
    target.mTabLayoutInfo = Utils.findRequiredViewAsType(source, R.id.tab_layout_info, "field 'mTabLayoutInfo'", TabLayout.class);
    target.mChangeScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mChangeScrollView'", ChangeScrollView.class);
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'mTitleRl'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // All nineteen clickable views call the single onViewClicked. The tapped view passed as p0 is
    // the only way that method can tell them apart.
    view = Utils.findRequiredView(source, R.id.policy_more_img, "method 'onViewClicked'");
    policyMoreImgView = view;
    // The debouncing listener drops a tap that comes in before an earlier debounced tap has
    // finished being handled, so a fast double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_more, "method 'onViewClicked'");
    tvInfoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.htqy_ll, "method 'onViewClicked'");
    htqyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.office_ll, "method 'onViewClicked'");
    officeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy_ll, "method 'onViewClicked'");
    policyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_ll, "method 'onViewClicked'");
    guideLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_ll, "method 'onViewClicked'");
    moreLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_more_img, "method 'onViewClicked'");
    businessMoreImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_ll, "method 'onViewClicked'");
    searchLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vrkf_ll, "method 'onViewClicked'");
    vrkfLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zcfy_img, "method 'onViewClicked'");
    zcfyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scfy_img, "method 'onViewClicked'");
    scfyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sywy_img, "method 'onViewClicked'");
    sywyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_info_btn, "method 'onViewClicked'");
    moreInfoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.market_more_img, "method 'onViewClicked'");
    marketMoreImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_img, "method 'onViewClicked'");
    moreImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wdwt_ll, "method 'onViewClicked'");
    wdwtLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wycz_ll, "method 'onViewClicked'");
    wyczLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gycq_img, "method 'onViewClicked'");
    gycqImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Single use: after the first call target is null, so a second call throws. Each anonymous
   * listener holds target, so listeners must be removed for the views to stop reaching the
   * fragment.
   */
  @Override
  public void unbind() {
    // A local copy is taken because this.target is cleared before the fragment's fields are
    // nulled.
    HomeTab1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager1 = null;
    target.mViewPager2 = null;
    target.mViewPager3 = null;
    target.mBusinessRecyclerView = null;
    target.mPolicyRecyclerView = null;
    target.mMarketRecyclerView = null;
    target.mTabLayoutInfo = null;
    target.mChangeScrollView = null;
    target.mTitleRl = null;
    target.mTitleTv = null;

    // Each listener is removed before its view reference is dropped. Otherwise a view that
    // outlives this binding could still call into the fragment.
    policyMoreImgView.setOnClickListener(null);
    policyMoreImgView = null;
    tvInfoMoreView.setOnClickListener(null);
    tvInfoMoreView = null;
    htqyLlView.setOnClickListener(null);
    htqyLlView = null;
    officeLlView.setOnClickListener(null);
    officeLlView = null;
    policyLlView.setOnClickListener(null);
    policyLlView = null;
    guideLlView.setOnClickListener(null);
    guideLlView = null;
    moreLlView.setOnClickListener(null);
    moreLlView = null;
    businessMoreImgView.setOnClickListener(null);
    businessMoreImgView = null;
    searchLlView.setOnClickListener(null);
    searchLlView = null;
    vrkfLlView.setOnClickListener(null);
    vrkfLlView = null;
    zcfyImgView.setOnClickListener(null);
    zcfyImgView = null;
    scfyImgView.setOnClickListener(null);
    scfyImgView = null;
    sywyImgView.setOnClickListener(null);
    sywyImgView = null;
    moreInfoBtnView.setOnClickListener(null);
    moreInfoBtnView = null;
    marketMoreImgView.setOnClickListener(null);
    marketMoreImgView = null;
    moreImgView.setOnClickListener(null);
    moreImgView = null;
    wdwtLlView.setOnClickListener(null);
    wdwtLlView = null;
    wyczLlView.setOnClickListener(null);
    wyczLlView = null;
    gycqImgView.setOnClickListener(null);
    gycqImgView = null;
  }
}
