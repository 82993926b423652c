/*
 * Base page for the activity's fragment stack: onCreateView inflates a shared shell holding a
 * toolbar and a content container, puts the subclass layout into that container and binds it. It
 * can optionally wrap that layout with LoadSir, then creates the presenter and runs initToolbar,
 * initView and initData in that order. Every stack operation is forwarded to the host BaseActivity
 * captured in onAttach, so the host must be a BaseActivity. The page also implements the
 * presenter-facing BaseView calls: toasts, the phone lookup, its host and self-removal.
 */
package com.zaldenix.rent.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.zaldenix.rent.App;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.loadstatus.ErrorCallback;
import com.zaldenix.rent.loadstatus.LoadingCallback;
import com.zaldenix.rent.util.L;
import com.zaldenix.rent.util.SharedPreferencesUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import org.greenrobot.eventbus.EventBus;

/**
 * 引入ImmersionFragment实现单个Fragment的状态栏设置
 *
 * @param <P>
 */
public abstract class BaseFragment<P extends BaseFragmentPresenter>
        extends ImmersionFragment implements View.OnClickListener, BaseContract.BaseView {

    /**
     * Set by a cast in onAttach, which throws ClassCastException if the host is not a
     * BaseActivity; every forwarding method below depends on it.
     */
    protected BaseActivity mActivity;//当前Fragment所依附的Activity

    /**
     * Null when initPresenter returns null or getLayoutId returns 0, so getPhone and onDestroyView
     * check it first.
     */
    protected P mPresenter;   //派驻类

    private Unbinder binder;//ButterKnife解绑

    protected View mViewBase;//根布局

    protected View mViewToolbar;//标题栏布局

    protected ViewGroup mViewContainer; //内容布局容器

    protected LoadService mLoadService; //页面加载管理类

    protected LayoutInflater inflater;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        L.i(this.getClass().getSimpleName() + " onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);
        this.inflater = inflater;
        mViewBase = inflater.inflate(R.layout.fragment_base, null);
        // This findViewById is the class's own helper, which searches mViewBase, so it only works
        // after the shell has been inflated.
        mViewToolbar = findViewById(R.id.view_toolbar);
        mViewContainer = findViewById(R.id.view_container);

        // All init hooks run inside onCreateView, before the view is returned, so getView() is
        // still null during initView and initData.
        setContentView(getLayoutId());

        // Registration and unregistration in onDestroyView both check isRegisterEventBus, so an
        // override must return the same value for the whole lifetime.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }

        return mViewBase;
    }

    @Override
    public void onLoadError(String errorMsg) {
        // Does nothing unless isRegisterLoadStatus returned true; an empty message keeps the error
        // layout's own text in desTv.
        if (mLoadService != null) {
            mLoadService.setCallBack(ErrorCallback.class, (context, view) -> {
                if (!TextUtils.isEmpty(errorMsg)) {
                    //更换错误描述文字
                    TextView textView = view.findViewById(R.id.desTv);
                    textView.setText(errorMsg);
                }
            }).showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        L.i(this.getClass().getSimpleName() + "  isVisibleToUser:  " + isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Since fragment 1.3 a page's show/hide also reaches its child pages, and ImmersionFragment
        // turns it into setUserVisibleHint(true) for every page of a pager, not just the one on
        // screen; only pages on the stack pass it on.
        if (getParentFragment() == null) {
            super.onHiddenChanged(hidden);
        }
        L.i(this.getClass().getSimpleName() + "  hidden:  " + hidden);
    }

    /**
     * Called by the activity when this page becomes the top again after a pop; it is not called on
     * the first add or by removeFragmentAll.
     */
    protected void onShow() {
        L.i(this.getClass().getSimpleName() + "onShow");
    }

    /**
     * Called by the activity just before another page is pushed over this one.
     */
    protected void onHide() {
        L.i(this.getClass().getSimpleName() + "onHide");
    }

    /**
     * Searches the whole shell, toolbar included; before onCreateView mViewBase is null and this
     * throws NullPointerException.
     */
    protected <T extends View> T findViewById(int id) {
        return mViewBase.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            // The presenter is cancelled before the view is torn down, while the bound views still
            // exist.
            mPresenter.onCancel();
        }
        super.onDestroyView();
        if (binder != null) {
            binder.unbind();
        }
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void setContentView(int layoutId) {
        // A layout id of 0 skips content, binding, presenter creation and every init hook, leaving
        // the toolbar fields null.
        if (layoutId != 0) {
            View contentView = inflater.inflate(layoutId, null);
            mViewContainer.removeAllViews();
            if (isRegisterLoadStatus()) {
                // The content is wrapped, and the LoadSir layout goes into the container in place
                // of contentView; a retry tap calls onRetryLoad.
                mLoadService = LoadSir.getDefault().register(contentView, (Callback.OnReloadListener) v -> {
                    onRetryLoad();
                });
                //首次默认显示加载页面
                mLoadService.showCallback(LoadingCallback.class);
                mViewContainer.addView(mLoadService.getLoadLayout());
            } else {
                mViewContainer.addView(contentView);
            }
            // Binding is scoped to contentView, so @BindView fields can reach only the subclass
            // layout, not the toolbar views in the shell.
            binder = ButterKnife.bind(this, contentView);

            // The presenter is created before the init hooks so initToolbar, initView and initData
            // can use it.
            mPresenter = initPresenter();

            initToolbar();
            initView();
            initData();
        }
    }

    /**
     * The default only shows the loading state again; subclasses override it to fetch data once
     * more.
     */
    protected void onRetryLoad() {
        if (mLoadService != null) {
            mLoadService.showCallback(LoadingCallback.class);
        }
    }

    protected void onLoadSuccess() {
        if (mLoadService != null) {
            mLoadService.showSuccess();
        }
    }


    /**
     * 表示是否使用 LoadSir 管理页面加载
     *
     * @return true：使用，false：不使用
     */
    protected boolean isRegisterLoadStatus() {
        // With the default false, mLoadService stays null and onRetryLoad, onLoadSuccess and
        // onLoadError do nothing.
        return false;
    }

    //--------------------------------------init作用方法-----------------------------------------------

    /**
     * 设置Fragment 状态栏
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * 基类需要加载的资源布局
     *
     * @return 布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化presenter
     *
     * @return
     */
    protected abstract P initPresenter();

    //初始化标题栏
    protected void initToolbar() {
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        // This goes through the activity's onBackPressed, which asks the current top page, not
        // necessarily this one, to handle back.
        tvLeft.setOnClickListener(v -> mActivity.onBackPressed());

        tvTitle = findViewById(R.id.tv_title);
    }

    protected void setToolbarGone() {
        mViewToolbar.setVisibility(View.GONE);
    }


    /**
     * 初始化布局相关（不包含标题栏）
     */
    public void initView() {

    }

    //------------------------------------------标题栏设置-----------------------------------------
    protected TextView tvLeft, tvTitle, tvRight;

    public void setTitle(@StringRes int resId) {
        setTitle(getText(resId));
    }

    /**
     * 设置标题文字，同时设置Activity的显示标题
     *
     * @param title
     */
    public void setTitle(CharSequence title) {
        // tvTitle is filled in initToolbar, so calling this earlier throws NullPointerException;
        // the host activity's title is updated too.
        tvTitle.setText(title);
        if (mActivity != null) {
            mActivity.setTitle(title);
        }
    }

    public void initData() {
    }

    //---------------------------------------Fragment操作--------------------------------------------
    /**
     * 添加Fragment到指定父控件中
     *
     * @param parentFragment
     * @param containerViewId
     * @param fragment
     */
    public void addFragment(@NonNull BaseFragment parentFragment, int containerViewId,
                            @NonNull BaseFragment fragment) {
        // Like every forwarding method below, this needs mActivity, which is null before onAttach.
        mActivity.addFragment(parentFragment, containerViewId, fragment);
    }

    /**
     * 在Activity中添加一个新的fragment并显示
     *
     * @param fragment 要添加的fragment
     */
    public void addFragment(@NonNull BaseFragment fragment) {
        mActivity.addFragment(fragment);
    }

    /**
     * 在Activity中添加一个新的fragment并显示，同时指定从哪跳转过来的Fragment
     * 跳转后效果：当前Activity中的fragment栈多了一个新的fragment
     *
     * @param fragment
     * @param requestCode
     */
    public void addFragmentForResult(@NonNull BaseFragment fragment, int requestCode) {
        mActivity.addFragmentForResult(fragment, requestCode);
    }

    /**
     * 为移除后将要显示的Fragment设置回传值，一般在移除当前Fragment前调用
     *
     * @param resultCode 回传的结果码
     * @param resultData 回传数据的Intent
     */
    public final void setFragmentResult(int resultCode, Intent resultData) {
        mActivity.setFragmentResult(resultCode, resultData);
    }

    /**
     * 移除当前Fragment 并显示下一个 Fragment
     */
    public void removeFragment() {
        mActivity.removeFragment();
    }

    public void removeFragments(int count) {
        mActivity.removeFragments(count);
    }

    /**
     * 移除所有Fragment
     */
    public void removeFragmentAll() {
        mActivity.removeFragmentAll();
    }

    /**
     * 处理其他Fragment返回的结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param resultData  数据
     */
    public void onFragmentResult(int requestCode, int resultCode, Intent resultData) {
        // The default only logs; a page that starts another with addFragmentForResult overrides
        // this to read the result.
        L.i(getClass().getSimpleName()+"--onFragmentResult--requestCode==" + requestCode
                + ", resultCode==" + resultCode + ", resultData==" + resultData);
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    public void onBackPressed() {
        // Pops this page with RESULT_CANCELED, or starts the exit prompt when it is the last one;
        // subclasses override it to intercept back.
        mActivity.backPressed();
    }

    @Override
    public String getPhone() {
        if (mPresenter != null) {
            return mPresenter.getPhone();
        } else {
            // Without a presenter, the phone is read from shared preferences under "key_phone",
            // with "" when absent.
            return (String) SharedPreferencesUtils.getParam(mActivity, "key_phone", "");
        }
    }

    @Override
    public void showToast(@NonNull CharSequence resId) {
        App.showToast(resId);
    }

    @Override
    public void showToast(@StringRes int resId) {
        App.showToast(resId);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    @Override
    public void onRemoveCurrent() {
        removeFragment();
    }

    @Override
    public Context getApp() {
        // Returns the fragment's context, which is null while the fragment is not attached.
        return getContext();
    }

}
