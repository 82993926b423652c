package com.zaldenix.rent.biz.pay.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.biz.sign.entity.PydkBean;

/**
 * 编辑代扣信息，契约类
 */

public class EditBankInfoContract {
    /**
     * Actions for editing the withholding bank card: load the contract, send an SMS code, then
     * commit with that code.
     */
    public interface Presenter {
        /**
         * 修改银行卡
         *
         * @param xm     姓名
         * @param zjhm   证件号码
         * @param yhzhmc 银行账号名称
         * @param yhzhhm 银行账号号码
         * @param yhkyr  银行开户预留手机号
         * @param yzm    短信验证码
         */
        void onCommit2(String xm, String zjhm, String yhzhmc, String yhzhhm, String yhkyr, String yzm);

        /**
         * 加载合同
         *
         * @param data 代扣银行卡对象
         */
        void onLoad(PydkBean.DataBean data);

        /**
         * 发送短信验证码
         */
        void onSendSms(String phone);

        /**
         * Called when the edit page goes away.
         */
        void onDestroy();
    }

    /**
     * Callbacks the presenter uses to update the bank-card edit page.
     */
    public interface View extends BaseContract.BaseView {

        /**
         * Called once the SMS code has been sent.
         */
        void onSmsSuccess();

        /**
         * 加载合同对象
         *
         * @param personalContract 合同对象
         */
        void onUpdateUI(PersonalContractBean.DataBean personalContract);
    }
}
