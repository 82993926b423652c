/*
 * Binds HomeTab1Fragment's view fields and click handling to a view hierarchy, and undoes both on
 * request. The constructor looks up nineteen views by resource id and writes them straight into
 * the fragment's fields. It then finds a second group of views, keeps each one in a field of its
 * own and gives it a listener that forwards taps to the fragment. unbind reverses this work: it
 * clears the fragment's fields, detaches every listener and drops the stored views. The
 * constructor has to finish before unbind is called, and unbind succeeds only once per instance.
 */
package com.zaldenix.rent.biz.home;

import android.view.View;
import android.widget.LinearLayout;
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
 * Callers see only the Unbinder interface, so releasing the bindings takes one call to unbind.
 * Everything that call has to undo is recorded in the fields below.
 */
public class HomeTab1Fragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment that receives the bindings. unbind sets it to null and treats that null
   * as the sign that the bindings are already cleared, so this object no longer keeps the fragment
   * reachable.
   */
  private HomeTab1Fragment target;

  /**
   * Each clickable view is kept in a field like this only so unbind can later remove the listener
   * installed on it. The fragment has no field of its own for any of these views.
   */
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

  private View gycqImgView;

  private View wyzfLlView;

  private View gzfImgView;

  private View djzdLlView;

  private View rzblLlView;

  private View sfzdLlView;

  private View htqyL2View;

  private View zjjnLlView;

  private View wdhtLlView;

  private View htcxLlView;

  private View tzwjLlView;

  private View marketHousesMoreView;

  private View publicHousesMoreView;

  private View moreL3View;

  private View ccfyLlView;

  private View gzfLlView;

  private View gycqLlView;

  /**
   * source is the root view that is searched. Every lookup is required, so if the layout lacks one
   * of these ids, or holds one under an incompatible widget type, the constructor throws
   * IllegalStateException with the given description string. Fields assigned before that point
   * stay set on target. target is final because every anonymous listener captures it.
   */
  public HomeTab1Fragment_ViewBinding(final HomeTab1Fragment target, View source) {
    // Stored before any lookup so unbind can reach the fragment later. The listeners use the
    // captured parameter instead, so nulling this field does not affect them.
    this.target = target;

    // Scratch reference reused for each lookup. Every result is copied into its own field right
    // away, so overwriting it for the next id loses nothing.
    View view;
    // findRequiredViewAsType both finds and casts the view, and its last argument picks the class
    // that is checked. For example, view_pager_1 and view_pager_2 must be UltraViewPager
    // instances, while view_pager_3 only needs to be a ViewPager.
    target.mViewPager1 = Utils.findRequiredViewAsType(source, R.id.view_pager_1, "field 'mViewPager1'", UltraViewPager.class);
    target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager_2, "field 'mViewPager2'", UltraViewPager.class);
    target.mViewPager3 = Utils.findRequiredViewAsType(source, R.id.view_pager_3, "field 'mViewPager3'", ViewPager.class);
    target.mBusinessRecyclerView = Utils.findRequiredViewAsType(source, R.id.business_recyclerView, "field 'mBusinessRecyclerView'", RecyclerView.class);
    target.mPolicyRecyclerView = Utils.findRequiredViewAsType(source, R.id.policy_recyclerView, "field 'mPolicyRecyclerView'", RecyclerView.class);
    target.mMarketRecyclerView = Utils.findRequiredViewAsType(source, R.id.market_recyclerView, "field 'mMarketRecyclerView'", RecyclerView.class);
    // The tab layout and the custom scroll view are bound the same way: a missing id or a widget
    // of another type fails the whole binding.
    target.mTabLayoutInfo = Utils.findRequiredViewAsType(source, R.id.tab_layout_info, "field 'mTabLayoutInfo'", TabLayout.class);
    target.mChangeScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mChangeScrollView'", ChangeScrollView.class);
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'mTitleRl'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mCcfyBodyLL = Utils.findRequiredViewAsType(source, R.id.ccfy_body_ll, "field 'mCcfyBodyLL'", LinearLayout.class);
    target.mGzfBodyLL = Utils.findRequiredViewAsType(source, R.id.gzf_body_ll, "field 'mGzfBodyLL'", LinearLayout.class);
    target.mGycqBodyLL = Utils.findRequiredViewAsType(source, R.id.gycq_body_ll, "field 'mGycqBodyLL'", LinearLayout.class);
    // These three dividers are bound as plain View with no cast, so any widget type under these
    // ids is accepted.
    target.mCcfyLine = Utils.findRequiredView(source, R.id.ccfy_line, "field 'mCcfyLine'");
    target.mGzfLine = Utils.findRequiredView(source, R.id.gzf_line, "field 'mGzfLine'");
    target.mGycqLine = Utils.findRequiredView(source, R.id.gycq_line, "field 'mGycqLine'");
    // The three text views close the field group. Their ccfy, gzf and gycq prefixes repeat in the
    // body layouts and lines above and in the last three clickable ids below.
    target.mCcfyTv = Utils.findRequiredViewAsType(source, R.id.ccfy_tv, "field 'mCcfyTv'", TextView.class);
    target.mGzfTv = Utils.findRequiredViewAsType(source, R.id.gzf_tv, "field 'mGzfTv'", TextView.class);
    target.mGycqTv = Utils.findRequiredViewAsType(source, R.id.gycq_tv, "field 'mGycqTv'", TextView.class);
    // All thirty-two clickable views call the single onViewClicked. The tapped view passed as p0 is
    // the only way that method can tell them apart.
    view = Utils.findRequiredView(source, R.id.policy_more_img, "method 'onViewClicked'");
    // Stored so unbind can detach this listener. The same three steps of finding, storing and
    // attaching repeat for every clickable id that follows.
    policyMoreImgView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances. After
    // any tap, further taps on any of these views are dropped until a task posted to the main
    // thread turns the flag back on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the view instance itself, not its id, so the handler gets exactly the object
        // found here.
        target.onViewClicked(p0);
      }
    });
    // The description string names the method, not a field, so a missing tv_info_more reports the
    // click binding as the one that failed.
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
    // Like policy_more_img above and market_more_img further down, this image is a separate id
    // with its own listener, even though all three reach the same handler.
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
    // more_info_btn is found as a plain View like every clickable here, so the layout may use any
    // widget type for it.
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
    view = Utils.findRequiredView(source, R.id.gycq_img, "method 'onViewClicked'");
    gycqImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wyzf_ll, "method 'onViewClicked'");
    wyzfLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gzf_img, "method 'onViewClicked'");
    gzfImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.djzd_ll, "method 'onViewClicked'");
    djzdLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rzbl_ll, "method 'onViewClicked'");
    rzblLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sfzd_ll, "method 'onViewClicked'");
    sfzdLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // htqy_l2 is a different id from htqy_ll near the top. Each gets its own field and listener,
    // and since both reach the same handler, onViewClicked has to test for each id separately.
    view = Utils.findRequiredView(source, R.id.htqy_l2, "method 'onViewClicked'");
    htqyL2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zjjn_ll, "method 'onViewClicked'");
    zjjnLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wdht_ll, "method 'onViewClicked'");
    wdhtLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.htcx_ll, "method 'onViewClicked'");
    htcxLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tzwj_ll, "method 'onViewClicked'");
    tzwjLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two ids are camel-cased while the rest use underscores, so they have to be matched
    // exactly as written in the layout.
    view = Utils.findRequiredView(source, R.id.marketHousesMore, "method 'onViewClicked'");
    marketHousesMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publicHousesMore, "method 'onViewClicked'");
    publicHousesMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_l3, "method 'onViewClicked'");
    moreL3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are the last three clickable ids, sharing prefixes with the body layouts, lines and
    // text views bound above. What a tap on them changes is decided entirely inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.ccfy_ll, "method 'onViewClicked'");
    ccfyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gzf_ll, "method 'onViewClicked'");
    gzfLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gycq_ll, "method 'onViewClicked'");
    gycqLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Works in the reverse direction from the constructor: first the target reference, then the
   * fragment's fields, then each stored view's listener and reference.
   */
  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared first while the fragment's fields are still
    // reachable through the local.
    HomeTab1Fragment target = this.target;
    // A second call finds the null left by the first call and throws, so each instance can be
    // unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any fragment code that touches one of these nineteen fields gets null and
    // must check for it.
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
    target.mCcfyBodyLL = null;
    target.mGzfBodyLL = null;
    target.mGycqBodyLL = null;
    target.mCcfyLine = null;
    target.mGzfLine = null;
    target.mGycqLine = null;
    target.mCcfyTv = null;
    target.mGzfTv = null;
    target.mGycqTv = null;

    // Removing the listener drops the view's link to the anonymous listener, which holds the
    // captured fragment. After that the views no longer keep the fragment alive, and the stored
    // view reference is released too.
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
    gycqImgView.setOnClickListener(null);
    gycqImgView = null;
    wyzfLlView.setOnClickListener(null);
    wyzfLlView = null;
    gzfImgView.setOnClickListener(null);
    gzfImgView = null;
    djzdLlView.setOnClickListener(null);
    djzdLlView = null;
    rzblLlView.setOnClickListener(null);
    rzblLlView = null;
    sfzdLlView.setOnClickListener(null);
    sfzdLlView = null;
    htqyL2View.setOnClickListener(null);
    htqyL2View = null;
    zjjnLlView.setOnClickListener(null);
    zjjnLlView = null;
    wdhtLlView.setOnClickListener(null);
    wdhtLlView = null;
    htcxLlView.setOnClickListener(null);
    htcxLlView = null;
    tzwjLlView.setOnClickListener(null);
    tzwjLlView = null;
    marketHousesMoreView.setOnClickListener(null);
    marketHousesMoreView = null;
    publicHousesMoreView.setOnClickListener(null);
    publicHousesMoreView = null;
    moreL3View.setOnClickListener(null);
    moreL3View = null;
    ccfyLlView.setOnClickListener(null);
    ccfyLlView = null;
    gzfLlView.setOnClickListener(null);
    gzfLlView = null;
    // This is the last of the thirty-two pairs. A clickable id added to the constructor needs a
    // matching pair here, or its listener stays attached after unbind.
    gycqLlView.setOnClickListener(null);
    gycqLlView = null;
  }
}
