/*
 * Builds the JSON payload for an IBestsign document from a Z032Bean.DataBean and an agree flag. It
 * copies xqmc and fwzl, takes the name from CacheHelper, stamps the current date into two slots,
 * splits the formatted kfsj into the One fields, writes kfcs, and sets one agree mark. The holder
 * is then serialized with Gson.
 */
package com.zaldenix.rent.biz.checkout.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zaldenix.rent.biz.sign.helper.IBestsign;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.util.CalendarUtils;
import com.zaldenix.rent.util.DateUtil;

public class KftzBestSign implements IBestsign {

    private Z032Bean.DataBean mData;
    private boolean mIAgree;

    public KftzBestSign(Z032Bean.DataBean data, boolean isAgree) {
        mData = data;
        mIAgree = isAgree;
    }

    @Override
    public String getJson() {

        KFTZ kftz = new KFTZ();

        kftz.village = mData.xqmc;
        kftz.name = CacheHelper.getUserName();
        kftz.address = mData.fwzl;

        // These values come from CalendarUtils when getJson runs. The Two fields are copies, so
        // both date slots always match.
        kftz.year = CalendarUtils.getYear();
        kftz.month = CalendarUtils.getMonth();
        kftz.day = CalendarUtils.getDay();

        kftz.yearTwo = kftz.year;
        kftz.monthTwo = kftz.month;
        kftz.dayTwo = kftz.day;


        // kfsj is already a String; if it is null, this concatenation yields the text "null",
        // which is then passed to timeStamp2Date.
        String ftsfzsj = mData.kfsj + "";


        String kfsj = DateUtil.timeStamp2Date(ftsfzsj, "yyyy-MM-dd");

        // The One fields are filled only when the result has at least three dash-separated parts;
        // a yyyy-MM-dd result splits into year, month and day. Otherwise they stay null and are
        // omitted from the JSON.
        if (!TextUtils.isEmpty(kfsj) && kfsj.contains("-")) {
            String[] split = kfsj.split("-");
            if (split.length > 2) {
                kftz.yearOne = split[0];
                kftz.monthOne = split[1];
                kftz.dayOne = split[2];
            }

        }

        kftz.addressOne = mData.fwzl;

        // String.valueOf on a null kfcs yields the text "null".
        kftz.frequency = String.valueOf(mData.kfcs);

        // Exactly one of agreey and agreen is "Y"; the other stays null and is dropped from the
        // JSON.
        if (mIAgree) {
            kftz.agreey = "Y";
        } else {
            kftz.agreen = "Y";
        }

        return new Gson().toJson(kftz);

    }

    public static class KFTZ {
        public String village;        //xqmc
        public String name;
        public String address;        // 租房地址

        public int year;
        public int month;
        public int day;

        public int yearTwo;
        public int monthTwo;
        public int dayTwo;

        public String yearOne;
        public String monthOne;
        public String dayOne;

        public String addressOne;

        public String frequency;

        public String agreey;
        public String agreen;
    }
}
