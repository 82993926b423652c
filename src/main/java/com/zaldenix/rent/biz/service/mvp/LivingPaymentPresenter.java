/*
 * Presenter for the living-payment screen. It issues no requests, and its empty onSuccess ignores
 * any response it receives.
 */
package com.zaldenix.rent.biz.service.mvp;

import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.entity.BaseBean;

public class LivingPaymentPresenter extends BaseFragmentPresenter<LivingPaymentContract.View>
        implements LivingPaymentContract.Presenter {

  public LivingPaymentPresenter(LivingPaymentContract.View baseView) {
    super(baseView);
  }

  @Override
  public void onSuccess(String url, BaseBean baseBean) {

  }

}
