/*
 * Shows one record's details. initView sets the title and asks the presenter to load, and the
 * presenter passes the result back through onUpdateUI, which clears the load status and fills five
 * text views. Because isRegisterLoadStatus returns true, a failed load can be retried, and
 * onRetryLoad repeats the same presenter call. Blank string fields are shown as "无", and the
 * integer status is turned into a label by formatBazt.
 */
package com.zaldenix.rent.biz.zlba;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.zlba.mvp.BaHistoryContract;
import com.zaldenix.rent.biz.zlba.mvp.BaHistoryPresenter;

public class BaHistoryFragment extends BaseFragment<BaHistoryPresenter> implements BaHistoryContract.View {

    /**
     * Static entry point: the caller's activity hosts a new instance, so no arguments are passed
     * in and all shown data comes from the presenter load.
     */
    public static void add(BaseActivity activity) {
        activity.addFragment(new BaHistoryFragment());
    }

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.bazt_tv)
    TextView mBaztTv;
    @BindView(R.id.badz_tv)
    TextView mBadzTv;
    @BindView(R.id.shyj_tv)
    TextView mShyjTv;
    @BindView(R.id.shsj_tv)
    TextView mShsjTv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baxx;
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        // Repeats the load that initView starts, so a retry behaves like opening the screen again.
        mPresenter.onLoad();
    }

    @Override
    protected BaHistoryPresenter initPresenter() {
        return new BaHistoryPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("备案信息");
        mPresenter.onLoad();

    }

    @Override
    public void onUpdateUI(Z039Bean.DataBean data) {
        onLoadSuccess();
        // TextUtils.isEmpty treats null and "" alike, so either one shows "无". badz has no such
        // fallback and is set as received.
        mTitleTv.setText("备案号:  " + (TextUtils.isEmpty(data.bah) ? "无" : data.bah));
        mBaztTv.setText(formatBazt(data.bazt));
        mBadzTv.setText(data.badz);
        mShyjTv.setText(TextUtils.isEmpty(data.shyj) ? "无" : data.shyj);
        mShsjTv.setText(TextUtils.isEmpty(data.shsj) ? "无" : data.shsj);
    }

    /**
     * Maps each listed status code to its label. For example, bazt 3 returns "房源审核中". Codes that
     * are not listed, such as -2 or 6, fall to the default "未知状态".
     */
    private String formatBazt(int bazt) {
        String text;
        switch (bazt) {
            case -5:
                text = "备案信息提交失败";
                break;
            case -4:
                text = "房源审核不通过";
                break;
            case -3:
                text = "房源信息提交失败";
                break;
            case -1:
                text = "备案失败";
                break;
            case 0:
                text = "资料收集";
                break;
            case 1:
                text = "备案成功";
                break;
            case 2:
                text = "已提交(已确认)";
                break;
            case 3:
                text = "房源审核中";
                break;
            case 4:
                text = "房源审核通过";
                break;
            case 5:
                text = "备案审核中";
                break;
            default:
                text = "未知状态";
                break;
        }
        return text;
    }
}
