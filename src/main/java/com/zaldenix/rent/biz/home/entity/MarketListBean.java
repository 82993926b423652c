/*
 * Represents one paged listing response: the BaseBean fields plus data, which pairs page counters
 * with a list of rental entries. Each entry is an Android Parcelable made mostly of String fields,
 * with one boolean, one int and a string list, so it can be handed between components.
 * writeToParcel writes the fields in declaration order and the Parcel constructor reads them back
 * in exactly that order; CREATOR calls that constructor to rebuild entries, so the two methods
 * must change together.
 */
package com.zaldenix.rent.biz.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class MarketListBean extends BaseBean {

    public DataBean data;


    /**
     * The count, page number and size, first and max result indexes, and first/last flags are
     * stored as given. Nothing here checks them against list's size, and list stays null if it is
     * never filled.
     */
    public static class DataBean {
        public int count;
        public boolean firstPage;
        public int pageNo;
        public int pageSize;
        public int maxResults;
        public int firstResult;
        public boolean lastPage;
        public List<ListBean> list;

        /**
         * Numeric-looking values such as moneyRent, floor, lat and longitude are Strings, so
         * callers must parse them and handle null or malformed text; only sort is an int.
         */
        public static class ListBean implements Parcelable {

            public String id;
            public boolean isNewRecord;
            public String remarks;
            public String name;
            public String address;
            public String moneyRent;
            public String type;
            public String houseType;
            public String acreageRent;
            public String orientations;
            public String layer;
            public String decorate;
            public String metro;
            public String see;
            public String introduce;
            public String age;
            public String direct;
            public String village;
            public String phone;
            public String area;
            public String lift;
            public String linkman;
            /**
             * lon/lat and longitude/latitude are separate fields, each written and read in its own
             * slot, so both pairs survive a parcel round trip independently.
             */
            public String lon;
            public String lat;
            public String vr;
            public String fees;
            public String tenancy;
            public String lable;
            public String floor;
            public String unit;
            public String number;
            public String recomm;
            public String hot;
            public String bus;
            public String images;
            public String rent_b;
            public String rent_e;
            public String areaDes;
            public String longitude;
            public String latitude;
            public int sort;
            public String airconditioner;
            public String sofa;
            public String armoire;
            public String broadband;
            public String television;
            public String icebox;
            public String bed;
            public String washing;
            public String typeRent;
            public String mapUrl;
            public List<String> listImg;

            /**
             * Returns 0 because no field holds a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Layout is id, an isNewRecord byte, 38 strings from remarks to latitude, the sort
             * int, 10 strings from airconditioner to mapUrl, then listImg. A new field must go in
             * at the same position here and in ListBean(Parcel).
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                // The boolean is stored as byte 1 for true and 0 for false; the reader treats any
                // nonzero byte as true.
                dest.writeByte(this.isNewRecord ? (byte) 1 : (byte) 0);
                dest.writeString(this.remarks);
                dest.writeString(this.name);
                dest.writeString(this.address);
                dest.writeString(this.moneyRent);
                dest.writeString(this.type);
                dest.writeString(this.houseType);
                dest.writeString(this.acreageRent);
                dest.writeString(this.orientations);
                dest.writeString(this.layer);
                dest.writeString(this.decorate);
                dest.writeString(this.metro);
                dest.writeString(this.see);
                dest.writeString(this.introduce);
                dest.writeString(this.age);
                dest.writeString(this.direct);
                dest.writeString(this.village);
                dest.writeString(this.phone);
                dest.writeString(this.area);
                dest.writeString(this.lift);
                dest.writeString(this.linkman);
                dest.writeString(this.lon);
                dest.writeString(this.lat);
                dest.writeString(this.vr);
                dest.writeString(this.fees);
                dest.writeString(this.tenancy);
                dest.writeString(this.lable);
                dest.writeString(this.floor);
                dest.writeString(this.unit);
                dest.writeString(this.number);
                dest.writeString(this.recomm);
                dest.writeString(this.hot);
                dest.writeString(this.bus);
                dest.writeString(this.images);
                dest.writeString(this.rent_b);
                dest.writeString(this.rent_e);
                dest.writeString(this.areaDes);
                dest.writeString(this.longitude);
                dest.writeString(this.latitude);
                // sort is the only int, so it must be read with readInt at this same position;
                // reading it as a string would shift every later field.
                dest.writeInt(this.sort);
                dest.writeString(this.airconditioner);
                dest.writeString(this.sofa);
                dest.writeString(this.armoire);
                dest.writeString(this.broadband);
                dest.writeString(this.television);
                dest.writeString(this.icebox);
                dest.writeString(this.bed);
                dest.writeString(this.washing);
                dest.writeString(this.typeRent);
                dest.writeString(this.mapUrl);
                // writeStringList records a null list as null, so a null listImg comes back null
                // rather than empty.
                dest.writeStringList(this.listImg);
            }

            /**
             * Leaves every field at its default: null strings and list, false and 0.
             */
            public ListBean() {
            }

            /**
             * Mirrors writeToParcel step by step. Strings carry no names, so a parcel written in a
             * different field order could load values into the wrong fields.
             */
            protected ListBean(Parcel in) {
                this.id = in.readString();
                this.isNewRecord = in.readByte() != 0;
                this.remarks = in.readString();
                this.name = in.readString();
                this.address = in.readString();
                this.moneyRent = in.readString();
                this.type = in.readString();
                this.houseType = in.readString();
                this.acreageRent = in.readString();
                this.orientations = in.readString();
                this.layer = in.readString();
                this.decorate = in.readString();
                this.metro = in.readString();
                this.see = in.readString();
                this.introduce = in.readString();
                this.age = in.readString();
                this.direct = in.readString();
                this.village = in.readString();
                this.phone = in.readString();
                this.area = in.readString();
                this.lift = in.readString();
                this.linkman = in.readString();
                this.lon = in.readString();
                this.lat = in.readString();
                this.vr = in.readString();
                this.fees = in.readString();
                this.tenancy = in.readString();
                this.lable = in.readString();
                this.floor = in.readString();
                this.unit = in.readString();
                this.number = in.readString();
                this.recomm = in.readString();
                this.hot = in.readString();
                this.bus = in.readString();
                this.images = in.readString();
                this.rent_b = in.readString();
                this.rent_e = in.readString();
                this.areaDes = in.readString();
                this.longitude = in.readString();
                this.latitude = in.readString();
                this.sort = in.readInt();
                this.airconditioner = in.readString();
                this.sofa = in.readString();
                this.armoire = in.readString();
                this.broadband = in.readString();
                this.television = in.readString();
                this.icebox = in.readString();
                this.bed = in.readString();
                this.washing = in.readString();
                this.typeRent = in.readString();
                this.mapUrl = in.readString();
                // createStringArrayList builds a new ArrayList, so the rebuilt entry shares no
                // list with the writer.
                this.listImg = in.createStringArrayList();
            }

            /**
             * Android looks up this static CREATOR to rebuild entries; createFromParcel delegates
             * to the Parcel constructor, and newArray sizes typed arrays for bulk reads.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };
        }


    }
}
