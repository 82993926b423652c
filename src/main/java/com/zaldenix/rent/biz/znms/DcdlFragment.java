/*
 * Shows either the lock battery level or the door status on one screen, chosen by the int that
 * add() stores in the arguments. initView reads that int, sets the page title and asks the
 * presenter to load. The presenter answers through onUpdateUI, which fills in owner details from
 * CacheHelper and the value for the chosen mode.
 */
package com.zaldenix.rent.biz.znms;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.znms.entity.DcdlBean;
import com.zaldenix.rent.biz.znms.mvp.DcdlContract;
import com.zaldenix.rent.biz.znms.mvp.DcdlPresenter;
import com.zaldenix.rent.cache.CacheHelper;

/**
 * 电池电量 / 门禁状态
 */
public class DcdlFragment extends BaseFragment<DcdlPresenter> implements DcdlContract.View {

    /**
     * A type of 0 gives battery mode, and any other value gives door-status mode, because initView
     * and onUpdateUI only test for 0.
     */
    public static void add(BaseActivity activity, int type) {
        DcdlFragment fragment = new DcdlFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("total", type);    // 区分不同功能，0：电池电量  1：门禁状态
        fragment.setArguments(bundle);
        activity.addFragment(fragment);
    }

    @BindView(R.id.type_tv)
    TextView mTypeTv;
    @BindView(R.id.dl_tv)
    TextView mDlTv;
    @BindView(R.id.des_tv)
    TextView mDesTv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.id_tv)
    TextView mIdTv;
    @BindView(R.id.address_tv)
    TextView mAddressTv;

    /**
     * Read once in initView and used again by onUpdateUI to pick which value to show.
     */
    private int type;

    @Override
    protected DcdlPresenter initPresenter() {
        return new DcdlPresenter(this);
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        // Without arguments the fragment removes itself instead of loading.
        if (bundle != null) {
            type = bundle.getInt("total", 0);
            if (type == 0) {
                setTitle("电池电量");
            } else {
                setTitle("门禁状态");
                mTypeTv.setText("门禁状态");
            }
            // The low-battery warning stays hidden until onUpdateUI decides to show it.
            mDesTv.setVisibility(View.GONE);
            mPresenter.onLoad();
        } else {
            removeFragment();
        }
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        mPresenter.onLoad();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dcdl;
    }

    @Override
    public void onUpdateUI(DcdlBean.DataBean bean) {
        onLoadSuccess();

        mNameTv.setText(CacheHelper.getCommonName());
        mIdTv.setText(CacheHelper.getCommonCardId());
        mAddressTv.setText(CacheHelper.getCommonAddress());

        if (type == 0) {
            String dl = bean.lockPower + "%";
            mDlTv.setText(dl);
            // Example: a lockPower of 25 shows "25%" along with the warning, while 30 or more
            // hides it.
            if (bean.lockPower < 30) {
                mDesTv.setVisibility(View.VISIBLE);
                mDesTv.setText("电池电量已不多，请及时充");
            } else {
                mDesTv.setVisibility(View.GONE);
            }
        } else {
            // Only the string "0" shows 开; any other value, including null, shows 关.
            String dl = "0".equals(bean.lockStatus) ? "开" : "关";
            mDlTv.setText(dl);
        }
    }
}
