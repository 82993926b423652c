/*
 * Gate before contract signing: the user must type or paste a fixed risk statement before the
 * contract URL opens in a web view. The URL arrives in the arguments under the key "total" and is
 * read in initView. The copy action fills in the statement, and the confirm button checks it.
 */
package com.zaldenix.rent.biz.sign;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.web.WebViewFragment;

public class ConfirmFragment extends BaseFragment {
    @BindView(R.id.des_tv)
    TextView mDestv;
    @BindView(R.id.content_edit)
    EditText mContentEdit;
    private String mUrl;

    /**
     * The url may be empty; in that case verifyContent closes the screen without checking the
     * text.
     */
    public static void add(BaseActivity activity,String url) {
        ConfirmFragment fragment = new ConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putString("total",url);
        fragment.setArguments(bundle);
        activity.addFragment(fragment);
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("合同签约");
        Bundle arguments = getArguments();
        if(arguments!=null){
            mUrl = arguments.getString("total");
        }
        mDestv.setText(Html.fromHtml("请完整输入以下风险提示声明：<font color = '#FF4500'>本人合同已阅知，确认无误，愿意承担一切风险</font>"));
    }


    @Override
    protected BaseFragmentPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_confirmsign;
    }

    @OnClick({R.id.copy_tv, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy_tv:
                // This text must stay identical to the statement shown and the one checked in
                // verifyContent; the cursor is placed at its end.
                mContentEdit.setText("本人合同已阅知，确认无误，愿意承担一切风险");
                mContentEdit.setSelection(mContentEdit.getText().toString().trim().length());
                break;
            case R.id.confirm_btn:
                //检测合同内容
                verifyContent();
                break;
        }
    }

    private void verifyContent() {
        // With no URL there is nothing to open, so the screen just closes.
        if(TextUtils.isEmpty(mUrl)){
            removeFragment();
            return;
        }
        String content = mContentEdit.getText().toString().trim();
        // The trimmed text must match the statement exactly; for example, extra spaces at the ends
        // pass, but a missing comma fails.
        if(TextUtils.isEmpty(content) || !content.equals("本人合同已阅知，确认无误，愿意承担一切风险")){
            showToast("请粘贴内容：本人合同已阅知，确认无误，愿意承担一切风险");
            return;
        }
        // This screen is removed before the web view is added.
        removeFragment();
        WebViewFragment.add(mActivity,mUrl,false,"合同签约");
    }
}
