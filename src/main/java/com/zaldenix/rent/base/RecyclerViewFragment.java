/*
 * Shows the list from createData as a three-column grid in the fragment_recyclerview layout, with
 * no presenter. Taps hand the matching ItemFunction to performItemClickListener, and subclasses
 * supply only the data and the click handling.
 */
package com.zaldenix.rent.base;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.home.adapter.HomeFunctionAdapter2;
import com.zaldenix.rent.biz.home.entity.ItemFunction;

import java.util.List;

public abstract class RecyclerViewFragment extends BaseFragment{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    protected abstract List<ItemFunction> createData();

    protected abstract void performItemClickListener(ItemFunction itemFunction);

    @Override
    public void initView() {
        super.initView();
        List<ItemFunction> data = createData();
        // A null list pops the top page of the host stack instead of building the grid, while an
        // empty list still builds an empty grid.
        if (data == null) {
            //如果创建数据源为空，则关闭Fragment窗体
            removeFragment();
        } else {
            GridLayoutManager mLayoutManager = new GridLayoutManager(mActivity, 3);
            // Example: an item of type 1 returns span 3 and takes a full row, any other returns 1,
            // so three fit per row; positions past the list end count as 1.
            mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 类型为1的条目占满整行
                    return position < data.size() &&
                            data.get(position).getItemType() == 1 ? 3 : 1;
                }
            });
            mRecyclerView.setLayoutManager(mLayoutManager);
            HomeFunctionAdapter2 homeFunctionAdapter2 = new HomeFunctionAdapter2(mActivity, data);
            homeFunctionAdapter2.setOnItemClickListener((view, position, id, parent) ->
                    performItemClickListener(data.get(position)));
            mRecyclerView.setAdapter(homeFunctionAdapter2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        // With a null presenter, getPhone falls back to shared preferences.
        return null;
    }
}
