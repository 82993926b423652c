/*
 * Lists the user's contracts in one of two modes chosen by the "type" argument. Type 1 shows a
 * fixed title with no filter; any other value, or no arguments at all, shows a filter button in
 * the title bar. The presenter loads with mType and returns the rows through onUpdateUI, and
 * tapping a row that has a file path opens it in PDFFragment. Picking a filter calls onRefresh
 * with the chosen option index, while a retry resets the button label and reloads with mType.
 */
package com.zaldenix.rent.biz.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.common.PDFFragment;
import com.zaldenix.rent.biz.home.data.ListFilter;
import com.zaldenix.rent.biz.home.entity.MyContractBean;
import com.zaldenix.rent.biz.my.adapter.ContractAdapter;
import com.zaldenix.rent.biz.my.mvp.ContractListContact;
import com.zaldenix.rent.biz.my.mvp.ContractListPresenter;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.PickerUtil;

import java.util.List;

public class ContractListFragment extends BaseFragment<ContractListPresenter> implements ContractListContact.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Holds 1 only when the "type" argument is 1, otherwise 0, and is passed to every onLoad call.
     */
    private int mType;

    /**
     * ContractFragment uses this as its second tab; it has no arguments, so it opens in the
     * filterable mode.
     */
    public static ContractListFragment newInstance(){
        return new ContractListFragment();
    }

    public static void add(BaseActivity activity){
        activity.addFragment(new ContractListFragment());
    }

    public static void add(BaseActivity activity, int type){
        ContractListFragment contractListFragment = new ContractListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        contractListFragment.setArguments(bundle);

        activity.addFragment(contractListFragment);
    }

    @Override
    protected ContractListPresenter initPresenter() {
        return new ContractListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_margin10;
    }

    @Override
    public void initView() {
        super.initView();
        Bundle arguments = getArguments();
        // getInt returns 0 when the key is absent, so a bundle without "type" also takes the else
        // branch.
        if (arguments!=null && arguments.getInt("type")==1){
            setTitle(R.string.fun_tenant_dkwj);
            mType = 1;
        }else {
            setTitle(R.string.fun_tenant_contract_mine);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("筛选");
            tvRight.setOnClickListener(v -> {
                PickerUtil.showOptionPicker(mActivity,
                        ListFilter.ZTWJ.toArray(new String[0]),
                        (position, text, index, extra) -> {
                    // position is the picked index in ListFilter.ZTWJ and goes straight to the
                    // presenter; picking the third option, for example, refreshes with 2.
                    mPresenter.onRefresh(position);
                    tvRight.setText(text);
                });
            });
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mPresenter.onLoad(mType);
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        // The label returns to its default because the reload below uses mType, not the last
        // picked filter.
        tvRight.setText("筛选");
        mPresenter.onLoad(mType);
    }

    @Override
    public void onUpdateUI(List<MyContractBean.DataBean> dataBeanList){
        onLoadSuccess();
        ContractAdapter contractAdapter = new ContractAdapter(dataBeanList);
        contractAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyContractBean.DataBean dataBean = dataBeanList.get(position);
            String filePath = dataBean.filePath;
            // Tapping a row with an empty file path does nothing.
            if (!TextUtils.isEmpty(filePath)){
                PDFFragment.add(mActivity, BuildUtils.getPDFUrl(filePath), BuildUtils.getPDFFileName(filePath), true, dataBean.title);
            }
        });
        mRecyclerView.setAdapter(contractAdapter);
    }
}
