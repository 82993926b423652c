/*
 * Shows the state of a room-change request. ChangeRecordPresenter is asked to load data on start
 * and on retry, then calls back onUpdateUI with the request fields, a progress index and a status
 * text, and onShowLh with queue details. onUpdateUI fills the request fields and checks the
 * radio-button pair that matches the progress index. onShowLh reveals the tip, address, agreement
 * and queue sections only when `fwzl` holds non-blank text. The yes/no choice from the AGREEYN
 * picker is kept in mAgreePosition and passed to the presenter's onNext when commit is pressed.
 */
package com.zaldenix.rent.biz.checkout;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.checkout.entity.ChangeBean;
import com.zaldenix.rent.biz.checkout.entity.Z032Bean;
import com.zaldenix.rent.biz.checkout.mvp.ChangeRecordContract;
import com.zaldenix.rent.biz.checkout.mvp.ChangeRecordPresenter;
import com.zaldenix.rent.biz.home.data.ListFilter;
import com.zaldenix.rent.util.DateUtil;
import com.zaldenix.rent.util.L;
import com.zaldenix.rent.util.PickerUtil;

/**
 * 换房记录 Fragment
 */
public class ChangeRecordFragment extends BaseFragment<ChangeRecordPresenter>
        implements ChangeRecordContract.View {
    @BindView(R.id.tv_order_time)
    TextView mOrderTv;
    @BindView(R.id.tv_name)
    TextView mXmTv;
    @BindView(R.id.tv_apply_time)
    TextView mApplyTv;
    @BindView(R.id.tv_reason)
    TextView mReasonTv;
    @BindView(R.id.shzt_tv)
    TextView mShztTv;
    @BindView(R.id.check1)
    RadioButton mRadioButton1;
    @BindView(R.id.check2)
    RadioButton mRadioButton2;
    @BindView(R.id.check3)
    RadioButton mRadioButton3;
    @BindView(R.id.check4)
    RadioButton mRadioButton4;
    @BindView(R.id.check_tv_1)
    RadioButton mDesRadioButton1;
    @BindView(R.id.check_tv_2)
    RadioButton mDesRadioButton2;
    @BindView(R.id.check_tv_3)
    RadioButton mDesRadioButton3;
    @BindView(R.id.check_tv_4)
    RadioButton mDesRadioButton4;
    @BindView(R.id.commit_btn)
    Button mCommitBtn;
    @BindView(R.id.yxxq_tv)
    TextView mYxxqTv;
    @BindView(R.id.lh_ll)
    LinearLayout mlHll;
    @BindView(R.id.tip_tv1)
    TextView mTipTv1;
    @BindView(R.id.tip_tv2)
    TextView mTipTv2;
    @BindView(R.id.number_tv)
    TextView mNumberTv;
    @BindView(R.id.fwzl_tv)
    TextView mFwzlTv;
    @BindView(R.id.fwzl_ll)
    LinearLayout mFwzlLl;
    @BindView(R.id.kfcs_tv)
    TextView mKfcsTv;
    @BindView(R.id.agree_ll)
    LinearLayout mAgreeLl;
    @BindView(R.id.agree_tv)
    TextView mAgreeTv;
    @BindView(R.id.kh_tv)
    TextView mKhTv;

    /**
     * Index chosen in the AGREEYN picker. It stays -1 until the user picks, so onNext receives -1
     * if commit is pressed before any choice is made.
     */
    private int mAgreePosition = -1;

    /**
     * Passes a new instance to the activity's addFragment with no arguments, so all shown data
     * comes from the presenter.
     */
    public static void add(BaseActivity context) {
        context.addFragment(new ChangeRecordFragment());
    }

    @Override
    protected ChangeRecordPresenter initPresenter() {
        return new ChangeRecordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_record;
    }

    @Override
    public void initView() {
        setTitle(R.string.fun_tenant_wdhf);
        // The label buttons get their stage names in order, and setChangeProgress maps progress 0
        // to 3 onto these same four positions.
        mDesRadioButton1.setText("物业审核");
        mDesRadioButton2.setText("财务审核");
        mDesRadioButton3.setText("轮候号生成");
        mDesRadioButton4.setText("换房");
        // onRetryLoad passes the same false argument, so the first load and any reload make the
        // same request to the presenter.
        mPresenter.loadPersonalContract(false);
    }

    /**
     * Returning true puts this page under the base fragment's load-status handling, which is why
     * onUpdateUI calls onLoadSuccess and onRetryLoad reloads.
     */
    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        mPresenter.loadPersonalContract(false);
    }

    @OnClick({R.id.commit_btn, R.id.agree_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agree_tv:
                PickerUtil.showOptionPicker(mActivity,
                        ListFilter.AGREEYN.toArray(new String[0]),
                        (index, name, code, otherKey) -> {
                            // The raw picker index is kept, so the first AGREEYN entry is sent as
                            // 0. This differs from CheckoutFragment, which adds one to its reason
                            // index.
                            mAgreePosition = index;
                            mAgreeTv.setText(name);
                        });
                break;
            case R.id.commit_btn:
                mPresenter.onNext(mAgreePosition);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUpdateUI(ChangeBean.DataBean.ReplacRoomBean replacRoomBean, int changeProgress, String shzt) {
        // Marks loading as finished before any field is filled.
        onLoadSuccess();
        mOrderTv.setText(replacRoomBean.createDate);
        mXmTv.setText(replacRoomBean.xm);
        // `hfsqsj` is turned into a string and formatted by DateUtil.timeStamp2Date as
        // year-month-day text.
        mApplyTv.setText(DateUtil.timeStamp2Date(String.valueOf(replacRoomBean.hfsqsj), "yyyy-MM-dd"));
        // The bounds check stops an out-of-range `hfyy` from throwing on HFYY.get, and in that
        // case the reason view keeps its previous text. For example, if HFYY has four entries,
        // `hfyy` 2 shows the third entry and 4 changes nothing.
        if (replacRoomBean.hfyy >= 0 && replacRoomBean.hfyy < ListFilter.HFYY.size())
            mReasonTv.setText(ListFilter.HFYY.get(replacRoomBean.hfyy));
        mYxxqTv.setText(replacRoomBean.yxxq);
        setChangeProgress(changeProgress, shzt);
    }

    /**
     * 设置换房进度
     *
     * @param position 进度
     */
    private void setChangeProgress(int position, String shzt) {
        // Status text is set first, then at most one stage pair is checked. Any position outside 0
        // to 3 leaves every button as it was, and this method never unchecks anything.
        mShztTv.setText(shzt);
        switch (position) {
            case 0:
                mRadioButton1.setChecked(true);
                mDesRadioButton1.setChecked(true);
                break;
            case 1:
                mRadioButton2.setChecked(true);
                mDesRadioButton2.setChecked(true);
                break;
            case 2:
                mRadioButton3.setChecked(true);
                mDesRadioButton3.setChecked(true);
                break;
            case 3:
                mRadioButton4.setChecked(true);
                mDesRadioButton4.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onShowLh(Z032Bean.DataBean dataBean) {
        // The first test catches null or empty `fwzl` and the second catches whitespace-only text.
        // In either case no section is revealed and the views keep whatever visibility the layout
        // gave them.
        if (!TextUtils.isEmpty(dataBean.fwzl) && !TextUtils.isEmpty(dataBean.fwzl.trim())) {
            mTipTv1.setVisibility(View.VISIBLE);
            mTipTv2.setVisibility(View.VISIBLE);
            // When `sftykf` is exactly "1", the same sections are shown as in the next branch, but
            // the agreement row is labelled as a room-change question instead of a viewing
            // question.
            if ("1".equals(dataBean.sftykf)) {
                mCommitBtn.setVisibility(View.VISIBLE);
                mFwzlLl.setVisibility(View.VISIBLE);
                mFwzlTv.setText(dataBean.fwzl);
                mAgreeLl.setVisibility(View.VISIBLE);
                mKhTv.setText("是否同意换房");
                mlHll.setVisibility(View.VISIBLE);
                // `xqmc` and `lhh` appear on two lines of one view. Because of string
                // concatenation, a null field shows as the text "null".
                mNumberTv.setText(dataBean.xqmc + "\n" + dataBean.lhh);
                // `kfcs` is shown with the count suffix 次 appended.
                mKfcsTv.setText(dataBean.kfcs + "次");
            } else if (!TextUtils.isEmpty(dataBean.fwzl)) {
                mCommitBtn.setVisibility(View.VISIBLE);
                mFwzlLl.setVisibility(View.VISIBLE);
                mFwzlTv.setText(dataBean.fwzl);
                mAgreeLl.setVisibility(View.VISIBLE);
                mKhTv.setText("是否同意看房");
                mlHll.setVisibility(View.VISIBLE);
                mNumberTv.setText(dataBean.xqmc + "\n" + dataBean.lhh);
                mKfcsTv.setText(dataBean.kfcs + "次");
            } else {
                L.d("正在轮候...");
            }
        }
    }
}
