/*
 * Lists the user's repair requests and routes a tap by status. Records with bxjd 0000, or 0200
 * with type 1, reopen in the repair form for editing. Otherwise, a record with yhpj 0 opens the
 * evaluation screen, and any other record does nothing. The list loads in initView and again on
 * retry, and the screen closes itself on either of two EventBus messages.
 */
package com.zaldenix.rent.biz.function;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.function.adapter.RepairNotesAdapter;
import com.zaldenix.rent.biz.function.entity.RepairNotesBean;
import com.zaldenix.rent.biz.function.mvp.RepairNotesContact;
import com.zaldenix.rent.biz.function.mvp.RepairNotesPresenter;
import com.zaldenix.rent.global.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepairNotesFragment extends BaseFragment<RepairNotesPresenter> implements RepairNotesContact.View {
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  
  public static void add(BaseActivity activity) {
    activity.addFragment(new RepairNotesFragment());
  }
  
  @Override
  protected boolean isRegisterEventBus() {
    return true;
  }
  
  @Override
  protected int getLayoutId() {
    return R.layout.fragment_recyclerview_margin10;
  }
  
  @Override
  protected RepairNotesPresenter initPresenter() {
    return new RepairNotesPresenter(this);
  }
  
  @Override
  protected boolean isRegisterLoadStatus() {
    return true;
  }
  
  @Override
  public void initView() {
    super.initView();
    setTitle("我的报修");
    
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    
    mPresenter.onLoad();
  }
  
  @Override
  protected void onRetryLoad() {
    super.onRetryLoad();
    mPresenter.onLoad();
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent event) {
    // Runs on the main thread; a MessageEvent whose message is repair_commit closes this list.
    if ("repair_commit".equals(event.message)) {
      removeFragment();
    }
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(String message) {
    // Plain String events are handled separately, and only event_complete closes the list.
    if ("event_complete".equals(message)) {
      removeFragment();
    }
  }
  
  @Override
  public void onUpdateUI(List<RepairNotesBean.DataBean> data) {
    onLoadSuccess();

    // A new adapter is built on each load, so a retry replaces the whole list.
    RepairNotesAdapter adapter = new RepairNotesAdapter(data);
    adapter.setOnItemClickListener((adapter1, view, position) -> {
      RepairNotesBean.DataBean dataBean = data.get(position);
      // The conditions are tested in order, so a 0000 record never reaches the evaluation check
      // even when yhpj is 0.
      if ("0000".equals(dataBean.bxjd)) {
        RepairFragment.add(mActivity, dataBean);
      } else if ("0200".equals(dataBean.bxjd) && 1 == dataBean.type) {
        RepairFragment.add(mActivity, dataBean);
      } else if ("0".equals(dataBean.yhpj)) {
        RepairEvaluationFragment.add(mActivity, dataBean.id);
      }
    });
    mRecyclerView.setAdapter(adapter);
  }
}
