/*
 * Declares a LazyFragment driven by HomeTab6Presenter, with ButterKnife fields for a city label, a
 * search box and icon, and three ButtonFilter controls for area, money and type.
 */
package com.zaldenix.rent.biz.home;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.LazyFragment;
import com.zaldenix.rent.biz.home.mvp.HomeTab6Contract;
import com.zaldenix.rent.biz.home.mvp.HomeTab6Presenter;
import com.zaldenix.rent.widget.ButtonFilter;

public class HomeTab6Fragment extends LazyFragment<HomeTab6Presenter> implements HomeTab6Contract.View
{
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.btn_filter_area)
    ButtonFilter btnFilterArea;
    @BindView(R.id.btn_filter_money)
    ButtonFilter btnFilterMoney;
    @BindView(R.id.btn_filter_type)
    ButtonFilter btnFilterType;

    /**
     * Passes the fragment itself to the presenter as its HomeTab6Contract.View, so the presenter
     * can call back into it.
     */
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
