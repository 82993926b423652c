package com.zaldenix.rent.biz.home;

import com.zaldenix.rent.base.LazyFragment;
import com.zaldenix.rent.biz.home.mvp.HomeTab6Contract;
import com.zaldenix.rent.biz.home.mvp.HomeTab6Presenter;

/**
 * Wires HomeTab6Presenter to this view. It reports layout id 0, and its loadData does nothing.
 */
public class HomeTab6Fragment extends LazyFragment<HomeTab6Presenter> implements HomeTab6Contract.View
{



    @Override
    protected HomeTab6Presenter initPresenter() {
        return new HomeTab6Presenter(this);
    }


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void loadData() {

    }
}
