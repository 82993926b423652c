/*
 * A two-list screen: a tab list of titles and a list of room entries. add passes an id in the "id"
 * argument; initView gives both lists vertical layouts and asks HomeNumPresenter for the titles.
 * When the titles arrive, a tab click marks that tab alone as selected and asks the presenter for
 * content by its title, which comes back through onUpdateContent.
 */
package com.zaldenix.rent.biz.detail;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.detail.adapter.NumAdapter;
import com.zaldenix.rent.biz.detail.adapter.RoomContentAdapter;
import com.zaldenix.rent.biz.detail.entity.TabTitle;
import com.zaldenix.rent.biz.detail.mvp.HomeNumContract;
import com.zaldenix.rent.biz.detail.mvp.HomeNumPresenter;
import com.zaldenix.rent.biz.home.entity.HomeBean;

import java.util.List;

public class HomeNumFragment extends BaseFragment<HomeNumPresenter> implements HomeNumContract.View {

    public static void add(BaseActivity activity, String id){
        BaseFragment<HomeNumPresenter> fragment = new HomeNumFragment();

        Bundle bundle = new Bundle();
        bundle.putString("id", id);

        fragment.setArguments(bundle);

        activity.addFragment(fragment);
    }

    @Override
    protected HomeNumPresenter initPresenter() {
        return new HomeNumPresenter(this);
    }

    @BindView(R.id.tab_recyclerView)
    RecyclerView mTabRecyclerView;
    @BindView(R.id.content_recyclerView)
    RecyclerView mContentRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homenum;
    }


    @Override
    public void initView() {
        super.initView();
        mTabRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // With no arguments no titles are loaded and both lists stay empty.
        Bundle bundle = getArguments();
        if(bundle != null){
            String id = bundle.getString("id");
            mPresenter.loadTitle(id);
        }
    }

    @Override
    public void onUpdateTitle(final List<TabTitle> tabTitles) {
        // The adapter and the click handler share the tabTitles list, so the status set below is
        // what the adapter shows.
        final NumAdapter numAdapter = new NumAdapter(tabTitles);
        numAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                for(int i = 0; i < tabTitles.size(); i ++){
                    // Exactly one tab ends up selected: a click at position 2 of four tabs gives
                    // false, false, true, false.
                    tabTitles.get(i).status = position == i ? true : false;
                }

                // The whole list is redrawn because both the old and the new selected rows change.
                numAdapter.notifyDataSetChanged();

                mPresenter.loadContent(tabTitles.get(position).title);
            }
        });

        mTabRecyclerView.setAdapter(numAdapter);
    }

    @Override
    public void onUpdateContent(List<HomeBean.DataBean.ListBean> items) {
        // Each result gets a new adapter, which replaces the previous content rather than adding
        // to it.
        RoomContentAdapter roomContentAdapter = new RoomContentAdapter(items);
        mContentRecyclerView.setAdapter(roomContentAdapter);
    }
}
