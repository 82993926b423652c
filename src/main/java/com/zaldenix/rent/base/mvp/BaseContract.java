/*
 * Declares the callback pair that links a screen and its presenter: the view side offers toasts,
 * its hosting activity, a phone value and error display, and the presenter side receives each
 * request outcome together with the URL that produced it.
 */
package com.zaldenix.rent.base.mvp;

import android.content.Context;

import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.entity.BaseBean;

public abstract class BaseContract {
    public interface BaseView {
        void showToast(int resId);

        void showToast(CharSequence text);

        BaseActivity getBaseActivity();

        /**
         * 移除当前Fragment
         */
        void onRemoveCurrent();

        /**
         * 获取电话号码
         */
        String getPhone();

        /**
         * 加载报错
         */
        void onLoadError(String msg);

        /**
         * 获取 Context 对象
         */
        Context getApp();
    }

    public interface BasePresenter {
        void onSuccess(String url, BaseBean data);

        void onError(String url, String msg);

        /**
         * Empty defaults, so a presenter overrides this and onEmpty only when it handles those
         * outcomes.
         */
        default void onDataError(String url, String msg) {

        }

        default void onEmpty(String url, String msg) {

        }

        void onCancel();

        /**
         * 获取电话号码
         */
        String getPhone();

        /**
         * 读取SharedPreferences 键值
         */
        String getSharedPreferences(String key);

        /**
         * 获取 Context 对象
         */
        Context getApp();
    }
}
