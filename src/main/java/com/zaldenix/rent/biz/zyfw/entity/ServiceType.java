/*
 * Describes one volunteer service type as an id and a display name, plus a checked flag used by
 * the picker. getTypes builds the fixed list of known types, which ZyfwNotesAdapter uses to turn
 * stored ids back into names. The class is Parcelable so instances can be passed inside a Parcel.
 * writeToParcel and the Parcel constructor handle the fields in the same order: id, name, then the
 * flag.
 */
package com.zaldenix.rent.biz.zyfw.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ServiceType implements Parcelable {

    public String id;
    public String name;
    /**
     * Not set by the public constructor, so it starts false.
     */
    public boolean isChecked;

    public ServiceType(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Builds new objects on every call, so checking an entry in one returned list does not affect
     * another list.
     */
    public static ArrayList<ServiceType> getTypes() {
        ArrayList<ServiceType> list = new ArrayList<>();
        list.add(new ServiceType("001", "服务儿童"));
        list.add(new ServiceType("002", "服务老人"));
        list.add(new ServiceType("003", "应急救援"));
        list.add(new ServiceType("004", "社区调解"));
        list.add(new ServiceType("005", "服务伤残人士"));
        list.add(new ServiceType("006", "法律援助"));
        list.add(new ServiceType("007", "慰问探访"));
        list.add(new ServiceType("008", "心里辅导"));
        list.add(new ServiceType("009", "电脑技术"));
        list.add(new ServiceType("010", "环保工作"));
        list.add(new ServiceType("011", "社区安全"));
        list.add(new ServiceType("012", "卫生防疫"));
        list.add(new ServiceType("013", "文明宣传"));
        list.add(new ServiceType("014", "帮困助弱"));
        list.add(new ServiceType("015", "维修服务"));
        list.add(new ServiceType("016", "文明交通"));
        list.add(new ServiceType("017", "服务病者"));
        list.add(new ServiceType("018", "医疗服务"));
        list.add(new ServiceType("019", "爱心助学"));
        list.add(new ServiceType("020", "文体服务"));
        list.add(new ServiceType("021", "志愿活动培训、督导"));
        list.add(new ServiceType("022", "社区活动策划组织"));
        list.add(new ServiceType("999", "其他"));
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // The boolean is stored as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * The reads must follow the write order in writeToParcel, or the fields would be filled from
     * the wrong values.
     */
    protected ServiceType(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ServiceType> CREATOR = new Parcelable.Creator<ServiceType>() {
        @Override
        public ServiceType createFromParcel(Parcel source) {
            return new ServiceType(source);
        }

        @Override
        public ServiceType[] newArray(int size) {
            return new ServiceType[size];
        }
    };
}
