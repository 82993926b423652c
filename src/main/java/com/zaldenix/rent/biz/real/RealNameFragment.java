/*
 * Drives an identity-verification screen. The user scans the front and back of an ID card through
 * the CCBHelper OCR flows, which fill the name, number and validity fields, or types these in by
 * hand. The next button reads the four fields, checks that none is empty, and passes them to
 * RealNamePresenter. Through the onCheckInfoSuccess contract callback, the screen then starts face
 * verification with the face instance built in initView and reports a passed check back to the
 * presenter. onRealNameSuccess posts an EventBus event and replaces this fragment with the
 * completion screen, while every click stays blocked until the camera permission is granted.
 */
package com.zaldenix.rent.biz.real;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bangcle.everisk00.core.OfflineType;
import com.symetor.facelib.bean.ParamsBean;
import com.symetor.facelib.impl.FaceInstance;
import com.symetor.facelib.impl.FaceInterface;
import com.symetor.riskstublib.EsafeProbeOffline;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.real.mvp.RealNameContract;
import com.zaldenix.rent.biz.real.mvp.RealNamePresenter;
import com.zaldenix.rent.global.CCBHelper;
import com.zaldenix.rent.global.MessageEvent;
import com.zaldenix.rent.util.BitmapUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.ocr.sdk.entity.IdCardOcrResult;
import com.tencent.ocr.sdk.entity.OcrProcessResult;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RealNameFragment extends BaseFragment<RealNamePresenter> implements RealNameContract.View {

    @BindView(R.id.front_img)
    ImageView mFrontImg;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.xm_tv)
    EditText mXmTv;
    @BindView(R.id.zjhm_tv)
    EditText mZjhmTv;
    @BindView(R.id.edValid_realname_begin)
    EditText mEdValidBegin;
    @BindView(R.id.edValid_realname_end)
    EditText mEdValidEnd;

    /**
     * These four are copied from the edit texts only when next is pressed, so they hold the last
     * submitted values, not live input.
     */
    private String mIdCardID;
    private String mIdCardName;
    private String mIdCardValid;// 身份证有效期
    private String mIdCardValidBegin;
    private String mIdCardValidEnd;
    /**
     * Set by the camera permission result and false until that result arrives, so a click before
     * then shows the denial toast.
     */
    private boolean mAgree;
    private ParamsBean paramsBean;
    /**
     * Created once in initView and reused for every face check started from onCheckInfoSuccess.
     */
    private FaceInterface face;

    /**
     * Adds a new instance to the given activity; the fragment takes no arguments.
     */
    public static void add(BaseActivity activity) {
        activity.addFragment(new RealNameFragment());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_realname;
    }

    @Override
    protected RealNamePresenter initPresenter() {
        return new RealNamePresenter(this);
    }

    @Override
    public void initView() {
        // Runs before FaceInstance is requested, so the library is loaded ahead of any
        // face-library setup.
        System.loadLibrary("nllvm1624623999");
        face = FaceInstance.getInstance();
        face.setEsafeKey(
                "YOUR_ESAFE_KEY");
        face.setTXCODE("ENCBACCommFaceModelVerify");
        EsafeProbeOffline.getInstance().openRiskManger(getBaseActivity());
        paramsBean = new ParamsBean();

        // The SDK setup comes before super.initView(), so face and paramsBean already exist when
        // the base-class view setup runs.
        super.initView();
        setTitle("实名认证");
        // The result arrives asynchronously; mAgree holds the latest grant state and gates
        // onViewClicked.
        new RxPermissions(this).request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        mAgree = aBoolean;
                    }
                });
    }

    private void initRiskData()
    {
        List<OfflineType> list = new ArrayList<OfflineType>();
        list.add(OfflineType.ROOT);
        list.add(OfflineType.RISK_FRAME);
        list.add(OfflineType.RISK_ENV);
        list.add(OfflineType.EMULATOR);
        list.add(OfflineType.MULTI_OPEN);
        list.add(OfflineType.UDID);
        list.add(OfflineType.INJECT);
        list.add(OfflineType.DEBUG);
        list.add(OfflineType.HTTP_PROXY);
        EsafeProbeOffline.getInstance().openRiskManger(getBaseActivity());
    }

    @OnClick({R.id.front_img, R.id.back_img, R.id.next_btn})
    public void onViewClicked(View view) {
        // Checked before the switch, so without camera permission the next button is blocked as
        // well as the two scan buttons.
        if (!mAgree){
            showToast("申请权限被拒绝!");
            return;
        }
        switch (view.getId()) {
            case R.id.front_img:
                CCBHelper.newInstance().startOcrFrontVerify(mActivity, new CCBHelper.OnOCRListener() {
                    @Override
                    public void onFrontSuccess(IdCardOcrResult result, OcrProcessResult processResult) {
                        // The front result fills the photo, name and number; the user can still
                        // edit both fields, because only next_btn reads them.
                        mFrontImg.setImageBitmap(BitmapUtils.base64ToBitmap(processResult.getImageBase64Str()));
                        mXmTv.setText(result.getName());
                        mZjhmTv.setText(result.getIdNum());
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
                        mBackImg.setImageBitmap(BitmapUtils.base64ToBitmap(processResult.getImageBase64Str()));
                        mIdCardValid = result.getValidDate();
                        // For example, a validity of 2015.01.01-2035.01.01 splits into 2015.01.01
                        // and 2035.01.01, and the fields get 20150101 and 20350101 once the dots
                        // are removed.
                        String[] split = mIdCardValid.split("-");
                        // With no dash the split has one element, and both date fields are left as
                        // they were for manual entry.
                        if (split.length > 1) {
                            mEdValidBegin.setText(split[0].replace(".", ""));
                            mEdValidEnd.setText(split[1].replace(".", ""));
                        }
                    }
                });

                break;
            case R.id.next_btn:

                mIdCardID = mZjhmTv.getText().toString();
                mIdCardName = mXmTv.getText().toString();
                mIdCardValidBegin = mEdValidBegin.getText().toString();
                mIdCardValidEnd = mEdValidEnd.getText().toString();

                // Name and number are checked first so the toast points to the front side; begin
                // and end each fall back to the back-side toast.
                if (TextUtils.isEmpty(mIdCardID) || TextUtils.isEmpty(mIdCardName)){
                    showToast("请扫描身份证正面或者手动输入信息!");
                    return;
                }
                if (TextUtils.isEmpty(mIdCardValidBegin)) {
                    showToast("请扫描身份证背面或者手动输入信息!");
                    return;
                }
                if (TextUtils.isEmpty(mIdCardValidEnd)) {
                    showToast("请扫描身份证背面或者手动输入信息!");
                    return;
                }
                // Only non-empty values reach the presenter; the digits are not checked for format
                // here.
                mPresenter.onNext(mIdCardID, mIdCardName, mIdCardValidBegin, mIdCardValidEnd);
                break;
        }
    }

    @Override
    public void onCheckInfoSuccess(String cardId,String cardName) {
        // cardName and cardId come from the presenter callback, not from the fields, and are
        // passed unchanged to onFaceVerifySuccess.
        CCBHelper.newInstance().startFaceVerify(getBaseActivity(), face, cardName ,cardId, new CCBHelper.OnFaceVerifyListenerM2() {
            @Override
            public void onSuccess(String code, String responseJsonStr, String encryptStr) {
                System.out.println("===========================1          "+code);
                mPresenter.onFaceVerifySuccess(code, cardName, cardId);
            }

            @Override
            public void onFail() {
                System.out.println("===========================1");
                // A failed check only shows a toast; the fragment stays open, so the user can
                // press next again.
                showToast("人脸验证不通过!");
            }
        });
    }

    @Override
    public void onRealNameSuccess(String result) {
        // The event is posted before this fragment is removed, so subscribers receive the result
        // before the completion screen is added.
        EventBus.getDefault().post(new MessageEvent("event_realname_success", result));
        removeFragment();
        RealNameCompleteFragment.add(mActivity);
    }

}
