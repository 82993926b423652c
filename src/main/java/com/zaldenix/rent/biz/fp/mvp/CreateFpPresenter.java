/*
 * Validates the form for the chosen History rows and packs it, with the cached app key and phone,
 * into an FP object. It then posts that object as the body of the Z038 request. onCommit stores
 * the type before sending so onSuccess can pick the completion screen when the reply arrives. On a
 * success code the current fragment is removed and SignCompleteFragment is opened; otherwise the
 * reply's msg is shown as a toast.
 */
package com.zaldenix.rent.biz.fp.mvp;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.fp.entity.History;
import com.zaldenix.rent.biz.sign.SignCompleteFragment;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.CodeUtils;
import com.zaldenix.rent.util.L;

import java.util.ArrayList;
import java.util.List;

public class CreateFpPresenter extends BaseFragmentPresenter<CreateFpContract.View> implements CreateFpContract.Presenter {

    /**
     * 0: 租金  1：保证金
     */
    private int mType;

    public CreateFpPresenter(CreateFpContract.View fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(String url, BaseBean data) {
        super.onSuccess(url, data);
        // Replies for any other URL pass through after the base handling; only the Z038 reply is
        // acted on here.
        if ("zjzl/SK/json/Z038".equals(url)) {
            if (CodeUtils.checkSuccess(data)) {
                // 发送申请成功
                mFragment.onRemoveCurrent();
                // The current screen is removed first, then the completion screen is added with 26
                // for type 0 and 27 for any other type.
                SignCompleteFragment.add(mFragment.getBaseActivity(), mType == 0 ? 26 : 27);
            } else {
                mFragment.showToast(data.msg);
            }
        }
    }

    @Override
    public void onCommit(boolean isRequestFp, String fp_ghfmc, String fp_ghf_nsrsbh, String fp_kphjje, String fp_ghf_email, ArrayList<History> list, int type) {
        // Checks run in this order and stop at the first failure with a toast: null or empty list,
        // empty fp_ghfmc, empty fp_ghf_email. fp_ghf_nsrsbh and fp_kphjje are passed on without
        // checks.
        if (list == null || list.size() == 0) {
            mFragment.showToast("当前没有要开票的数据");
            return;
        }
        if (TextUtils.isEmpty(fp_ghfmc)) {
            mFragment.showToast("请输入抬头名称");
            return;
        }
        if (TextUtils.isEmpty(fp_ghf_email)) {
            mFragment.showToast("请输入电子邮箱");
            return;
        }
        // Stored only after validation passes, so a rejected commit leaves onSuccess with the type
        // of the last request actually sent.
        mType = type;
        CommonModel<BaseBean> model = createModel(BaseBean.class, true);
        FP fp = new FP();
        fp.appKey = CacheHelper.getAppKey();
        fp.fp_ghf_email = fp_ghf_email;
        fp.fp_ghf_sj = CacheHelper.getPhone();
        // Debug builds replace the entered fp_ghf_nsrsbh and fp_ghfmc with fixed values; other
        // builds send what the caller passed.
        if (BuildUtils.isDebug()) {
            fp.fp_ghf_nsrsbh = "911100000000000001";
            fp.fp_ghfmc = "示例企业";
        } else {
            fp.fp_ghf_nsrsbh = fp_ghf_nsrsbh;
            fp.fp_ghfmc = fp_ghfmc;
        }
        fp.fp_kphjje = fp_kphjje;
        // Each History becomes one FpxxlistBean carrying its ddbh, and its ddje as fp_xmdj, in
        // list order. fp_kphjje comes from the caller and is not summed here.
        List<FP.FpxxlistBean> fpxxlist = new ArrayList<>();
        for (History item : list) {
            FP.FpxxlistBean bean = new FP.FpxxlistBean();
            bean.ddbh = item.ddbh;
            bean.fp_xmdj = item.ddje;
            fpxxlist.add(bean);
        }
        fp.fpxxlist = fpxxlist;
        // qd is a string flag: "2" when isRequestFp is true, "1" otherwise.
        fp.qd = isRequestFp ? "2" : "1";
        L.d("body 提交的fp: " + fp);
        // Gson names JSON keys after the Java fields, so renaming an FP field changes this output.
        L.d("Json: " + new Gson().toJson(fp));
        // onSuccess matches the reply on this exact URL string, so the two literals must change
        // together.
        model.loadDataForBody("zjzl/SK/json/Z038", fp);
    }

    /**
     * Body of the Z038 request. Its toString builds the first log line in onCommit.
     */
    private static class FP {

        public String fp_kphjje;
        public String fp_ghf_sj;
        public String fp_ghf_nsrsbh;
        public String fp_ghf_email;
        public String appKey;
        public String fp_ghfmc;
        public String qd;
        public List<FpxxlistBean> fpxxlist;

        @Override
        public String toString() {
            return "FP{" +
                    "fp_kphjje='" + fp_kphjje + '\'' +
                    ", fp_ghf_sj='" + fp_ghf_sj + '\'' +
                    ", fp_kp_nsrsbh='" + fp_ghf_nsrsbh + '\'' +
                    ", fp_ghf_email='" + fp_ghf_email + '\'' +
                    ", appKey='" + appKey + '\'' +
                    ", fp_ghfmc='" + fp_ghfmc + '\'' +
                    ", qd='" + qd + '\'' +
                    ", fpxxlist=" + fpxxlist +
                    '}';
        }

        /**
         * One entry per chosen History row in fpxxlist.
         */
        public static class FpxxlistBean {

            public String fp_xmdj;
            public String ddbh;

            @Override
            public String toString() {
                return "FpxxlistBean{" +
                        "fp_xmdj='" + fp_xmdj + '\'' +
                        ", ddbh='" + ddbh + '\'' +
                        '}';
            }
        }
    }
}
