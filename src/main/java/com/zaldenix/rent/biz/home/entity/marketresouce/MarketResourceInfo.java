/*
 * Parcelable row for one market-rent listing, with every field held as a string, including rent,
 * the areas and the recommend flag. The Parcel constructor reads the nineteen strings in exactly
 * the order writeToParcel writes them. Adding, removing or reordering a field in only one of the
 * two shifts every later value into the wrong field.
 */
package com.zaldenix.rent.biz.home.entity.marketresouce;

import android.os.Parcel;
import android.os.Parcelable;

public class MarketResourceInfo implements Parcelable{
    public String id;
    public String houseId;
    public String leasePic;
    public String houseAddress;
    public String houseArea;
    public String houseBuildArea;
    public String houseInsideArea;
    public String houseOrientation;
    public String houseMode;
    public String rent;
    public String showLabel;
    public String contacts;
    public String servicePhone;
    public String isRecommend;
    public String pushTime;
    public String plotName;
    public String buildingName;
    public String houseNumber;
    public String vrLink;

    /**
     * Only reached through CREATOR. readString returns null for any field that was null when
     * written, so nulls survive the round trip.
     */
    protected MarketResourceInfo(Parcel in) {
        id = in.readString();
        houseId = in.readString();
        leasePic = in.readString();
        houseAddress = in.readString();
        houseArea = in.readString();
        houseBuildArea = in.readString();
        houseInsideArea = in.readString();
        houseOrientation = in.readString();
        houseMode = in.readString();
        rent = in.readString();
        showLabel = in.readString();
        contacts = in.readString();
        servicePhone = in.readString();
        isRecommend = in.readString();
        pushTime = in.readString();
        plotName = in.readString();
        buildingName = in.readString();
        houseNumber = in.readString();
        vrLink = in.readString();
    }

    /**
     * Used by Parcel.createTypedArrayList in MarketResourceList to rebuild each row of its list.
     */
    public static final Creator<MarketResourceInfo> CREATOR = new Creator<MarketResourceInfo>() {
        @Override
        public MarketResourceInfo createFromParcel(Parcel in) {
            return new MarketResourceInfo(in);
        }

        @Override
        public MarketResourceInfo[] newArray(int size) {
            return new MarketResourceInfo[size];
        }
    };

    /**
     * Returns 0 because the row holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract that the constructor above depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(houseId);
        dest.writeString(leasePic);
        dest.writeString(houseAddress);
        dest.writeString(houseArea);
        dest.writeString(houseBuildArea);
        dest.writeString(houseInsideArea);
        dest.writeString(houseOrientation);
        dest.writeString(houseMode);
        dest.writeString(rent);
        dest.writeString(showLabel);
        dest.writeString(contacts);
        dest.writeString(servicePhone);
        dest.writeString(isRecommend);
        dest.writeString(pushTime);
        dest.writeString(plotName);
        dest.writeString(buildingName);
        dest.writeString(houseNumber);
        dest.writeString(vrLink);
    }
}
