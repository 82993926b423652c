/*
 * Contract between the real-name screen and its presenter: onNext leads to onCheckInfoSuccess once
 * the details pass the check, and onFaceVerifySuccess leads to onRealNameSuccess.
 */
package com.zaldenix.rent.biz.real.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;

public class RealNameContract {

    public interface View extends BaseContract.BaseView{
        void onCheckInfoSuccess(String cardId,String cardName);
        void onRealNameSuccess(String cardName);
    }


    public interface Presenter{
        void onNext(String cardNum,String name,String validBegin,String validEnd);

        void onFaceVerifySuccess(String apl_Aply_TrcNo,String cardName,String cardNo);
    }


}
