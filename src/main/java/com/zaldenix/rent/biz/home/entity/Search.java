/*
 * Holds one row of a multi-type list: the constructor used decides which fields are filled and
 * sets itemType to one of the TYPE_ constants or to a value the caller passes in. getItemType
 * hands that value to the list adapter so it can choose a layout for each row. Fields the chosen
 * constructor does not set stay null. The row can also cross a Parcel: writeToParcel writes it and
 * the protected Search(Parcel) constructor rebuilds it in the same field order, so only the fields
 * those two list survive the trip.
 */
package com.zaldenix.rent.biz.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Search implements MultiItemEntity, Parcelable {

    /**
     * These are the row kinds returned by getItemType. No constructor here sets TYPE_INFO,
     * TYPE_GUIDE or TYPE_HOT directly; they can only come in through the two constructors that
     * take an int type.
     */
    public static final int TYPE_POLICY = 1;
    public static final int TYPE_BUSINESS = 2;
    public static final int TYPE_TITLE = 3;
    public static final int TYPE_INFO = 4;
    public static final int TYPE_GUIDE = 5;
    public static final int TYPE_HOT = 6;
    public static final int TYPE_MARKET = 7;
    public static final int TYPE_GYCQ = 8;

    public String id;
    public String name;
    public String imagesIcon;
    public String address;
    public String number;
    public String images;
    public String acreage;
    public String rent;
    public String type;
    public String title;
    public String content;
    public String remarks;
    public String policyTitle;
    public String policyContent;
    public String policyPdfUrl;
    public String publishDate;
    public String houseType;
    public String lift;
    public String moneyRent;
    public String detail;
    public String acreageRent;
    public String layer;
    public String decorate;
    public String hot;
    public String vr;
    public String orientations;//朝向
    public String village;//小区
    public String areaDes;
    public String metro;
    public String bus;
    public String direct;
    public String mapUrl;
    public String phone;

    /**
     * Decides the row layout; every constructor sets it, and it is carried last in the parcel.
     */
    public int itemType;

    /**
     * Builds a TYPE_POLICY row. It is the only constructor that fills vr, metro and bus, and none
     * of those three is written to the parcel.
     */
    public Search(String id, String name, String imagesIcon, String address, String number, String detail,String vr,String metro,String bus) {
        itemType = TYPE_POLICY;
        this.id = id;
        this.name = name;
        this.imagesIcon = imagesIcon;
        this.address = address;
        this.number = number;
        this.detail = detail;
        this.vr = vr;
        this.metro = metro;
        this.bus = bus;
    }


    public Search(String id, String name, String address, String images, String acreage, String rent, String type) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.images = images;
        this.acreage = acreage;
        this.rent = rent;
        this.type = type;
        itemType = TYPE_BUSINESS;
    }

    public Search(String title) {
        this.title = title;
        itemType = TYPE_TITLE;
    }



    /**
     * Takes the row kind from the caller without checking it, so a value outside the TYPE_
     * constants reaches the adapter as is. Here type is the item type, not the String field named
     * type.
     */
    public Search(int type, String remarks, String policyTitle, String policyPdfUrl,  String policyContent,String publishDate) {
        this.remarks = remarks;
        this.policyTitle = policyTitle;
        this.policyPdfUrl = policyPdfUrl;
        this.policyContent = policyContent;
        this.publishDate = publishDate;
        this.itemType = type;
    }

    /**
     * The row kind is again taken unchecked, and only content is filled; for example
     * Search(TYPE_INFO, text) gives a row whose getItemType is 4.
     */
    public Search(int type,String content) {
        this.itemType = type;
        this.content = content;
    }


    /**
     * Six String parameters select this overload rather than the five-String TYPE_GYCQ one below,
     * so the argument count alone picks a market row or an industrial row.
     */
    public Search(String name, String address, String images, String acreageRent, String layer,String decorate) {
        this.name = name;
        this.address = address;
        this.images = images;
        this.acreageRent = acreageRent;
        this.layer = layer;
        this.decorate = decorate;
        itemType = TYPE_MARKET;
    }
    public Search(String name, String imagesIcon, String address, String number, String detail) {//工业厂区
        this.name = name;
        this.imagesIcon = imagesIcon;
        this.address = address;
        this.number = number;
        this.detail = detail;
        itemType = TYPE_GYCQ;
    }


    @Override
    public int getItemType() {
        return itemType;
    }


    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout. Search(Parcel) must read the same fields in the same
        // order, so a field added here needs its read at the same position. Fields not listed,
        // such as vr, metro and bus, are not carried and arrive null.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.imagesIcon);
        dest.writeString(this.address);
        dest.writeString(this.number);
        dest.writeString(this.images);
        dest.writeString(this.acreage);
        dest.writeString(this.rent);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.remarks);
        dest.writeString(this.policyTitle);
        dest.writeString(this.policyPdfUrl);
        dest.writeString(this.policyContent);
        dest.writeString(this.publishDate);
        dest.writeString(this.content);
        dest.writeString(this.houseType);
        dest.writeString(this.lift);
        dest.writeString(this.moneyRent);
        dest.writeString(this.detail);
        dest.writeString(this.acreageRent);
        dest.writeString(this.layer);
        dest.writeString(this.decorate);
        // itemType is written last, after 23 strings, and is read last. Like vr, metro and bus,
        // the fields hot, orientations, village, areaDes, direct, mapUrl and phone are not written
        // either.
        dest.writeInt(this.itemType);
    }

    /**
     * Lets Android rebuild a Search from a Parcel or size an array of them; createFromParcel
     * defers to the protected constructor.
     */
    public static final Parcelable.Creator<Search> CREATOR = new Parcelable.Creator<Search>() {
        @Override
        public Search createFromParcel(Parcel source) {
            return new Search(source);
        }

        @Override
        public Search[] newArray(int size) {
            return new Search[size];
        }
    };

    /**
     * Must read in exactly the write order. Reading one field out of place shifts every later
     * string, and the final readInt would then take bytes meant for another field.
     */
    protected Search(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.imagesIcon = in.readString();
        this.address = in.readString();
        this.number = in.readString();
        this.images = in.readString();
        this.acreage = in.readString();
        this.rent = in.readString();
        this.type = in.readString();
        this.title = in.readString();
        this.remarks = in.readString();
        this.policyTitle = in.readString();
        this.policyPdfUrl = in.readString();
        this.policyContent = in.readString();
        this.publishDate = in.readString();
        this.content = in.readString();
        this.houseType = in.readString();
        this.lift = in.readString();
        this.moneyRent = in.readString();
        this.detail = in.readString();
        this.acreageRent = in.readString();
        this.layer = in.readString();
        this.decorate = in.readString();
        this.itemType = in.readInt();
    }
}
