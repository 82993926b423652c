/*
 * Drives a home tab through a chain of server requests whose replies all come back through
 * onSuccess, routed by URL. A message-count request always leads to a count request, and a
 * successful count may bind the push client ID. A successful bind loads the personal contract,
 * which leads either to a sign prompt or to a file-status check, and that check may lead to a
 * notice query. Banner loading is retried on network error, and every request clears and refills
 * the one shared map mMap before sending.
 */
package com.zaldenix.rent.biz.home.mvp;

import android.text.TextUtils;

import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.home.entity.CheckBean;
import com.zaldenix.rent.biz.home.entity.CountBean;
import com.zaldenix.rent.biz.home.entity.FaceTestGetBean;
import com.zaldenix.rent.biz.home.entity.MessageCountBean;
import com.zaldenix.rent.biz.home.entity.Tab5BannerBean;
import com.zaldenix.rent.biz.sign.entity.FileStatusBean;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.CodeUtils;
import com.zaldenix.rent.util.L;
import com.igexin.sdk.PushManager;

import java.util.List;

public class HomeTab5Presenter extends BaseFragmentPresenter<HomeTab5Contract.View> implements HomeTab5Contract.Presenter {

    /**
     * Last contract passed to onPersonalContractLoadSuccess; queryRztz takes its contract number
     * and ID number from here and sends nothing while it is null.
     */
    private PersonalContractBean.DataBean mSignData;
    private boolean mIsAlready;
    /**
     * Set by onQueryMessageCount and onFaceTestGet; bindGeTui sends a bind only while it is true.
     */
    private boolean mIsLogin;
    /**
     * Banner requests sent since the last onLoad; queryBanner stops once this exceeds 3.
     */
    private int mRetryCount;

    public HomeTab5Presenter(HomeTab5Contract.View view) {
        super(view);
    }

    @Override
    protected void onPersonalContractLoadSuccess(PersonalContractBean.DataBean data) {
        mSignData = data;
        // Only a contract with a non-empty sxsj and lsbz equal to "0" goes on to the file-status
        // query, keyed by its id; any other contract prompts the user to sign.
        if (!TextUtils.isEmpty(mSignData.sxsj) && "0".equals(mSignData.lsbz)) {
            queryZ021Status(mSignData.id);
        } else {
            mFragment.onAlertSign();
        }

    }

    private void queryZ021Status(String id) {

        mMap.clear();
        mMap.put("appKey", CacheHelper.getAppKey());
        mMap.put("ywgllb", 2);
        mMap.put("ywglbs", id);
        createModel(FileStatusBean.class).loadData("zjzl/SK/GIHSSQueryFileStatusById", mMap);
    }

    private void queryRztz() {
        if (mSignData == null) return;

        mMap.clear();
        mMap.put("htbh", mSignData.htbh);
        mMap.put("zjhm", mSignData.zjhm);
        createModel(CheckBean.class).loadData("zjzl/rztz/getRztz", mMap);
    }

    @Override
    public void onSuccess(String url, BaseBean result) {
        super.onSuccess(url, result);
        // Keys are the exact URLs given to loadData, including the leading slash on the face-check
        // paths, so both places must change together.
        switch (url) {
            case "zjzl/appGetui/bind":
                loadPersonalContract();
                break;

            case "zjzl/a/app/count/getCount":
                parseCount(result);
                break;

            //用户个人：消息数量
            case "zjzl/a/app/getMyMessageCount":
                parseMessageCount(result);
                break;

            case "zjzl/SK/GIHSSQueryFileStatusById":
                parseFileStatus(result);
                break;

            case "zjzl/rztz/getRztz":
                parseTzzt(result);
                break;

            case "zjzl/appIndexImage/list":
                parseTab5Banner(result);
                break;

            //人脸校验：查询
            case "/zjzl/faceTest/get":
                parseFaceTestGet(result);
                break;

            //人脸校验：提交
            case "/zjzl/faceTest/save":
                parseFaceTestSave(result);
                break;
        }
    }

    //人脸认证：提交
    private void parseFaceTestSave(BaseBean result) {
        if (CodeUtils.checkSuccess(result)) {
            FaceTestGetBean bean = (FaceTestGetBean) result;
            // Only "0" counts as failure; any other flag value, including a missing one, is
            // reported as success.
            if ("0".equals(bean.data.flag)) {
                mFragment.showToast("人脸认证失败");
            } else {
                mFragment.showToast("人脸认证成功");
            }

        } else {
            mFragment.showToast(result.msg);
        }
    }

    //人脸认证：查询
    private void parseFaceTestGet(BaseBean result) {
        if (CodeUtils.checkSuccess(result)) {
            FaceTestGetBean bean = (FaceTestGetBean) result;
            // A flag of "0" means no passing face check is on record, so the user is asked to do
            // one.
            if ("0".equals(bean.data.flag)) {
                //展示对话框
                mFragment.onFaceTestAlert();
            } else {
                L.i("已经刷脸成功，无需处理");
            }
        } else {
            mFragment.showToast(result.msg);
        }
    }

    private void parseTab5Banner(BaseBean result) {
        if (CodeUtils.checkSuccess(result)) {
            Tab5BannerBean bean = (Tab5BannerBean) result;
            List<Tab5BannerBean.DataBean.ListBean> list = bean.data.list;
            // A null or empty list is handled like a failed reply: the view is told the banner is
            // empty.
            if (list == null || list.size() <= 0) {
                mFragment.onBannerEmpty();
            } else {
                mFragment.onUpdateBanner(list);
            }
        } else {
            mFragment.onBannerEmpty();
        }
    }

