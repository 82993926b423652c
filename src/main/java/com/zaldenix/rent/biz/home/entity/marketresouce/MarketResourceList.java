/*
 * Parcelable page of market listings: total is kept as a string and rows holds MarketResourceInfo
 * entries. total is written and read first, then the rows.
 */
package com.zaldenix.rent.biz.home.entity.marketresouce;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MarketResourceList implements Parcelable{
    public String total;
    public List<MarketResourceInfo> rows;


    protected MarketResourceList(Parcel in) {
        total = in.readString();
        // Pairs with writeTypedList below. A null rows list comes back as null, and each element
        // is rebuilt through MarketResourceInfo.CREATOR.
        rows = in.createTypedArrayList(MarketResourceInfo.CREATOR);
    }

    public static final Creator<MarketResourceList> CREATOR = new Creator<MarketResourceList>() {
        @Override
        public MarketResourceList createFromParcel(Parcel in) {
            return new MarketResourceList(in);
        }

        @Override
        public MarketResourceList[] newArray(int size) {
            return new MarketResourceList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(total);
        dest.writeTypedList(rows);
    }
}
