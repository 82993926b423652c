/*
 * Result screen for several steps, driven by an integer type passed under "total". The steps
 * include signing, bank cards, payments, accounts, check-out and room change. initView maps the
 * type to a title and either an immediate success text or a presenter request. The request's
 * outcome comes back through the view callbacks (onUpdateUI, the bank and status callbacks,
 * enterSSQChange), and onRetryLoad repeats the same request. Destroying the view posts bus events
 * for some types, and the two buttons decide which screens close and what opens next.
 */
package com.zaldenix.rent.biz.sign;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.pay.BzjPayFragment;
import com.zaldenix.rent.biz.pay.RentBuckleFragment;
import com.zaldenix.rent.biz.pay.entity.BankCard;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.biz.sign.entity.PydkBean;
import com.zaldenix.rent.biz.sign.mvp.SignCompleteContract;
import com.zaldenix.rent.biz.sign.mvp.SignCompletePresenter;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.global.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 签约完毕
 */
public class SignCompleteFragment extends BaseFragment<SignCompletePresenter> implements SignCompleteContract.View {
    @BindView(R.id.des_tv)
    TextView mDesTv;
    @BindView(R.id.icon_img)
    ImageView mIconImg;
    @BindView(R.id.ruzhu_btn)
    Button mRuZhuBtn;
    /**
     * Type from the "total" argument. Only initView sets it, and onRetryLoad, onUpdateUI,
     * onDestroyView and the click handler read it again.
     */
    private int mType;

    public static void add(BaseActivity activity, int type) {
        BaseFragment fragment = new SignCompleteFragment();
        Bundle args = new Bundle();
        args.putInt("total",type);
        fragment.setArguments(args);
        activity.addFragment(fragment);
    }

    /**
     * The bank card and pydk data are stored only when non-null, so later reads return null for
     * any omitted one. Types 2 and 17 need the card, while the pydk data may be absent.
     */
    public static void add(BaseActivity activity, int type, BankCard bankCard, PydkBean.DataBean pydkData) {
        BaseFragment fragment = new SignCompleteFragment();
        Bundle args = new Bundle();
        args.putInt("total",type);
        if (bankCard != null) {
            args.putParcelable("bankCard", bankCard);
        }
        if (pydkData != null) {
            args.putParcelable("pydkData", pydkData);
        }
        fragment.setArguments(args);
        activity.addFragment(fragment);
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    protected SignCompletePresenter initPresenter() {
        return new SignCompletePresenter(this);
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        // Retry repeats the request of the type that opened this screen.
        Bundle bundle = getArguments();
        // Types 2 and 17 read the card again, and with no card they show the error state instead
        // of sending a request. Without arguments those types fall through the chain. Any type
        // without its own branch ends at lockContract.
        if ((2 == mType || 17 == mType) && bundle != null) {
            BankCard bankCard = bundle.getParcelable("bankCard");
            if (bankCard == null) {
                onLoadError(2 == mType ? "添加银行卡出错" : "修改银行卡出错");
            } else if (2 == mType) {
                PydkBean.DataBean pydkData = bundle.getParcelable("pydkData");
                // pydkData may be null here, as it may in initView.
                mPresenter.addBankCard(bankCard, pydkData);
            } else {
                mPresenter.editBankCard(bankCard);
            }
        } else if (20 == mType) {
            mPresenter.updateCheckOutStatus();
        } else if (24 == mType) {
            mPresenter.onAgreeChange();
        } else if (25 == mType) {
            mPresenter.onUpdateChangeStatus();
        } else {
            mPresenter.lockContract();
        }
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt("total", 0);
            BankCard bankCard = bundle.getParcelable("bankCard");
            PydkBean.DataBean pydkData = bundle.getParcelable("pydkData");
            // Types 0, 2, 17, 20, 24 and 25 start a presenter request and leave the load status to
            // a callback or to onLoadError. Every other type shows success at once with fixed
            // text. Any unlisted type, such as 1, gets the procedure title.
            if (mType == 0) {
                setTitle("合同签约");
                mPresenter.lockContract();
            } else if (2 == mType) {
                setTitle(R.string.fun_tenant_hkbl);
                if (bankCard != null) {
                    mPresenter.addBankCard(bankCard, pydkData);
                } else {
                    onLoadError("添加银行卡出错");
                }
            } else if (7 == mType) {
                onLoadSuccess();
                setTitle("充值");
                mDesTv.setText("充值成功");
            } else if (8 == mType) {
                onLoadSuccess();
                setTitle("提现");
                mDesTv.setText("提现成功");
            } else if (13 == mType) {
                onLoadSuccess();
                setTitle("开户");
                mDesTv.setText("您的E账户已冻结,请到柜面进行解冻操作");
            } else if (14 == mType) {
                onLoadSuccess();
                setTitle("开户");
                mDesTv.setText("开户成功");
            } else if (15 == mType) {
                onLoadSuccess();
                setTitle("出入登记");
                mDesTv.setText("出入登记提交成功");
            } else if (16 == mType) {
                onLoadSuccess();
                setTitle("保证金缴纳");
                mDesTv.setText("保证金缴纳成功");
                // The second button is relabelled here, and clicking it for type 16 opens
                // RentBuckleFragment to match.
                mRuZhuBtn.setText(R.string.fun_tenant_hkbl);
            } else if (17 == mType) {
                setTitle(R.string.fun_tenant_edit_bank);
                if (bankCard != null) {
                    mPresenter.editBankCard(bankCard);
                } else {
                    onLoadError("修改银行卡出错");
                }
            } else if (20 == mType) {
                setTitle(R.string.fun_tenant_tfjl);
                mPresenter.updateCheckOutStatus();
            } else if (21 == mType) {
                onLoadSuccess();
                setTitle(R.string.fun_tenant_tfsq);
                mDesTv.setText("退房申请提交成功");
            } else if (22 == mType) {
                onLoadSuccess();
                setTitle(R.string.fun_tenant_hfsq);
                mDesTv.setText("换房申请提交成功");
            } else if (23 == mType) {
                onLoadSuccess();
                setTitle(R.string.fun_tenant_wdhf);
                mDesTv.setText("提交成功");
            } else if (24 == mType) {
                setTitle(R.string.fun_tenant_wdhf);
                mPresenter.onAgreeChange();
            } else if (25 == mType) {
                setTitle(R.string.fun_tenant_wdhf);
                mPresenter.onUpdateChangeStatus();
            } else if (26 == mType) {
                onLoadSuccess();
                setTitle("租金账单开票");
                mDesTv.setText("开票成功");
            } else if (27 == mType) {
                onLoadSuccess();
                setTitle("保证金账单开票");
                mDesTv.setText("开票成功");
            } else {
                onLoadSuccess();
                setTitle(R.string.fun_tenant_procedure);
                mDesTv.setText("手续办理成功");
            }
        }
    }

