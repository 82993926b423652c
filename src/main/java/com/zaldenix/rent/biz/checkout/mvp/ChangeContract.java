/*
 * Declares the two sides of a room-change screen. The view asks the presenter to validate and
 * submit a checkout or a change request, or to fetch the xqmc list. The presenter answers through
 * the view, either with display labels or with the loaded contract and an isXqzh flag.
 */
package com.zaldenix.rent.biz.checkout.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.function.entity.Album;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;

import java.util.List;

public class ChangeContract {

    public interface Presenter {
        void onCommit(String name, String idCardNo, String phone, String contractAddress, String choiceComeDate, String address, String choiceCheckoutDate, String realName, List<Album> list, int reasonIndex, int typeIndex);

        void onCommit(StringBuilder dateBuilder, int reasonIndex);

        void onChangeCommit2(String applyDate, String intendedXqmc, int reasonIndex, int agreeType, String ybzrk, String xbzrk, int typeIndex, String cjrxm1, String cjbw1, String cjdj1, String cjrxm2, String cjbw2, String cjdj2, String reasonDetail, List<Album> albums, int choiceXqType);

        void getXqmcList();
    }

    public interface View extends BaseContract.BaseView {

        /**
         * The presenter passes labels that may carry an extra suffix, so the position of a picked
         * label is what gets sent back as the choice index.
         */
        void onShowXqmc(List<String> xqmc);

        void onUpdateUI(PersonalContractBean.DataBean data, boolean isXqzh);
    }
}
