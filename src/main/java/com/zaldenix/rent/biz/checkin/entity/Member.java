/*
 * Holds one person in the check-in lists. MemberAdapter displays it, and
 * CheckinAddPresenter.onCommit takes it both as members and as urgents. It implements Parcelable,
 * so it can cross Android boundaries: writeToParcel writes the fields in a fixed order, the Parcel
 * constructor reads them back in that same order, and CREATOR is the entry point Android uses to
 * rebuild instances.
 */
package com.zaldenix.rent.biz.checkin.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Member implements Parcelable {
    public String id;
    public String xm;
    public String cyxm;
    public String lxdh;
    public String gx;// 关系
    public String xb;
    public String zjhm;
    public String gzdw;// 工作单位
    public String avatar;
    public String zz;// 住址
    public String hj;// 户籍
    public String hyzt;// 婚姻状态
    /**
     * MemberAdapter branches on this value: 1, 2, or anything else.
     */
    public int type;
    /**
     * MemberAdapter uses this to look up a label in ListFilter.TSRYLX. CheckinAddPresenter
     * receives a separate memberType in which -1 means "not chosen".
     */
    public int typePosition;// 人员类型
    public int delFlag;

    public Member() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes twelve strings and then three ints. This order is the Parcel format and must
        // match the constructor below exactly.
        dest.writeString(this.id);
        dest.writeString(this.xm);
        dest.writeString(this.cyxm);
        dest.writeString(this.lxdh);
        dest.writeString(this.gx);
        dest.writeString(this.xb);
        dest.writeString(this.zjhm);
        dest.writeString(this.gzdw);
        dest.writeString(this.avatar);
        dest.writeString(this.zz);
        dest.writeString(this.hj);
        dest.writeString(this.hyzt);
        dest.writeInt(this.type);
        dest.writeInt(this.typePosition);
        dest.writeInt(this.delFlag);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. If a field is added to only one side, or at
     * a different position, every later field is read into the wrong slot.
     */
    protected Member(Parcel in) {
        this.id = in.readString();
        this.xm = in.readString();
        this.cyxm = in.readString();
        this.lxdh = in.readString();
        this.gx = in.readString();
        this.xb = in.readString();
        this.zjhm = in.readString();
        this.gzdw = in.readString();
        this.avatar = in.readString();
        this.zz = in.readString();
        this.hj = in.readString();
        this.hyzt = in.readString();
        this.type = in.readInt();
        this.typePosition = in.readInt();
        this.delFlag = in.readInt();
    }

    /**
     * Android looks up this static field to rebuild Members from a Parcel; newArray supplies typed
     * arrays for list and array unparceling.
     */
    public static final Creator<Member> CREATOR = new Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel source) {
            return new Member(source);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };

    @Override
    public String toString() {
        // Lists all fifteen fields in declaration order, with strings in quotes.
        return "Member{" +
                "id='" + id + '\'' +
                ", xm='" + xm + '\'' +
                ", cyxm='" + cyxm + '\'' +
                ", lxdh='" + lxdh + '\'' +
                ", gx='" + gx + '\'' +
                ", xb='" + xb + '\'' +
                ", zjhm='" + zjhm + '\'' +
                ", gzdw='" + gzdw + '\'' +
                ", avatar='" + avatar + '\'' +
                ", zz='" + zz + '\'' +
                ", hj='" + hj + '\'' +
                ", hyzt='" + hyzt + '\'' +
                ", type=" + type +
                ", typePosition=" + typePosition +
                ", delFlag=" + delFlag +
                '}';
    }
}
