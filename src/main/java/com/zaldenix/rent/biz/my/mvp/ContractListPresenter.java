/*
 * Fetches the user's signed contracts, decrypts the payload and parses it, then keeps only entries
 * whose islock is "1" in mUsefuls. onRefresh filters that cached list by fixed ledger ids, chosen
 * by category and by build type, without a new request. mType, set by onLoad, decides whether the
 * first reply shows every kept entry or goes straight to category 3.
 */
package com.zaldenix.rent.biz.my.mvp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.home.entity.MyContractBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.AESUtils;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.CodeUtils;

import java.util.ArrayList;
import java.util.List;

public class ContractListPresenter extends BaseFragmentPresenter<ContractListContact.View> implements ContractListContact.Presenter {

    /**
     * Null until the first successful reply, and onRefresh returns early while it is null; each
     * reply replaces the list instead of appending to it.
     */
    private List<MyContractBean.DataBean> mUsefuls;
    /**
     * Type from the last onLoad; only the value 1 changes how the reply is shown.
     */
    private int mType;

    public ContractListPresenter(ContractListContact.View fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(String api, BaseBean bean) {
        if (CodeUtils.checkSuccess(bean)) {
            MyContractBean contractBean = (MyContractBean) bean;
            // data arrives encrypted; it is decoded with a fixed key into a JSON array string
            // before parsing.
            String deCode = AESUtils.deCode(contractBean.data, "AES_KEY_16_CHARS");
            // The TypeToken keeps the generic element type of List, which a plain class literal
            // would lose to erasure.
            List<MyContractBean.DataBean> dataBeans = new Gson().fromJson(deCode, new TypeToken<List<MyContractBean.DataBean>>() {
            }.getType());
            mUsefuls = new ArrayList<>();
            for (MyContractBean.DataBean dataBean : dataBeans) {
                if ("1".equals(dataBean.islock)) {
                    mUsefuls.add(dataBean);
                }
            }
            // For example, onLoad(1) leads to this reply, then onRefresh(3), then findItems with
            // one id; any other type shows all kept entries, or no data when none has islock "1".
            if (mType == 1) {
                onRefresh(3);
            } else {
                if (mUsefuls.size() > 0) {
                    mFragment.onUpdateUI(mUsefuls);
                } else {
                    mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
                }
            }
        } else {
            mFragment.onLoadError(bean.msg);
        }
    }

    @Override
    public void onError(String api, String msg) {
        super.onError(api, msg);
        mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
    }

    @Override
    public void onLoad(int type) {
        mType = type;
        CommonModel model = createModel(MyContractBean.class);
        mMap.put("phone",CacheHelper.getUserCardID());
        mMap.put("orderBy","create_date desc");
        model.loadData("zjzl/sign/list",mMap);
    }

    /**
     * Shows the loaded contracts filtered by the ledger ids that belong to the given category;
     * 0 shows all of them.
     */
    @Override
    public void onRefresh(int action) {
        // Before any successful reply there is nothing to filter, so the call shows nothing.
        if (mUsefuls == null) {
            return;
        }
        // BuildUtils.isDebug picks the id set for the running build. Cases 1 and 5 accept any of
        // four ids; cases 2, 3, 4 and 6 accept one id; an action outside 0 to 6 leaves the view
        // unchanged.
        switch (action) {
            case 0:
                mFragment.onUpdateUI(mUsefuls);
                break;
            case 1:
                if (BuildUtils.isDebug())
                    findItems("155860549601000001",
                            "155858015301000001",
                            "156272434901000001",
                            "156272834501000001");
                else
                    findItems("158708673201000001",
                            "158708676901000001",
                            "156522778601000001",
                            "156522785901000001");
                break;
            case 2:
                if (BuildUtils.isDebug())
                    findItems("157683434301000001");
                else
                    findItems("156522794601000001");
                break;
            case 3:
                if (BuildUtils.isDebug())
                    findItems("156084714201000001");
                else
                    findItems("156522813201000001");
                break;
            case 4:
                if (BuildUtils.isDebug())
                    findItems("156825829601000001");
                else
                    findItems("156894359001000001");
                break;
            case 5:
                if (BuildUtils.isDebug())
                    findItems("158648385801000001",
                            "158648789201000001",
                            "158648326101000001",
                            "158648106201000001");
                else
                    findItems("158708631301000001",
                            "158708623101000001",
                            "158708648101000001",
                            "158708653501000001");
                break;
            case 6:
                if (BuildUtils.isDebug())
                    findItems("158458273701000001");
                else
                    findItems("158458273701000001");
                break;
        }
    }

    /**
     * Matches on tid and keeps the order of mUsefuls. For example, with entries whose tids are A,
     * B and C and ids of A and C, two entries are shown, A first.
     */
    private void findItems(String... ids) {
        List<MyContractBean.DataBean> rets = new ArrayList<>();
        for (MyContractBean.DataBean bean : mUsefuls) {
            for (String id : ids) {
                if (id.equals(bean.tid)) {
                    rets.add(bean);
                }
            }
        }
        // An empty match reports no data instead of showing an empty list.
        if (rets.size() > 0) {
            mFragment.onUpdateUI(rets);
        } else {
            mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
        }
    }

}
