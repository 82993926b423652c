/*
 * A list screen of housing records for one id, filtered by floor and room number. add stores a
 * position and an id as arguments; initView reads them and starts the first refresh, and each
 * press of the query button that passes onVerify refreshes again. onVerify captures the trimmed
 * field text into floor and roomNumber, which onLoadData passes with the id to DetailInfoPresenter
 * along with the list url.
 */
package com.zaldenix.rent.biz.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.base.BaseListFragment;
import com.zaldenix.rent.biz.detail.adapter.DetailPolicyInfoAdapter;
import com.zaldenix.rent.biz.detail.mvp.DetailInfoContract;
import com.zaldenix.rent.biz.detail.mvp.DetailInfoPresenter;

/**
 * 房源信息
 */

public class DetailPolicyInfoFragment extends BaseListFragment<DetailPolicyInfoAdapter, DetailInfoPresenter> implements DetailInfoContract.View {

    public static final String KEY_POSITION = "KEY_POSITION";
    public static final String KEY_ID = "KEY_ID";

    public static void add(BaseActivity activity, int position, String id){

        BaseFragment<DetailInfoPresenter> fragment = new DetailPolicyInfoFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION, position);
        bundle.putString(KEY_ID, id);

        fragment.setArguments(bundle);

        activity.addFragment(fragment);
    }

    @Override
    protected DetailInfoPresenter initPresenter() {
        return new DetailInfoPresenter(this);
    }

    @BindView(R.id.et_floor)
    EditText etFloor;
    @BindView(R.id.et_roomnumber)
    EditText etRoomNumber;
    @BindView(R.id.btn_info_query)
    Button btnInfoQuery;

    private int position;
    private String id;

    /**
     * These stay null until onVerify first runs, so the load started from initView sends null
     * filters.
     */
    private String floor;
    private String roomNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_policyinfo;
    }

    @Override
    public void initView() {
        setTitle("房源信息");
        // The base setup runs first, before any refresh is started from the arguments.
        super.initView();

        Bundle bundle = getArguments();
        if(bundle != null){
            position = bundle.getInt(KEY_POSITION);
            id = bundle.getString(KEY_ID);

            // An initial load starts only when arguments exist; with none, the list waits for a
            // query.
            mRecyclerView.setRefreshing();
        }
    }

    @OnClick(R.id.btn_info_query)
    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Both conditions must hold. When super.onVerify fails the list is left as it is, though
        // floor and roomNumber have already been updated.
        if(view.getId() == R.id.btn_info_query && onVerify()){
            mRecyclerView.setRefreshing();
        }
    }

    @Override
    public boolean onVerify() {
        // Surrounding spaces are dropped, so an entry of " 3 " is sent as "3".
        floor = etFloor.getText().toString().trim();
        roomNumber = etRoomNumber.getText().toString().trim();
        return super.onVerify();
    }

    @Override
    protected DetailPolicyInfoAdapter initAdapter() {
        return new DetailPolicyInfoAdapter(R.layout.item_detail_policyinfo);
    }

    @Override
    protected String getListUrl() {
        return "zjzl/app/fyxxSearch";
    }

    @Override
    protected View initHeaderView() {
        return null;
    }

    @Override
    protected void onItemClickListener(DetailPolicyInfoAdapter adapter, View view, int position) {

    }

    @Override
    protected void onLoadData(String url, boolean isRefresh) {
        // Sends the base list's url and refresh flag with the id and the last verified floor and
        // room number. Text typed but not yet queried is not used.
        mPresenter.onLoad(url, isRefresh, id, floor, roomNumber);
    }
}
