/*
 * Holds the response that SignWaitPresenter's contract query parses: BaseBean supplies the common
 * response fields and data carries one DataBean with 37 String fields. The field names double as
 * JSON keys, except codeX, which the @SerializedName annotation maps. DataBean is Parcelable so
 * the record can travel in an Android Bundle or Intent. writeToParcel flattens the fields in a
 * fixed sequence, the Parcel constructor reads them back in that same sequence, and CREATOR lets
 * the framework rebuild instances.
 */
package com.zaldenix.rent.biz.sign.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zaldenix.rent.entity.BaseBean;

public class SignWaitBean extends BaseBean {

    /**
     * Single payload record; SignWaitPresenter reads it only after the response passes
     * CodeUtils.checkSuccess, and with Gson it stays null when the JSON has no data object.
     */
    public DataBean data;

    public static class DataBean implements Parcelable {

        /**
         * All fields are kept as Strings exactly as received; SignWaitPresenter tests sxsj for
         * emptiness and compares lsbz with the text "0", not a number.
         */
        public String sxsj;
        public String qdrq;
        public String gzdw;
        public String zlxqz;
        public String dy;
        public String zh;
        public String lsbz;
        public String id;
        public String htmbcode;
        public String htbh;
        public String jfmc;
        public String lxdh;
        public String fh;
        public String fwjg;
        public String hjdz;
        public String xqmc;
        public String xm;
        public String nzj;
        public String fwzl;
        public String bcsj;
        public String zlxqq;
        public String dj;
        public String bcrxm;
        public String bcrid;
        public String bzj;
        public String zlqx;
        public String pfqkid;
        public String szq;
        public String zjhm;
        public String bzmj;
        public String jzmj;
        public String lcs;
        public String yzj;
        public String sqbid;
        public String sqbcode;
        /**
         * The JSON key "code" lands in codeX, so renaming this Java field keeps the mapping, while
         * removing the annotation would make Gson look for a "codeX" key instead.
         */
        @SerializedName("code")
        public String codeX;
        public String flag;

        @Override
        public int describeContents() {
            // Zero because the parcel carries only strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.sqbid);
            dest.writeString(this.sqbcode);
            dest.writeString(this.pfqkid);
            dest.writeString(this.htbh);
            dest.writeString(this.jfmc);
            dest.writeString(this.xm);
            dest.writeString(this.zjhm);
            dest.writeString(this.lxdh);
            dest.writeString(this.hjdz);
            dest.writeString(this.gzdw);
            dest.writeString(this.fwzl);
            dest.writeString(this.szq);
            dest.writeString(this.xqmc);
            dest.writeString(this.zh);
            dest.writeString(this.dy);
            dest.writeString(this.fh);
            dest.writeString(this.fwjg);
            dest.writeString(this.lcs);
            dest.writeString(this.jzmj);
            dest.writeString(this.zlqx);
            dest.writeString(this.zlxqq);
            dest.writeString(this.zlxqz);
            dest.writeString(this.bzmj);
            dest.writeString(this.yzj);
            dest.writeString(this.nzj);
            dest.writeString(this.bzj);
            dest.writeString(this.qdrq);
            dest.writeString(this.bcrid);
            dest.writeString(this.bcrxm);
            dest.writeString(this.bcsj);
            dest.writeString(this.lsbz);
            dest.writeString(this.codeX);
            dest.writeString(this.dj);
            dest.writeString(this.htmbcode);
            dest.writeString(this.flag);
            dest.writeString(this.sxsj);
        }

        /**
         * Explicit no-argument constructor, needed because declaring the Parcel constructor
         * removes Java's implicit default one.
         */
        public DataBean() {
        }

        /**
         * Mirrors writeToParcel line for line, so adding a field means inserting a write and a
         * read at the same position. Otherwise every later field gets its neighbour's value; for
         * example, swapping the id and sqbid reads here would restore sqbid's text into id.
         */
        protected DataBean(Parcel in) {
            this.id = in.readString();
            this.sqbid = in.readString();
            this.sqbcode = in.readString();
            this.pfqkid = in.readString();
            this.htbh = in.readString();
            this.jfmc = in.readString();
            this.xm = in.readString();
            this.zjhm = in.readString();
            this.lxdh = in.readString();
            this.hjdz = in.readString();
            this.gzdw = in.readString();
            this.fwzl = in.readString();
            this.szq = in.readString();
            this.xqmc = in.readString();
            this.zh = in.readString();
            this.dy = in.readString();
            this.fh = in.readString();
            this.fwjg = in.readString();
            this.lcs = in.readString();
            this.jzmj = in.readString();
            this.zlqx = in.readString();
            this.zlxqq = in.readString();
            this.zlxqz = in.readString();
            this.bzmj = in.readString();
            this.yzj = in.readString();
            this.nzj = in.readString();
            this.bzj = in.readString();
            this.qdrq = in.readString();
            this.bcrid = in.readString();
            this.bcrxm = in.readString();
            this.bcsj = in.readString();
            this.lsbz = in.readString();
            this.codeX = in.readString();
            this.dj = in.readString();
            this.htmbcode = in.readString();
            this.flag = in.readString();
            this.sxsj = in.readString();
        }

        /**
         * Android looks up this static field by the name CREATOR when unparcelling a DataBean, so
         * it must stay public, static and keep that name.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the requested length with every slot null, for the framework
                // to fill.
                return new DataBean[size];
            }
        };
    }
}
