package com.zaldenix.rent.base;

import android.util.Log;

import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;

/**
 * 实现fragment的懒加载
 *
 * @param <P>
 */
public abstract class LazyFragment<P extends BaseFragmentPresenter> extends BaseFragment<P> {

    protected boolean isFirstEnter = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("LazyFragment", "setUserVisibleHint : " + isVisibleToUser);
        // loadData runs once per instance, on the first visible hint. That can happen before
        // onCreateView.
        if (isVisibleToUser && isFirstEnter) { //在这里进行加载数据操作，就可以实现懒加载了
            loadData();
            isFirstEnter = false;
        }
    }

    protected abstract void loadData(); //实现类中进行简单的数据加载
}
