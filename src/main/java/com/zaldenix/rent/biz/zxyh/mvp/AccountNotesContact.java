/*
 * Declares the account-records screen contract: the presenter loads records for a medium id, and
 * the view receives a non-empty list through onUpdateUI.
 */
package com.zaldenix.rent.biz.zxyh.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.zxyh.entity.ZXYH059Bean;

import java.util.List;

/**
 * 账户记录
 */
public class AccountNotesContact {
  public interface View extends BaseContract.BaseView {

    void onUpdateUI(List<ZXYH059Bean.DataBeanX.DataBean.ListBean> list);
  }

  public interface Presenter {
    void onLoad(String mediumId);
  }
}
