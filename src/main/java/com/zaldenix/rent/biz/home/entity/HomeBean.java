/*
 * Paged response model: data carries first and last page flags, page number, size and count, plus
 * a list of ListBean records. ListBean implements Android's Parcelable, so a record can be placed
 * in an Intent or Bundle. writeToParcel flattens its fields into a Parcel, and the Parcel
 * constructor reads them back in the same order. CREATOR is the entry point the framework calls to
 * rebuild records.
 */
package com.zaldenix.rent.biz.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class HomeBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        /**
         * These page values are stored as given; nothing here derives lastPage or firstPage from
         * pageNo, pageSize or count.
         */
        public boolean lastPage;
        public int pageNo;
        public int count;
        public boolean firstPage;
        public List<ListBean> list;
        public int pageSize;

        /**
         * Parcel data is read by position, not by name. Adding a field means adding a write in
         * writeToParcel and a read in the Parcel constructor at the same spot; otherwise every
         * later field reads the wrong bytes.
         */
        public static class ListBean implements Parcelable {
            /**
             * createFromParcel hands the Parcel to the protected constructor, and newArray
             * supplies a typed ListBean array of the requested size for array reads.
             */
            public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            public String id;
            public boolean isNewRecord;
            public String createDate;
            public String updateDate;
            public String name;
            public String label;
            public String infrastructure;
            public String tel;
            public String address;
            public String images;
            public String imagesIcon;
            public String type;
            public String acreage;
            public String rent;
            public String area;
            public String areaDes;
            public String mapUrl;
            public String phone;
            public String note;
            public String lable;
            public String moneyRent;
            public String acreageRent;
            public String houseType;
            public String typeRent;
            public String standardRent;
            public String areaname;
            public String number;
            public String hot;
            public String roomNumber;
            public String detail;
            public String vr;
            public String metro;
            public String bus;
            /**
             * With latitude, these are the only double fields; they hold 0.0 when unset and travel
             * after all the strings.
             */
            public double longitude;
            public double latitude;

            /**
             * Leaves every field at its Java default (null, false or 0.0) so an instance can be
             * filled field by field.
             */
            public ListBean() {
            }

            /**
             * Reads in exactly the order writeToParcel writes: id, the isNewRecord byte, 31 more
             * strings, then longitude and latitude.
             */
            protected ListBean(Parcel in) {
                this.id = in.readString();
                // Any nonzero byte reads back as true, which matches the 1 or 0 written in
                // writeToParcel.
                this.isNewRecord = in.readByte() != 0;
                this.createDate = in.readString();
                this.updateDate = in.readString();
                this.name = in.readString();
                this.label = in.readString();
                this.infrastructure = in.readString();
                this.tel = in.readString();
                this.address = in.readString();
                this.images = in.readString();
                this.imagesIcon = in.readString();
                this.type = in.readString();
                this.acreage = in.readString();
                this.rent = in.readString();
                this.area = in.readString();
                this.areaDes = in.readString();
                this.mapUrl = in.readString();
                this.phone = in.readString();
                this.note = in.readString();
                this.lable = in.readString();
                this.moneyRent = in.readString();
                this.acreageRent = in.readString();
                this.houseType = in.readString();
                this.typeRent = in.readString();
                this.standardRent = in.readString();
                this.areaname = in.readString();
                this.number = in.readString();
                this.hot = in.readString();
                this.roomNumber = in.readString();
                this.detail = in.readString();
                this.vr = in.readString();
                this.metro = in.readString();
                this.bus = in.readString();
                // Must come after every string read, since the doubles were written after them.
                this.longitude = in.readDouble();
                this.latitude = in.readDouble();
            }

            @Override
            public int describeContents() {
                // 0 means no field holds a file descriptor, so no special content flag applies.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeString accepts null, so unset string fields round-trip as null rather than
                // failing.
                dest.writeString(this.id);
                // Stores the flag as byte 1 for true and 0 for false; the constructor turns it
                // back into a boolean with != 0.
                dest.writeByte(this.isNewRecord ? (byte) 1 : (byte) 0);
                dest.writeString(this.createDate);
                dest.writeString(this.updateDate);
                dest.writeString(this.name);
                dest.writeString(this.label);
                dest.writeString(this.infrastructure);
                dest.writeString(this.tel);
                dest.writeString(this.address);
                dest.writeString(this.images);
                dest.writeString(this.imagesIcon);
                dest.writeString(this.type);
                dest.writeString(this.acreage);
                dest.writeString(this.rent);
                dest.writeString(this.area);
                dest.writeString(this.areaDes);
                dest.writeString(this.mapUrl);
                dest.writeString(this.phone);
                dest.writeString(this.note);
                dest.writeString(this.lable);
                dest.writeString(this.moneyRent);
                dest.writeString(this.acreageRent);
                dest.writeString(this.houseType);
                dest.writeString(this.typeRent);
                dest.writeString(this.standardRent);
                dest.writeString(this.areaname);
                dest.writeString(this.number);
                dest.writeString(this.hot);
                dest.writeString(this.roomNumber);
                dest.writeString(this.detail);
                dest.writeString(this.vr);
                dest.writeString(this.metro);
                dest.writeString(this.bus);
                // The doubles go last, so the layout is one string, one byte, 31 strings, then two
                // doubles, and any reordering must be mirrored in the constructor.
                dest.writeDouble(this.longitude);
                dest.writeDouble(this.latitude);
            }
        }
    }
}