    @Override
    public void onUpdateUI() {
        // Reveals the icon and the second button. For type 0, the button's label follows the
        // cached contract's bzdxlx, the same rule the ruzhu click uses to choose the next screen.
        // For example, bzdxlx "1" gives the fun_tenant_hkbl label and RentBuckleFragment, while
        // "2" gives fun_tenant_bzjjn and BzjPayFragment. With no cached contract, the layout's
        // label stays.
        onLoadSuccess();
        mDesTv.setText("签约成功");
        mIconImg.setVisibility(View.VISIBLE);
        mRuZhuBtn.setVisibility(View.VISIBLE);
        if (mType == 0) {
            PersonalContractBean.DataBean dataBean = CacheHelper.getContract();
            if (dataBean != null) {
                if ("0".equals(dataBean.bzdxlx) || "1".equals(dataBean.bzdxlx)) {
                    mRuZhuBtn.setText(R.string.fun_tenant_hkbl);
                } else {
                    mRuZhuBtn.setText(R.string.fun_tenant_bzjjn);
                }
            }
        }
    }

    @Override
    public void onAddBankComplete() {
        onLoadSuccess();
        mDesTv.setText("划扣办理成功");
    }

    @Override
    public void onEditBankComplete() {
        onLoadSuccess();
        mDesTv.setText("修改银行卡成功");
    }

    @Override
    public void onUpdateCheckStatusSuccess() {
        onLoadSuccess();
        mDesTv.setText("您的退房申请已完成");
    }

    @Override
    public void onUpdateChangeStatusSuccess() {
        onLoadSuccess();
        mDesTv.setText("您的换房申请已完成");
    }

    @Override
    public void enterSSQChange(String url) {
        // Clears the load status and closes this screen, then opens the given url as a web page
        // with type 25.
        onLoadSuccess();
        removeFragment();
        WebViewFragment.add(mActivity, url, "换房登记表", 25);
    }

    @Override
    public void onDestroyView() {
        // Events are posted before super.onDestroyView. Types 7 and 8 announce an amount change
        // and type 14 an account creation, each as a MessageEvent. Type 2 posts the bare string
        // "event_complete", the form that SignAndProcessFragment.onMessageEvent(String) receives.
        if (7 == mType || 8 == mType) {
            EventBus.getDefault().post(new MessageEvent("event_amount_change"));
        }

        if (14 == mType) {
            EventBus.getDefault().post(new MessageEvent("event_account_create"));
        }

        if (2 == mType) {
            EventBus.getDefault().post("event_complete");
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_signcomplete;
    }

    @OnClick({R.id.complete_btn, R.id.ruzhu_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.complete_btn:
                // Types 7, 8, 13, 14 and 16 close only this screen, and all other types call
                // removeFragments(1).
                if (7 == mType || 8 == mType || 13 == mType || 14 == mType || 16 == mType) {
                    removeFragment();
                } else {
                    removeFragments(1);
                }
                break;
            case R.id.ruzhu_btn:
                // This screen is removed before the next one is added. Only type 0 and type 16
                // open another screen. For type 0 the screen is chosen by the cached bzdxlx, and
                // nothing opens if the cache is empty. All other types just close.
                removeFragment();
                if (mType == 0) {
                    PersonalContractBean.DataBean dataBean = CacheHelper.getContract();
                    if (dataBean != null) {
                        if ("0".equals(dataBean.bzdxlx) || "1".equals(dataBean.bzdxlx)) {
                            RentBuckleFragment.add(mActivity);
                        } else {
                            BzjPayFragment.add(mActivity);
                        }
                    }
                } else if (16 == mType) {
                    RentBuckleFragment.add(mActivity);
                }
                break;
        }
    }
}
