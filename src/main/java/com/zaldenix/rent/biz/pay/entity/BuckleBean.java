/*
 * Wraps a response whose data field is a DataBean of nine strings. Only the nested DataBean
 * implements Parcelable, so it is the inner record, not the outer bean, that can be placed in a
 * Parcel.
 */
package com.zaldenix.rent.biz.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldenix.rent.entity.BaseBean;

public class BuckleBean extends BaseBean {

    public DataBean data;

    /**
     * A record of nine strings that can cross component boundaries through a Parcel.
     */
    public static class DataBean implements Parcelable {
        public String xm;
        public String zjhm;
        public String jkrmc;
        public String jkrzjhm;
        public String yhkkh;
        public String gx;
        public String lsbz;
        public String cjsj;
        public String ssyh;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.xm);
            dest.writeString(this.zjhm);
            dest.writeString(this.jkrmc);
            dest.writeString(this.jkrzjhm);
            dest.writeString(this.yhkkh);
            dest.writeString(this.gx);
            dest.writeString(this.lsbz);
            dest.writeString(this.cjsj);
            dest.writeString(this.ssyh);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.xm = in.readString();
            this.zjhm = in.readString();
            this.jkrmc = in.readString();
            this.jkrzjhm = in.readString();
            this.yhkkh = in.readString();
            this.gx = in.readString();
            this.lsbz = in.readString();
            this.cjsj = in.readString();
            this.ssyh = in.readString();
        }

        /**
         * Android needs this CREATOR to unparcel a DataBean, and createFromParcel hands the work
         * to the protected constructor.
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
