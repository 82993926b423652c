/*
 * Loads account records for one medium id. onLoad requests DSK059 from a fixed start date up to
 * today, asking for page 1 with at most 100 entries. onSuccess passes a non-empty list to the view
 * and otherwise reports an error text, and onError shows the retry text.
 */
package com.zaldenix.rent.biz.zxyh.mvp;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.zxyh.entity.ZXYH059Bean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.CodeUtils;
import com.zaldenix.rent.util.DateUtil;

import java.util.List;

/**
 * 账户记录
 */
public class AccountNotesPresenter extends BaseFragmentPresenter<AccountNotesContact.View> implements AccountNotesContact.Presenter {
  public AccountNotesPresenter(AccountNotesContact.View fragment) {
    super(fragment);
  }

  @Override
  public void onSuccess(String key, BaseBean data) {
    if (CodeUtils.checkSuccess(data)) {
      ZXYH059Bean bean = ((ZXYH059Bean) data);
      List<ZXYH059Bean.DataBeanX.DataBean.ListBean> list = bean.data.data.list;
      // A null or empty list shows the no-data text instead of calling onUpdateUI.
      if (list != null && list.size() > 0) {
        mFragment.onUpdateUI(list);
      } else {
        mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
      }
    } else {
      mFragment.onLoadError(data.msg);
    }
  }

  @Override
  public void onLoad(String mediumId) {
    String beginDate = "2018-12-05";
    // The end date is today, formatted as yyyy-MM-dd from the current millisecond timestamp.
    String endDate = DateUtil.timeStamp2Date(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd");

    perform059(mediumId, beginDate, endDate, 1, 100, "");
  }

  private void perform059(String mediumId, String beginDate, String endDate, int pageNum, int pageSize, String accType) {
    // mMap is not cleared here; each call writes the same seven keys, so their values are
    // overwritten.
    CommonModel model = createModel(ZXYH059Bean.class);
    mMap.put("userid", getUserId());
    mMap.put("mediumId", mediumId);
    mMap.put("beginDate", beginDate);
    mMap.put("endDate", endDate);
    mMap.put("pageNum", pageNum);
    mMap.put("pageSize", pageSize);
    mMap.put("type", accType);

    model.loadDataEncode("zjzl/zxyh/DSK059", mMap);
  }

  @Override
  public void onError(String key, String msg) {
    // The base handling runs first, then the view is shown the click-to-retry text instead of msg.
    super.onError(key, msg);
    mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
  }

  private String getUserId() {
    String userId;
    // Debug builds send the fixed id "123"; other builds take the id from CacheHelper.
    if (BuildUtils.isDebug()) {
      userId = "123";
    } else {
      userId = CacheHelper.getUserId();
    }

    return userId;
  }
}
