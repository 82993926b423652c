/*
 * Keeps a back stack of BaseFragment pages inside one portrait-locked activity, all placed in the
 * R.id.view_base container, with the page below the top hidden. addFragment hides the current top
 * and pushes the new page; removeFragment pops the top, shows the page beneath it, then hands the
 * stored result code and Intent to the popped page's target fragment. Because of that,
 * setFragmentResult has to be called before removeFragment. A back press goes to the top page,
 * whose default sends it to backPressed; that pops while more than one page remains, otherwise it
 * asks for a second press within two seconds before exiting.
 */
package com.zaldenix.rent.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaldenix.rent.App;
import com.zaldenix.rent.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Stack order, with the last element as the visible top; getCurrentFragment, removeFragment
     * and backPressed all read the end of this list. Only the one-argument addFragment (and
     * addFragmentForResult through it) pushes here, so child pages added with the three-argument
     * overload are never tracked.
     */
    protected List<BaseFragment> mFragmentList = new ArrayList<>();//Fragment集合

    private Unbinder binder;//ButterKnife解绑

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in the shared onCreate so every subclass is forced into portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding here means any subclass that sets its layout by resource id gets its ButterKnife
        // fields filled; if this overload is never called, binder stays null and onDestroy skips
        // unbind.
        binder = ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binder != null) {
            binder.unbind();
        }
    }

    /**
     * 添加Fragment到指定父控件中
     *
     * @param parentFragment
     * @param containerViewId
     * @param fragment
     */
    public void addFragment(@NonNull BaseFragment parentFragment, int containerViewId,
                            @NonNull BaseFragment fragment) {
        // Goes through the parent page's child fragment manager and never touches mFragmentList,
        // so back handling and removeFragment do not see this fragment.
        FragmentTransaction transaction = parentFragment.getChildFragmentManager().beginTransaction();
        // Class.toString gives "class " plus the full class name, so two instances of the same
        // class share one tag.
        String tag = fragment.getClass().toString();
        transaction.add(containerViewId, fragment, tag);
        // Does not throw when called after the state has been saved, but the change may then be
        // lost if the activity is restored; the commit also runs later, not immediately.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 在Activity中添加一个新的fragment并显示
     *
     * @param fragment 要添加的fragment
     */
    public void addFragment(@NonNull BaseFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        String tag = fragment.getClass().toString();
        transaction.add(R.id.view_base, fragment, tag);
        int fragmentSize = mFragmentList.size();
        // With an empty stack nothing is hidden; otherwise the old top is hidden in the same
        // transaction and told through onHide.
        if (fragmentSize > 0) {
            BaseFragment baseFragment = mFragmentList.get(fragmentSize - 1);
            transaction.hide(baseFragment);
            baseFragment.onHide();
        }
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
        // The list is updated at once even though the transaction runs later, so
        // getCurrentFragment returns the new page straight away.
        mFragmentList.add(fragment);
    }

    /**
     * 在Activity中添加一个新的fragment并显示，同时指定从哪跳转过来的Fragment
     * 跳转后效果：当前Activity中的fragment栈多了一个新的fragment
     *
     * @param fragment
     * @param requestCode
     */
    public void addFragmentForResult(@NonNull BaseFragment fragment, int requestCode) {
        int fragmentSize = mFragmentList.size();
        if (fragmentSize > 0) {
            BaseFragment baseFragment = mFragmentList.get(fragmentSize - 1);
            // The target is the page that was on top before the push; with an empty stack no
            // target is set and removeFragment will deliver no result.
            fragment.setTargetFragment(baseFragment, requestCode);
        }
        addFragment(fragment);
    }

    /**
     * These values are not reset after delivery, so a later pop without a new setFragmentResult
     * hands the same code and Intent again.
     */
    private int mResultCode = Activity.RESULT_CANCELED;
    private Intent mResultData = null;

    /**
     * 为移除后将要显示的Fragment设置回传值，一般在移除当前Fragment前调用
     *
     * @param resultCode 回传的结果码
     * @param resultData 回传数据的Intent
     */
    public final void setFragmentResult(int resultCode, Intent resultData) {
        synchronized (this) {
            mResultCode = resultCode;
            mResultData = resultData;
        }
    }

    /**
     * 移除当前Fragment 并显示下一个 Fragment
     */
    public void removeFragment() {
        int fragmentSize = mFragmentList.size();
        if (fragmentSize > 0) {
            // Example: stack [A, B] where B came from addFragmentForResult(B, 7); this pops B,
            // shows and calls onShow on A, then calls A.onFragmentResult(7, mResultCode,
            // mResultData).
            BaseFragment fragment = mFragmentList.get(fragmentSize - 1);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
            mFragmentList.remove(fragmentSize - 1);
            fragmentSize = mFragmentList.size();
            if (fragmentSize > 0) {
                transaction = getSupportFragmentManager().beginTransaction();
                BaseFragment nextFragment = mFragmentList.get(fragmentSize - 1);
                transaction.show(nextFragment);
                transaction.commitAllowingStateLoss();
                nextFragment.onShow();
            }

            // A target is only set by addFragmentForResult, which always points it at a
            // BaseFragment.
            BaseFragment targetFragment = (BaseFragment) fragment.getTargetFragment();
            if (targetFragment != null) {
                targetFragment.onFragmentResult(fragment.getTargetRequestCode(), mResultCode, mResultData);
            }
        }
    }

    /**
     * Extra iterations past the stack size do nothing because removeFragment checks for an empty
     * list; every pop delivers the same stored result.
     */
    public void removeFragments(int count) {
        for (int i = 0; i < count; i++) {
            removeFragment();
        }
    }

    /**
     * 移除所有Fragment
     */
    public void removeFragmentAll() {
        int fragmentSize = mFragmentList.size();
        if (fragmentSize > 0) {
            // All pages leave in one transaction, and no onShow or onFragmentResult is called for
            // any of them.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int size = 0; size < fragmentSize; size++) {
                transaction.remove(mFragmentList.get(size));
            }
            mFragmentList.clear();
            transaction.commitAllowingStateLoss();
        }

    }

    /**
     * 获取当前页面上显示的fragment
     *
     * @return
     */
    public BaseFragment getCurrentFragment() {
        int fragmentSize = mFragmentList.size();
        if (fragmentSize > 0) {
            return mFragmentList.get(fragmentSize - 1);
        } else {
            return null;
        }
    }

    /**
     * Empty default so subclasses can pass this activity as a click listener and override only
     * when needed.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // The top page decides what back means; with no pages the exit prompt runs directly.
        BaseFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.onBackPressed();
        } else {
            exitApp();
        }
    }

    /**
     * Starting at 0 means the first back press always shows the toast instead of exiting.
     */
    private long exitTime = 0;

    /**
     * Reached from BaseFragment.onBackPressed by default; a single remaining page is not popped
     * but triggers the exit prompt, and each pop reports RESULT_CANCELED with null data to its
     * target.
     */
    public void backPressed() {
        if (mFragmentList.size() > 1) {
            hideInputWindow();
            setFragmentResult(Activity.RESULT_CANCELED, null);
            removeFragment();
        } else {
            exitApp();
        }
    }

    private void exitApp() {
        // Example: a press at time t shows the toast; a press at t+1500 ms finishes and ends the
        // process with System.exit(0); a press at t+2500 ms shows the toast again and restarts the
        // window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            exitTime = System.currentTimeMillis();
            App.showToast(R.string.toast_exit);
        } else {
            finish();
            System.exit(0);
        }
    }

    //隐藏系统键盘
    private void hideInputWindow() {
        // The keyboard is hidden only if some view has focus; afterwards the window is also told
        // not to show it automatically.
        runOnUiThread(() -> {
            //实例化输入法控制类
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm && null != getCurrentFocus()) {
                //隐藏键盘
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                //不再自动弹出软键盘
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        });
    }
}
