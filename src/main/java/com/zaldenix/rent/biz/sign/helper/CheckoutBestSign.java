/*
 * Builds the JSON payload for a checkout signing from a lease bean. getJson copies lease values
 * onto a CheckoutSign, marks one of five reason boxes from the lease's tfyy code, and serializes
 * the result with Gson. The CheckoutSign is created lazily and reused, so each call overwrites the
 * same object with the lease's current values.
 */
package com.zaldenix.rent.biz.sign.helper;

import com.google.gson.Gson;
import com.zaldenix.rent.biz.checkout.entity.CheckOutBean;

/**
 * 退房
 */

public class CheckoutBestSign implements IBestsign {

    private CheckOutBean.DataBean.LeaseBean mData;
    /**
     * Created on the first getJson call and kept afterwards; each call rewrites the fields it
     * copies.
     */
    private CheckoutSign sign;

    public CheckoutBestSign(CheckOutBean.DataBean.LeaseBean data) {
        mData = data;
    }

    @Override
    public String getJson() {
        if (null == sign) {
            sign = new CheckoutSign();
        }
        sign.xm = mData.xm;
        sign.hx = ContractHelper.formatHX(mData.hx, true);
        sign.lxdh = mData.phone;
        sign.zjhm = mData.zjhm;
        sign.address = mData.address;
        sign.yzj1 = mData.fwyzj;
        sign.yzj2 = mData.zjjjqk;
        sign.yzjqm = mData.cwbjbrrq;
        sign.fwssgx = mData.wygshcqk;
        sign.fwsswt = mData.czwxwt;
        sign.fwsszxy = mData.zhzxwx;
        sign.fwssxqy = mData.zhwtxqwgycwx;
        sign.fwssqky = mData.sfyqkwnwp;
        sign.fwssqkj = mData.sfyqkwnwpjt;
        sign.fwssqhfy = mData.fwsfhhjbyz;
        sign.fwssqhfj = mData.fwsfhhjbyzjt;
        sign.fys = mData.water;
        sign.fysy = mData.watersf;
        sign.fyd = mData.electricity;
        sign.fydy = mData.electricitysf;
        sign.fym = mData.gas;
        sign.fymy = mData.gassf;
        sign.fydsy = mData.szds;
        sign.fydhy = mData.telephone;
        sign.fywyy = mData.sfjqwyglf;
        sign.dmys = mData.dmys;
        sign.fwys = mData.fmys;
        sign.djml = mData.djml;
        // The signing party's name is a fixed literal, not read from the lease.
        sign.jiaSign = "示例出租方";
        // The integer code tfyy picks which of gxyy1 to gxyy5 gets the check mark.
        setGxyy(sign, mData.tfyy);
        // Gson reads the package-private fields by reflection and by default omits null ones, so
        // CheckoutSign fields never assigned here do not appear.
        return new Gson().toJson(sign);
    }

    /**
     * All five marks are cleared first because sign is reused across calls; otherwise an older
     * mark would stay. Example: a call with tfyy 2 sets gxyy2, then a call with tfyy 4 clears
     * gxyy2 and sets gxyy4.
     */
    private void setGxyy(CheckoutSign sign, int tfyy) {
        sign.gxyy1 = "";
        sign.gxyy2 = "";
        sign.gxyy3 = "";
        sign.gxyy4 = "";
        sign.gxyy5 = "";
        // A code outside 1 to 5 matches no case and leaves all five marks empty.
        switch (tfyy) {
            case 1:
                sign.gxyy1 = "√";
                break;
            case 2:
                sign.gxyy2 = "√";
                break;
            case 3:
                sign.gxyy3 = "√";
                break;
            case 4:
                sign.gxyy4 = "√";
                break;
            case 5:
                sign.gxyy5 = "√";
                break;
        }
    }

    /**
     * The field names become the JSON keys unchanged, since no annotations rename them.
     */
    public static class CheckoutSign {
        String xm;
        String hx;
        String lxdh;
        String zjhm;
        String address;
        String yzj1;
        String yzj2;
        String yzjqm;
        String fwssgx;
        String fwsswt;
        String fwsszxy;
        String fwsszxn;
        String fwssxqy;
        String fwssxqn;
        String fwssqky;
        String fwssqkj;
        String fwssqkn;
        String fwssqhfy;
        String fwssqhfj;
        String fwssqhfn;
        String fys;
        String fysy;
        String fysn;
        String fyd;
        String fydy;
        String fydn;
        String fym;
        String fymy;
        String fymn;
        String fydsy;
        String fydsn;
        String fydhy;
        String fydhn;
        String fywyn;
        String fywyy;
        String gxyy1;
        String gxyy2;
        String gxyy3;
        String gxyy4;
        String gxyy5;
        String dmys;
        String fwys;
        String djml;
        String jiaSign;

    }
}
