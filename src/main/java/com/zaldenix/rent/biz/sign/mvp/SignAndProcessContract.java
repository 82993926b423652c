/*
 * View and presenter contract for the signing and procedure screen: it shows a contract or a face
 * authorization failure, loads by type and starts signing.
 */
package com.zaldenix.rent.biz.sign.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;

public class SignAndProcessContract {

    public interface View extends BaseContract.BaseView {

        void onUpdateUI(PersonalContractBean.DataBean bean);

        void onFaceAuthFail(String message);

    }

    public interface Presenter {

        void onLoad(int type);

        void onGenSign();

    }

}
