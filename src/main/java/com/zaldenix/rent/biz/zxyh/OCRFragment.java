/*
 * Collects both sides of an identity card through OCR before moving on to account creation.
 * Tapping either image starts a CCBHelper OCR flow. Its callback shows the captured image decoded
 * from base64 and keeps both the recognition result and the base64 string. The front callback also
 * fills the name and ID-number labels. The next button hands all four values to
 * AccountCreateFragment only after the back side has been captured, and the fragment closes itself
 * when an event_account_create message arrives on the event bus.
 */
package com.zaldenix.rent.biz.zxyh;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.global.CCBHelper;
import com.zaldenix.rent.global.MessageEvent;
import com.zaldenix.rent.util.BitmapUtils;
import com.tencent.ocr.sdk.entity.IdCardOcrResult;
import com.tencent.ocr.sdk.entity.OcrProcessResult;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*OCR识别*/
public class OCRFragment extends BaseFragment {

    @BindView(R.id.front_img)
    ImageView mFrontImg;
    @BindView(R.id.back_img)
    ImageView mBackImg;

    @BindView(R.id.xm_tv)
    TextView mXmTv;
    @BindView(R.id.zjhm_tv)
    TextView mZjhmTv;

    /**
     * These hold the results and base64 images from the two OCR callbacks. Each stays null until
     * its side has been captured.
     */
    private IdCardOcrResult mFrontResult;
    private IdCardOcrResult mBackResult;
    private String mFrontBase64;
    private String mBackBase64;

    public static void add(BaseActivity mActivity) {
        mActivity.addFragment(new OCRFragment());
    }

    /**
     * The screen has no presenter. Its work goes through CCBHelper callbacks and the event bus
     * instead.
     */
    @Override
    protected BaseFragmentPresenter initPresenter() {
        return null;
    }

    /**
     * Opts in to event bus registration so that onMessageEvent can receive events.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, whatever thread posted it, so removing
     * the fragment here is done on that thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any other message is ignored.
        if ("event_account_create".equals(event.message)) {
            //开户完成后，关闭改页面
            removeFragment();
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("开户");
        // The dialog's button has no action of its own. Confirming just dismisses the dialog, and
        // the screen stays usable.
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.text_prompt)
                .setMessage(R.string.text_wait_develop)
                .setPositiveButton(R.string.text_confirm, null)
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_realname;
    }

    @OnClick({R.id.front_img, R.id.next_btn, R.id.back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.front_img:
                // Each tap creates a new helper and a new listener. Only the callback for the
                // requested side does any work.
                CCBHelper.newInstance().startOcrFrontVerify(mActivity, new CCBHelper.OnOCRListener() {
                    @Override
                    public void onFrontSuccess(IdCardOcrResult result, OcrProcessResult processResult) {
                        // The same base64 string is decoded for display and also kept for
                        // AccountCreateFragment.
                        mFrontImg.setImageBitmap(BitmapUtils.base64ToBitmap(processResult.getImageBase64Str()));
                        mFrontResult = result;
                        mFrontBase64 = processResult.getImageBase64Str();
                        mXmTv.setText(result.getName());//姓名
                        mZjhmTv.setText(result.getIdNum());//证件号码
                    }

                    @Override
                    public void onBackSuccess(IdCardOcrResult result, OcrProcessResult processResult) {

                    }
                });
                break;
            case R.id.back_img:
                CCBHelper.newInstance().startOcrBackVerify(mActivity, new CCBHelper.OnOCRListener() {
                    @Override
                    public void onFrontSuccess(IdCardOcrResult result, OcrProcessResult processResult) {

                    }

                    @Override
                    public void onBackSuccess(IdCardOcrResult result, OcrProcessResult processResult) {
                        mBackResult = result;
                        mBackBase64 = processResult.getImageBase64Str();
                        mBackImg.setImageBitmap(BitmapUtils.base64ToBitmap(processResult.getImageBase64Str()));
                    }
                });
                break;
            case R.id.next_btn:
                performNext();
                break;
        }
    }

    private void performNext() {
        // Only the back side gates the next step. The front values are passed as currently held,
        // and they are null if the front was never captured.
        if (mBackResult == null) {
            showToast("请点击上传身份证反面");
        } else {
            AccountCreateFragment.add(mActivity, mFrontResult, mBackResult, mFrontBase64, mBackBase64, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
