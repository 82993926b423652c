/*
 * Implements IBestsign by holding the contract data bean and amount given to its constructor;
 * getJson returns an empty string.
 */
package com.zaldenix.rent.biz.sign.helper;

import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;

/**
 * 保证金补充协议
 */

public class BzjBestsign implements IBestsign {
    private PersonalContractBean.DataBean data;
    private String amount;

    public BzjBestsign(PersonalContractBean.DataBean data, String amount) {
        this.data = data;
        this.amount = amount;
    }

    @Override
    public String getJson() {
        return "";
    }
}
