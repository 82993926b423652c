/*
 * Shows a checkable list of service types passed in by the caller and hands the list back with its
 * check flags when the right button is tapped. add stores the list in the arguments and opens this
 * fragment for a result; initView reads it back and closes at once if it is absent. Taps flip
 * isChecked on the list items themselves, and the finish button returns that same list under
 * "total" with result code 2.
 */
package com.zaldenix.rent.biz.zyfw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.zyfw.adapter.ServiceTypeAdapter;
import com.zaldenix.rent.biz.zyfw.entity.ServiceType;

import java.util.ArrayList;
import java.util.List;

//服务类型
public class ServiceTypeFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public static void add(BaseActivity activity, int code, ArrayList<ServiceType> allTypes) {
        ServiceTypeFragment fragment = new ServiceTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("total", allTypes);
        fragment.setArguments(bundle);
        activity.addFragmentForResult(fragment, code);
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void initView() {
        super.initView();

        Bundle bundle = getArguments();
        // Without arguments or the "total" list there is nothing to show, so the fragment closes
        // rather than rendering an empty screen.
        if (bundle == null) {
            removeFragment();
            return;
        }

        ArrayList<ServiceType> allTypes = bundle.getParcelableArrayList("total");
        if (allTypes == null) {
            removeFragment();
            return;
        }

        setTitle("服务类型");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
        tvRight.setOnClickListener(v -> performRemove(allTypes));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is given allTypes itself, so getData in performClick returns this list and
        // its flag changes reach performRemove.
        ServiceTypeAdapter adapter = new ServiceTypeAdapter(allTypes);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> performClick(baseQuickAdapter, i));
        mRecyclerView.setAdapter(adapter);
    }

    private void performClick(BaseQuickAdapter baseQuickAdapter, int position) {
        List<ServiceType> data = baseQuickAdapter.getData();
        ServiceType type = data.get(position);
        type.isChecked = !type.isChecked;
        // Only the tapped row is redrawn.
        baseQuickAdapter.notifyItemChanged(position);
    }

    private void performRemove(ArrayList<ServiceType> allTypes) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra("total", allTypes);
        // ZyfwFragment reads the "total" extra and does not check this result code.
        setFragmentResult(2, data);
        removeFragment();
    }
}
