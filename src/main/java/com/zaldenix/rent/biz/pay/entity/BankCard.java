/*
 * Carries four string fields as an Android Parcelable, so one card record can be passed between
 * components inside a Parcel and rebuilt on the other side.
 */
package com.zaldenix.rent.biz.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCard implements Parcelable {

    public String xm;
    public String zjhm;
    public String ssyh;
    public String yhkkh;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.xm);
        dest.writeString(this.zjhm);
        dest.writeString(this.ssyh);
        dest.writeString(this.yhkkh);
    }

    public BankCard() {
    }

    protected BankCard(Parcel in) {
        this.xm = in.readString();
        this.zjhm = in.readString();
        this.ssyh = in.readString();
        this.yhkkh = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, and newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<BankCard> CREATOR = new Creator<BankCard>() {
        @Override
        public BankCard createFromParcel(Parcel source) {
            return new BankCard(source);
        }

        @Override
        public BankCard[] newArray(int size) {
            return new BankCard[size];
        }
    };
}
