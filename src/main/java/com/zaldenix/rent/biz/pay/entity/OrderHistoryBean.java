/*
 * Models a response that holds a list of DatelistBean records, each of them Parcelable so that a
 * single record can travel in a Parcel. Besides its string and int fields, each record carries an
 * isChecked flag that is written into the parcel too, so a checked state survives being parcelled
 * and rebuilt.
 */
package com.zaldenix.rent.biz.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class OrderHistoryBean extends BaseBean {

    public DataBean data;


    public static class DataBean {
        /**
         * Stays null until it is assigned, so code that iterates it has to check for null first.
         */
        public List<DatelistBean> datalist;

        public static class DatelistBean implements Parcelable {

            public String ddbh;
            public String jjje;
            public String jzsj;
            public String ddscsj;
            public String zjqsrq;
            public String zjjzrq;
            public String ddzt;
            public String ddje;
            public String bzjjjsj;
            public String zfbs;
            public int zjlx;
            /**
             * A plain field that defaults to false and, unlike the others, is written to the
             * parcel as one byte.
             */
            public boolean isChecked;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.ddbh);
                dest.writeString(this.jjje);
                dest.writeString(this.jzsj);
                dest.writeString(this.ddscsj);
                dest.writeString(this.zjqsrq);
                dest.writeString(this.zjjzrq);
                dest.writeString(this.ddzt);
                dest.writeString(this.ddje);
                dest.writeString(this.bzjjjsj);
                dest.writeString(this.zfbs);
                // zjlx goes out as an int and isChecked as a single byte, 1 for true and 0 for
                // false. These last two writes must stay in step with the last two reads in the
                // constructor.
                dest.writeInt(this.zjlx);
                dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
            }

            public DatelistBean() {
            }

            protected DatelistBean(Parcel in) {
                this.ddbh = in.readString();
                this.jjje = in.readString();
                this.jzsj = in.readString();
                this.ddscsj = in.readString();
                this.zjqsrq = in.readString();
                this.zjjzrq = in.readString();
                this.ddzt = in.readString();
                this.ddje = in.readString();
                this.bzjjjsj = in.readString();
                this.zfbs = in.readString();
                this.zjlx = in.readInt();
                // Any nonzero byte reads back as true, so with the writer above, true becomes 1
                // and returns true, and false becomes 0 and returns false.
                this.isChecked = in.readByte() != 0;
            }

            /**
             * Android uses this CREATOR to rebuild each DatelistBean, for example when a list of
             * them is read back from a Parcel.
             */
            public static final Creator<DatelistBean> CREATOR = new Creator<DatelistBean>() {
                @Override
                public DatelistBean createFromParcel(Parcel source) {
                    return new DatelistBean(source);
                }

                @Override
                public DatelistBean[] newArray(int size) {
                    return new DatelistBean[size];
                }
            };
        }
    }
}
