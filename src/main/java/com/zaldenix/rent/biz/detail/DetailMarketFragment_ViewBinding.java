/*
 * Connects a DetailMarketFragment to its inflated layout. The constructor finds each view by id
 * under the given root, stores it in the matching fragment field, and attaches debounced click
 * listeners that all call the fragment's single onClick. The views that carry listeners are also
 * kept in this object's own fields so that unbind can later detach them. unbind must run once,
 * after the constructor, and clears both the fragment's view fields and the listeners. The target
 * field also records whether that has already happened.
 */
package com.zaldenix.rent.biz.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zaldenix.rent.R;
import com.zaldenix.rent.widget.ChangeScrollView;
import com.tmall.ultraviewpager.UltraViewPager;

public class DetailMarketFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is set in the constructor and set to null by unbind, which treats
     * null as meaning the bindings are already cleared.
     */
    private DetailMarketFragment target;

    /**
     * The six views below get click listeners and are held here, apart from the fragment's fields.
     * Three of them have no fragment field at all, and unbind needs every one of them to remove
     * its listener.
     */
    private View vrTvView;
    private View leftImgView;
    private View rightImgView;
    private View favoriteLlView;
    private View phoneLlView;
    private View reserveLlView;

    /**
     * Each lookup is required: a missing id or a view of another type fails here, and the quoted
     * description names the field or method in that error. Lookups run in order, so the fragment's
     * fields are only all set if the constructor returns normally.
     */
    public DetailMarketFragment_ViewBinding(final DetailMarketFragment target, View source) {
        this.target = target;
        target.mUltraViewPager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'mUltraViewPager'", UltraViewPager.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.viewLable = Utils.findRequiredViewAsType(source, R.id.view_lable, "field 'viewLable'", LinearLayout.class);
        target.tvLable1 = Utils.findRequiredViewAsType(source, R.id.tv_lable1, "field 'tvLable1'", TextView.class);
        target.tvLable2 = Utils.findRequiredViewAsType(source, R.id.tv_lable2, "field 'tvLable2'", TextView.class);
        target.tvLable3 = Utils.findRequiredViewAsType(source, R.id.tv_lable3, "field 'tvLable3'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'mDetailTv'", TextView.class);
        target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'mInfoTv'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'mRootLl'", FrameLayout.class);
        target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'mTitleRl'", RelativeLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mWyxxTv = Utils.findRequiredViewAsType(source, R.id.wyxx_tv, "field 'mWyxxTv'", TextView.class);
        target.mHxTv = Utils.findRequiredViewAsType(source, R.id.hx_tv, "field 'mHxTv'", TextView.class);
        target.mJzmjTv = Utils.findRequiredViewAsType(source, R.id.jzmj_tv, "field 'mJzmjTv'", TextView.class);
        target.mLayerTv = Utils.findRequiredViewAsType(source, R.id.layer_tv, "field 'mLayerTv'", TextView.class);
        // Shared holder for views that need both a field and a listener. Each is looked up once,
        // cast for the field, stored for unbind, then wired.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_detail_vr, "field 'mVrTv' and method 'onClick'");
        target.mVrTv = Utils.castView(view, R.id.tv_detail_vr, "field 'mVrTv'", TextView.class);
        vrTvView = view;
        // The debouncing listener drops clicks that arrive right after one it has already handled,
        // so a quick double tap yields one call. Every wired view forwards to the same
        // target.onClick, which has to tell them apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mChangeScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mChangeScrollView'", ChangeScrollView.class);
        target.mRentTv = Utils.findRequiredViewAsType(source, R.id.rent_tv, "field 'mRentTv'", TextView.class);
        target.mCxTv = Utils.findRequiredViewAsType(source, R.id.cx_tv, "field 'mCxTv'", TextView.class);
        target.mZqTv = Utils.findRequiredViewAsType(source, R.id.zq_tv, "field 'mZqTv'", TextView.class);
        target.mKfTv = Utils.findRequiredViewAsType(source, R.id.kf_tv, "field 'mKfTv'", TextView.class);
        target.mJzndTv = Utils.findRequiredViewAsType(source, R.id.jznd_tv, "field 'mJzndTv'", TextView.class);
        target.mXqTv = Utils.findRequiredViewAsType(source, R.id.xq_tv, "field 'mXqTv'", TextView.class);
        target.mWyglfTv = Utils.findRequiredViewAsType(source, R.id.wyglf_tv, "field 'mWyglfTv'", TextView.class);
        target.mFavoriteImg = Utils.findRequiredViewAsType(source, R.id.favorite_img, "field 'mFavoriteImg'", ImageView.class);
        target.mFavoriteTv = Utils.findRequiredViewAsType(source, R.id.favorite_tv, "field 'mFavoriteTv'", TextView.class);
        target.mInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.info_recyclerView, "field 'mInfoRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.left_img, "field 'mLeftImg' and method 'onClick'");
        target.mLeftImg = Utils.castView(view, R.id.left_img, "field 'mLeftImg'", ImageView.class);
        leftImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_img, "field 'mRightImg' and method 'onClick'");
        target.mRightImg = Utils.castView(view, R.id.right_img, "field 'mRightImg'", ImageView.class);
        rightImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the views only get listeners. The fragment has no field for them, so
        // favoriteLlView, phoneLlView and reserveLlView are the only references kept.
        view = Utils.findRequiredView(source, R.id.favorite_ll, "method 'onClick'");
        favoriteLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_ll, "method 'onClick'");
        phoneLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reserve_ll, "method 'onClick'");
        reserveLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and nulled first, so a second unbind call reaches the
        // check and throws instead of clearing twice.
        DetailMarketFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the fragment's view references lets the layout be released while the fragment
        // object itself lives on.
        target.mUltraViewPager = null;
        target.tvName = null;
        target.viewLable = null;
        target.tvLable1 = null;
        target.tvLable2 = null;
        target.tvLable3 = null;
        target.tvAddress = null;
        target.mDetailTv = null;
        target.mInfoTv = null;
        target.mMapView = null;
        target.mRootLl = null;
        target.mTitleRl = null;
        target.mTitleTv = null;
        target.mWyxxTv = null;
        target.mHxTv = null;
        target.mJzmjTv = null;
        target.mLayerTv = null;
        target.mVrTv = null;
        target.mChangeScrollView = null;
        target.mRentTv = null;
        target.mCxTv = null;
        target.mZqTv = null;
        target.mKfTv = null;
        target.mJzndTv = null;
        target.mXqTv = null;
        target.mWyglfTv = null;
        target.mFavoriteImg = null;
        target.mFavoriteTv = null;
        target.mInfoRecyclerView = null;
        target.mLeftImg = null;
        target.mRightImg = null;

        // Each listener captures the fragment, so removing it from the kept view ends that link,
        // and the field is then nulled as well. All six were set in the constructor, so they are
        // non-null on the first unbind.
        vrTvView.setOnClickListener(null);
        vrTvView = null;
        leftImgView.setOnClickListener(null);
        leftImgView = null;
        rightImgView.setOnClickListener(null);
        rightImgView = null;
        favoriteLlView.setOnClickListener(null);
        favoriteLlView = null;
        phoneLlView.setOnClickListener(null);
        phoneLlView = null;
        reserveLlView.setOnClickListener(null);
        reserveLlView = null;
    }
}
