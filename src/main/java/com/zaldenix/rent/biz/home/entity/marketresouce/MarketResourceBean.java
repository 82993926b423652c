/*
 * Parcelable response wrapper that holds a string field and a MarketResourceList, so a market
 * resource response can be passed between Android components. writeToParcel and the Parcel
 * constructor must keep the same field order: data2 first, then data.
 */
package com.zaldenix.rent.biz.home.entity.marketresouce;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldenix.rent.entity.BaseBean;

public class MarketResourceBean extends BaseBean implements Parcelable{
    public String data2;
    public MarketResourceList data;

    protected MarketResourceBean(Parcel in) {
        data2 = in.readString();
        // Passes MarketResourceList's class loader so readParcelable can find that class's CREATOR
        // when the parcel is read in another component.
        data = in.readParcelable(MarketResourceList.class.getClassLoader());
    }

    public static final Creator<MarketResourceBean> CREATOR = new Creator<MarketResourceBean>() {
        @Override
        public MarketResourceBean createFromParcel(Parcel in) {
            return new MarketResourceBean(in);
        }

        @Override
        public MarketResourceBean[] newArray(int size) {
            return new MarketResourceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data2);
        dest.writeParcelable(data, flags);
    }
}
