package com.zaldenix.rent.base;

import android.os.Bundle;
import android.util.Log;

import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;

/**
 * 实现fragment的懒加载
 *
 * @param <P>
 */
public abstract class LazyFragment<P extends BaseFragmentPresenter> extends BaseFragment<P> {

    protected boolean isFirstEnter = true;

    private boolean isVisibleBeforeView; // 可见提示早于视图创建，留到onActivityCreated加载

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("LazyFragment", "setUserVisibleHint : " + isVisibleToUser);
        // loadData runs once per instance, on the first visible hint once the view exists;
        // a hint that arrives before the view is created is handled in onActivityCreated.
        if (isVisibleToUser && isFirstEnter && getView() != null) { //在这里进行加载数据操作，就可以实现懒加载了
            loadData();
            isFirstEnter = false;
        }
        isVisibleBeforeView = isVisibleToUser && getView() == null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isVisibleBeforeView && isFirstEnter) {
            loadData();
            isFirstEnter = false;
        }
    }

    protected abstract void loadData(); //实现类中进行简单的数据加载
}