    private void parseTzzt(BaseBean result) {
        if (CodeUtils.checkSuccess(result)) {
            CheckBean bean = (CheckBean) result;
            List<CheckBean.DataBean> list = bean.data;
            // Failed and empty replies show nothing; only the first notice is checked, and any
            // blzt other than "1" shows its text dxtznr.
            if (list == null || list.size() <= 0) {
                //无数据
            } else {
                CheckBean.DataBean dataBean = list.get(0);
                if ("1".equals(dataBean.blzt)) {//处理完成
                    //无操作
                } else {
                    //需要处理
                    mFragment.onAlertRzblMessage(dataBean.dxtznr);
                }
            }

        }
    }

    @Override
    public void onError(String url, String msg) {
        super.onError(url, msg);
        // Only banner errors are retried. With the counter reset by onLoad, counts 0, 1, 2 and 3
        // each send, and at 4 queryBanner stops, giving at most four requests per onLoad.
        if ("zjzl/appIndexImage/list".equals(url)) {
            queryBanner();
        }
    }

    private void parseFileStatus(BaseBean result) {
        if (CodeUtils.checkSuccess(result)) {

            FileStatusBean bean = (FileStatusBean) result;
            List<FileStatusBean.DataBean.DatalistBean> list = bean.data.datalist;
            if (list == null || list.size() <= 0) {
                mFragment.onAlertCheckin();
            } else {
                FileStatusBean.DataBean.DatalistBean item = list.get(0);
                // Status "2" on the first entry moves on to the notice query; a failed reply, an
                // empty list or any other status prompts check-in instead.
                if ("2".equals(item.fjxzzt)) {
                    queryRztz();
                } else {
                    mFragment.onAlertCheckin();
                }
            }

        } else {
            mFragment.onAlertCheckin();
        }
    }

    private void parseMessageCount(BaseBean result) {
        if (CodeUtils.checkSuccess(result)) {
            MessageCountBean bean = (MessageCountBean) result;
            mFragment.onUpdateMessageCount(bean.data.unread);
        }
        // Runs whether or not the message count succeeded, so the count request and the push bind
        // after it are still attempted.
        onQueryCount();
    }

    //统计数量查询
    private void parseCount(BaseBean result) {
        if (CodeUtils.checkSuccess(result)) {
            // Because bindGeTui returns unless mIsLogin is true, a bind goes out only when the
            // last onQueryMessageCount or onFaceTestGet passed true.
            if (!mIsAlready || mIsLogin) {
                bindGeTui();
                mIsAlready = true;
            }
        }
    }

    //绑定个推
    private void bindGeTui() {
        if (!mIsLogin) return;

        mMap.clear();
        mMap.put("phone", getSharedPreferences("key_phone"));
        mMap.put("userid", getSharedPreferences("key_usrid"));
        // The client ID comes from the Getui push SDK for the app context; a successful bind
        // starts the personal contract load.
        mMap.put("cid", PushManager.getInstance().getClientid(mFragment.getApp()));
        createModel(BaseBean.class).loadData("zjzl/appGetui/bind", mMap);
    }

    @Override
    public void onQueryCount() {
        String phone = getPhone();
        // With no stored phone no count is requested, which also ends the chain before the push
        // bind.
        if (TextUtils.isEmpty(phone)) return;

        mMap.clear();
        mMap.put("counttype", 1);
        mMap.put("phone", phone);
        createModel(CountBean.class).loadData("zjzl/a/app/count/getCount", mMap);
    }


    @Override
    public void onQueryMessageCount(boolean justLoggedIn) {
        this.mIsLogin = justLoggedIn;
        mMap.clear();
        mMap.put("userid", getSharedPreferences("key_usrid"));
        // Unlike onQueryCount, this request is sent even when the phone is empty.
        mMap.put("phone", getPhone());
        createModel(MessageCountBean.class).loadData("zjzl/a/app/getMyMessageCount", mMap);
    }

    @Override
    public void onFaceTestGet(boolean justLoggedIn) {
        this.mIsLogin = justLoggedIn;
        mMap.clear();
        mMap.put("userId", getSharedPreferences("key_usrid"));
        createModel(FaceTestGetBean.class).loadData("/zjzl/faceTest/get", mMap);
    }

    @Override
    public void onFaceTestSave(String faceId, String result, String idCard, boolean isPass) {
        mMap.clear();
        mMap.put("faceId", faceId);
        mMap.put("userId", getSharedPreferences("key_usrid"));
        // The outcome is sent as flag 1 or 0, matching the "0" failure check in parseFaceTestSave.
        if (isPass) {
            mMap.put("flag", 1);
        } else {
            mMap.put("flag", 0);
        }
        createModel(FaceTestGetBean.class, true).loadData("/zjzl/faceTest/save", mMap);
    }

    @Override
    public void onLoad() {
        mRetryCount = 0;
        queryBanner();
    }

    private void queryBanner() {
        if (mRetryCount > 3) return;

        mMap.clear();
        CommonModel model = createModel(Tab5BannerBean.class);

        //按照sort字段升序
        mMap.put("orderBy", "sort asc");
        model.loadData("zjzl/appIndexImage/list", mMap);
        // The counter rises after sending, so the check at the top sees how many requests have
        // already gone out.
        mRetryCount++;
    }
}
