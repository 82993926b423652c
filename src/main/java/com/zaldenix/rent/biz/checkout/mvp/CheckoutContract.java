package com.zaldenix.rent.biz.checkout.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.function.entity.Album;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;

import java.util.List;

/**
 * Checkout screen contract; its methods mirror ChangeContract's, with checkout parameters.
 */
public class CheckoutContract {

    public interface Presenter {
        void onCommit(String name, String identity, String area, String fwzl, String yzj, String paymentAccount, String backDate, String tenant, List<Album> images, int checkoutType, int tenantType);

        void onCommit(StringBuilder timeBuilder, int tenantType);

        void onChangeCommit();

        void getXqmcList();
    }

    public interface View extends BaseContract.BaseView {

        void onShowXqmc(List<String> xqmc);

        /**
         * isXqzh carries the same flag passed in ChangeContract.View.onUpdateUI.
         */
        void onUpdateUI(PersonalContractBean.DataBean data, boolean isXqzh);
    }
}
