/*
 * Holds a list of PydkBean.DataBean records. Each record is a dated entry with dk and czr details,
 * an isBuckle string and begin and end dates, all kept as strings except the boolean isNewRecord.
 * PydkAdapter displays these records. writeToParcel and the Parcel constructor copy eleven of the
 * fields through a Parcel in one shared order.
 */
package com.zaldenix.rent.biz.sign.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class PydkBean extends BaseBean {

    /**
     * Null when the response has no data array.
     */
    public List<DataBean> data;

    public static class DataBean implements Parcelable {
        public String id;
        public boolean isNewRecord;
        public String createDate;
        public String dkName;
        public String dkPhone;
        public String isBuckle;
        public String czrName;
        public String czrCertNo;
        public String czrAddress;
        public String czrPhone;
        public String beginDate;
        public String endDate;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            // The boolean goes in as one byte: 1 for true and 0 for false.
            dest.writeByte(this.isNewRecord ? (byte) 1 : (byte) 0);
            dest.writeString(this.createDate);
            dest.writeString(this.dkName);
            dest.writeString(this.dkPhone);
            dest.writeString(this.czrName);
            dest.writeString(this.czrCertNo);
            dest.writeString(this.czrAddress);
            dest.writeString(this.beginDate);
            dest.writeString(this.endDate);
            // czrPhone is written last even though it is declared before beginDate. The
            // constructor reads it last too, and the two must stay in step.
            dest.writeString(this.czrPhone);
        }

        public DataBean() {
        }

        /**
         * Reads the eleven values in write order. isBuckle is neither written nor read, so it
         * comes back null, and PydkAdapter then shows the pending label for such a copy.
         */
        protected DataBean(Parcel in) {
            this.id = in.readString();
            // Any non-zero byte reads as true, which matches the 1 written for true.
            this.isNewRecord = in.readByte() != 0;
            this.createDate = in.readString();
            this.dkName = in.readString();
            this.dkPhone = in.readString();
            this.czrName = in.readString();
            this.czrCertNo = in.readString();
            this.czrAddress = in.readString();
            this.beginDate = in.readString();
            this.endDate = in.readString();
            this.czrPhone = in.readString();
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
