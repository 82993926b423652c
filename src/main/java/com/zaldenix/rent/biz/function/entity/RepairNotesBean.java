/*
 * A response model for repair records whose data is a list of DataBean records. Each record is
 * Parcelable, so it can travel in a Bundle or Intent. writeToParcel and the Parcel constructor
 * must move the same fields in the same order with the same types.
 */
package com.zaldenix.rent.biz.function.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class RepairNotesBean extends BaseBean {
    public List<DataBean> data;

    public static class DataBean implements Parcelable {

        public String id;
        public boolean isNewRecord;
        public String name;
        public String phone;
        public String dateTime;
        public String address;
        public String userid;
        public String content;
        public String picUrl1;
        public String nature;
        public String area;
        public String wygs;
        public String wygsid;
        public String smsj;
        public String smsjd;
        /**
         * Progress code that RepairNotesAdapter maps to a status label.
         */
        public String bxjd;
        public String xqdz;
        public String xqid;
        public String comefrom;
        public int ahxh;
        public int type;
        /**
         * RepairNotesAdapter shows the 编辑 label only when this is exactly "0".
         */
        public String slzt;
        public String fwmj;
        public String fwhx;
        public String czr;
        public String czrzjhm;
        public String fyid;
        /**
         * When non-empty, "0" makes RepairNotesAdapter show 评价 and any other value shows 已评价.
         */
        public String yhpj;
        public String yhpjnr;

        @Override
        public int describeContents() {
            // None of the fields are file descriptors, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            // The boolean travels as one byte, 1 or 0, and the constructor reads any non-zero byte
            // as true.
            dest.writeByte(this.isNewRecord ? (byte) 1 : (byte) 0);
            dest.writeString(this.name);
            dest.writeString(this.phone);
            dest.writeString(this.dateTime);
            dest.writeString(this.address);
            dest.writeString(this.userid);
            dest.writeString(this.content);
            dest.writeString(this.picUrl1);
            dest.writeString(this.nature);
            dest.writeString(this.area);
            dest.writeString(this.wygs);
            dest.writeString(this.wygsid);
            dest.writeString(this.smsj);
            dest.writeString(this.smsjd);
            dest.writeString(this.bxjd);
            dest.writeString(this.xqdz);
            dest.writeString(this.xqid);
            dest.writeString(this.comefrom);
            // The two ints sit at this exact spot between the strings, and the constructor reads
            // them at the same spot.
            dest.writeInt(this.ahxh);
            dest.writeInt(this.type);
            dest.writeString(this.slzt);
            dest.writeString(this.fwmj);
            dest.writeString(this.fwhx);
            dest.writeString(this.czr);
            dest.writeString(this.czrzjhm);
            dest.writeString(this.fyid);
            dest.writeString(this.yhpj);
            dest.writeString(this.yhpjnr);
        }

        /**
         * Lets code build an empty record and fill its public fields directly, besides the Parcel
         * route.
         */
        public DataBean() {
        }

        /**
         * Reads fields strictly in writeToParcel's order. A field added to only one side, or at a
         * different position, shifts every later value into the wrong field or type.
         */
        protected DataBean(Parcel in) {
            this.id = in.readString();
            this.isNewRecord = in.readByte() != 0;
            this.name = in.readString();
            this.phone = in.readString();
            this.dateTime = in.readString();
            this.address = in.readString();
            this.userid = in.readString();
            this.content = in.readString();
            this.picUrl1 = in.readString();
            this.nature = in.readString();
            this.area = in.readString();
            this.wygs = in.readString();
            this.wygsid = in.readString();
            this.smsj = in.readString();
            this.smsjd = in.readString();
            this.bxjd = in.readString();
            this.xqdz = in.readString();
            this.xqid = in.readString();
            this.comefrom = in.readString();
            this.ahxh = in.readInt();
            this.type = in.readInt();
            this.slzt = in.readString();
            this.fwmj = in.readString();
            this.fwhx = in.readString();
            this.czr = in.readString();
            this.czrzjhm = in.readString();
            this.fyid = in.readString();
            this.yhpj = in.readString();
            this.yhpjnr = in.readString();
        }

        /**
         * The Parcelable contract requires this static field. Android uses it to rebuild records
         * from a Parcel and to allocate typed arrays of them.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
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
