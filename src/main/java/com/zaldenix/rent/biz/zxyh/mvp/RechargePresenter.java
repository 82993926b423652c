/*
 * Validates an amount form and an SMS-code request for a zxyh card, then sends one of three
 * encoded requests. commit and onSendCode check each input in turn, stop at the first empty or
 * invalid one with a toast, and build the request in the shared mMap, which each perform method
 * clears first. Replies return to onSuccess keyed by the same request path. On success the view
 * moves to step 7 or 8, or is told the code was sent; on failure the server's msg is shown.
 */
package com.zaldenix.rent.biz.zxyh.mvp;

import android.text.TextUtils;

import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.CodeUtils;

public class RechargePresenter extends BaseFragmentPresenter<RechargeContact.View> implements RechargeContact.Presenter {

    public RechargePresenter(RechargeContact.View fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(String url, BaseBean baseBean) {
        // Each reply is routed by its request path. Paths not listed here are ignored, so a new
        // request type needs its own case.
        switch (url) {
            case "zjzl/zxyh/DSK070":
                parse070(baseBean);
                break;
            case "zjzl/zxyh/DSK072":
                parse072(baseBean);
                break;
            case "zjzl/zxyh/DSK054":
                parse054(baseBean);
                break;
        }
    }

    private void parse070(BaseBean baseBean) {
        if (CodeUtils.checkSuccess(baseBean)) {
            // Step 7 follows a DSK070 success and step 8 a DSK072 success; the view decides what
            // each number shows.
            mFragment.next(7);
        } else {
            // On a failed reply the server text in msg is toasted and the step does not change.
            mFragment.showToast(baseBean.msg);
        }
    }

    private void parse072(BaseBean baseBean) {
        if (CodeUtils.checkSuccess(baseBean)) {
            mFragment.next(8);
        } else {
            mFragment.showToast(baseBean.msg);
        }
    }

    private void parse054(BaseBean baseBean) {
        if (CodeUtils.checkSuccess(baseBean)) {
            // Only the code-sending request reports through sendSuccess, and the view decides what
            // follows.
            mFragment.sendSuccess();
        } else {
            mFragment.showToast(baseBean.msg);
        }
    }

    @Override
    public void onSendCode(String phone, String cardNo, String serialNo, String idCard) {
        // Checks run in a fixed order and return at the first empty field, so the user sees one
        // message at a time. TextUtils.isEmpty treats null and "" alike but lets a blank "  "
        // through.
        if (TextUtils.isEmpty(phone)) {
            mFragment.showToast("手机号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(cardNo)) {
            mFragment.showToast("二类户卡号不能为空");
            return;
        }
        if (TextUtils.isEmpty(serialNo)) {
            mFragment.showToast("交易请求流水号不能为空");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            mFragment.showToast("身份证号不能为空");
            return;
        }

        // perform054 takes the serial number first, not the phone, so the argument order differs
        // from this method's parameters.
        perform054(serialNo, phone, cardNo, idCard);
    }

    @Override
    public void commit(boolean isRecharge, String origCorpSerno, String cardNo, String amount, String bankAccount,
                       String code, String idCard) {
        // Same first-failure-stops pattern as onSendCode, here over six fields including the
        // amount.
        if (TextUtils.isEmpty(cardNo)) {
            mFragment.showToast("二类户卡号不能为空");
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            mFragment.showToast("请输入金额");
            return;
        }
        double value;
        try {
            // A non-numeric amount such as "abc" becomes 0, so it gets the same rejection as "0"
            // or "-5", while "0.01" passes.
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        // Only this check uses the parsed value; the request carries the original amount string as
        // typed.
        if (value <= 0) {
            mFragment.showToast("请输入合法的金额");
            return;
        }
        if (TextUtils.isEmpty(bankAccount)) {
            mFragment.showToast("银行账户不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            mFragment.showToast("请输入短信验证码");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            mFragment.showToast("身份证号不能为空");
            return;
        }

        // The current time in milliseconds, as a decimal string, serves as the new corpSerno, so
        // each commit sends a fresh value.
        String corpSerno = System.currentTimeMillis() + "";
        // isRecharge picks DSK070, otherwise DSK072. Both send the same fields.
        if (isRecharge) {
            perform070(corpSerno, cardNo, amount, bankAccount, code, idCard);
        } else {
            perform072(corpSerno, cardNo, amount, bankAccount, code, idCard);
        }
    }

    private void perform070(String corpSerno, String cardNo, String amount, String bankAccount, String code, String idCard) {
        // The shared map is cleared first so keys from an earlier request, such as origCorpSerno
        // or type from DSK054, are not sent with this one.
        mMap.clear();
        mMap.put("userid",getUserId());
        mMap.put("corpSerno", corpSerno);
        mMap.put("mediumId", cardNo);
        mMap.put("amount", amount);
        mMap.put("bankAccount", bankAccount);
        mMap.put("SmsScode", code);
        mMap.put("channelFlag", idCard);
        // The response comes back to onSuccess under this same path string, which the switch there
        // must match exactly.
        createModel(BaseBean.class, true).loadDataEncode("zjzl/zxyh/DSK070", mMap);
    }

    private void perform054(String serialNo, String phone, String cardNo, String idCard) {
        //发送短信
        mMap.clear();
        mMap.put("userid",getUserId());
        mMap.put("origCorpSerno", serialNo);
        mMap.put("type", 2);
        mMap.put("mobile", phone);
        mMap.put("mediumId", cardNo);
        mMap.put("channelFlag", idCard);
        createModel(BaseBean.class, true).loadDataEncode("zjzl/zxyh/DSK054", mMap);
    }

    private void perform072(String corpSerno, String cardNo, String amount, String bankAccount, String code, String idCard) {
        mMap.clear();
        mMap.put("userid",getUserId());
        mMap.put("corpSerno", corpSerno);
        mMap.put("mediumId", cardNo);
        mMap.put("amount", amount);
        mMap.put("bankAccount", bankAccount);
        mMap.put("SmsScode", code);
        mMap.put("channelFlag", idCard);
        createModel(BaseBean.class, true).loadDataEncode("zjzl/zxyh/DSK072", mMap);
    }

    private String getUserId() {
        // Debug builds send the fixed id "123" instead of the id stored under key_usrid.
        if (BuildUtils.isDebug()) {
            return "123";
        }
        return getSharedPreferences("key_usrid");
    }

    /**
     * Nothing is requested on load; requests go out only through onSendCode and commit.
     */
    @Override
    public void onLoad() {
    }
}
