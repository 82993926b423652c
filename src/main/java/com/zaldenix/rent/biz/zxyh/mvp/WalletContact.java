/*
 * Pairs the wallet view, which receives a balance string, with presenter actions for loading,
 * amount changes, notes and opening an account.
 */
package com.zaldenix.rent.biz.zxyh.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;

public class WalletContact {

    public interface View extends BaseContract.BaseView {
        void updateAmount(String amount);
    }

    public interface Presenter {
        void onLoad();

        void AmountChange(boolean isAdd);

        void queryNotes();

        void createAccount();
    }
}
