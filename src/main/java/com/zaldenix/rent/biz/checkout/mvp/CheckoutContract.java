/*
 * Declares the checkout screen's presenter and view. The presenter accepts a full form with
 * albums, a date and reason commit, a change commit, and an xqmc list request. The view receives
 * xqmc labels, or the loaded contract together with the isXqzh flag.
 */
package com.zaldenix.rent.biz.checkout.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.function.entity.Album;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;

import java.util.List;

public class CheckoutContract {

    public interface Presenter {
        void onCommit(String name, String cardId, String phone, String area, String time_year, String address, String deliverDate, String houseType, List<Album> albums, int type, int type_status);

        void onCommit(StringBuilder timeBuilder, int refundReason);

        void onChangeCommit();

        void getXqmcList();
    }

    public interface View extends BaseContract.BaseView {

        void onShowXqmc(List<String> xqmc);

        void onUpdateUI(PersonalContractBean.DataBean data, boolean isXqzh);
    }
}
