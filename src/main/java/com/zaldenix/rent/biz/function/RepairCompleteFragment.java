/*
 * A confirmation screen shown after an evaluation, with no presenter. When its view is destroyed,
 * it posts "event_complete" on the default EventBus. RepairEvaluationFragment subscribes to that
 * event and removes itself when it arrives.
 */
package com.zaldenix.rent.biz.function;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;

import org.greenrobot.eventbus.EventBus;

public class RepairCompleteFragment extends BaseFragment {

    public static void add(BaseActivity activity){
        activity.addFragment(new RepairCompleteFragment());
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("评价成功");
    }

    @Override
    public void onDestroyView() {
        // The event is posted before the base teardown runs.
        EventBus.getDefault().post("event_complete");
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repaircomplete;
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        return null;
    }
}
