/*
 * Holds a personal contract response whose data is one DataBean made of string fields, two nested
 * lists and a Parcelable implementation. Gson fills the public fields by name, and the JSON key
 * code lands in codeX. writeToParcel and the Parcel constructor copy a fixed subset of the scalar
 * fields in one shared order. CREATOR lets Android rebuild a DataBean from that Parcel. Fields
 * outside the subset, both lists among them, are not carried across a Parcel and come back null.
 */
package com.zaldenix.rent.biz.sign.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class PersonalContractBean extends BaseBean {
    /**
     * Stays null when the response has no data object.
     */
    public DataBean data;

    /**
     * Every value is kept as a String or a list, so numbers and dates stay as text and nothing
     * here converts or validates them.
     */
    public static class DataBean implements Parcelable {

        public String id;
        public String sqbid;
        public String sqbcode;
        public String pfqkid;
        public String htbh;
        public String jfmc;
        public String xm;
        public String zjhm;
        public String lxdh;
        public String hjdz;
        public String gzdw;
        public String fwzl;
        public String szq;
        public String xqmc;
        public String zh;
        public String dy;
        public String fh;
        public String fwjg;
        public String lcs;
        public String jzmj;
        public String zlqx;
        public String zlxqq;
        public String zlxqz;
        public String bzmj;
        public String yzj;
        public String nzj;
        public String bzj;
        public String qdrq;
        public String bcrid;
        public String bcrxm;
        public String bcsj;
        public String lsbz;
        /**
         * Gson reads the JSON key code into codeX. Without the annotation Gson would look for a
         * key named codeX and leave this null.
         */
        @SerializedName("code")
        public String codeX;
        public String dj;
        /**
         * ywlb, xb, bzdxlx, hx and xfjs are not written to a Parcel, so a DataBean rebuilt through
         * CREATOR has them null.
         */
        public String ywlb;
        /**
         * Not written to a Parcel, so after a round trip through CREATOR this list is null even if
         * it held entries before.
         */
        public List<HjDateListBean> hjDateList;
        public String xb;//男,女
        public String bzdxlx;
        public String hx;
        public String xfjs;

        /**
         * fyid and zjbz are parceled at the end, after rzsj, not at their declared position. The
         * same holds for qyqd, so the order to keep is the one in writeToParcel, not the field
         * order.
         */
        public String fyid;
        public String zjbz;
        public String htmbcode;
        public String flag;//00：取量房；01：取新建商品房；02：取全不动产；10：敞开供应
        public String sxsj;
        public String gzdwyzbm;
        public String fwmj;
        public String fwhx;
        public String qyqd;
        public String czrzjhm;
        public String rzsj;
        public String sjly;
        /**
         * Like hjDateList, not parceled, so it is null on the receiving side.
         */
        public List<JtcyxxBean> jtcyxx;

        /**
         * symj and jtcyCount are the last two values written and read. A new parceled field must
         * be appended after them in both writeToParcel and the Parcel constructor.
         */
        public String symj;
        public String jtcyCount;


        /**
         * One entry of hjDateList, made of flat public String fields filled by name. It does not
         * implement Parcelable, and the list holding it is not written to a Parcel.
         */
        public static class HjDateListBean {
            public String czf;
            public String czfdz;
            public String czflxdh;
            public String czfyzbm;
            public String czr;
            public String czrgddh;
            public String czrgzdw;
            public String czrhj;
            public String czrlxdh;
            public String czrsfzh;
            public String czrxb;
            public String fdsjjmje;
            public String fdsjjmjedx;
            public String fdsjyzj;
            public String fdsjyzjdx;
            public String fdyzj;
            public String fdyzjdx;
            public String fwjg;
            public String fwlx;
            public String fwzl;
            public String gdfivyzjOne;
            public String gdfivyzjOnedx;
            public String gdfivzjOne;
            public String gdforyzjOne;
            public String gdforyzjOnedx;
            public String gdforzjOne;
            public String gdoneyzjOne;
            public String gdoneyzjOnedx;
            public String gdoneyzjTwo;
            public String gdoneyzjTwodx;
            public String gdonezjOne;
            public String gdonezjTwo;
            public String gdqnfdsjjmje;
            public String gdqnfdsjjmjedx;
            public String gdqnfdsjyzj;
            public String gdqnfdsjyzjdx;
            public String gdqnfdyzj;
            public String gdqnfdyzjdx;
            public String gdqnjtykzpsr;
            public String gdqnmpmfdyzj;
            public String gdqnmpmyjyzj;
            public String gdqnyjyzj;
            public String gdqnyjyzjdx;
            public String gdqnzfbzyzj;
            public String gdqnzfbzyzjdx;
            public String gdqnzfbzzj;
            public String gdtheyzjOne;
            public String gdtheyzjOnedx;
            public String gdthezjone;
            public String gdtwoyzjOne;
            public String gdtwoyzjOnedx;
            public String gdtwozjOne;
            public String gzdwyzbm;
            public String hjyzbm;
            public String htbh;
            public String hxcs;
            public String hxss;
            public String hxts;
            public String hxws;
            public String jfqxqn;
            public String jfqxqr;
            public String jfqxqy;
            public String jfqxzn;
            public String jfqxzqsyn;
            public String jfqxzqsyr;
            public String jfqxzqsyy;
            public String jfqxzr;
            public String jfqxzy;
            public String jtykzpsr;
            public String jzfs;
            public String jzmj;
            public String sfzjdx;
            public String sjyzj;
            public String yzjdxo;
            public String yzjdxt;
            public String yzjo;
            public String yzjt;
            public String zfbzyzj;
            public String zfbzyzjdx;
            public String zfbzzj;
            public String zjbjt;
            public String zjbzje;
            public String zjbzjedx;
            public String zjjmmpmsjyzj;
            public String zjjmsjyzj;
            public String zjjmsjyzjdx;
        }

        /**
         * One entry of jtcyxx with five string fields. It is also not Parcelable and is not
         * carried through a Parcel.
         */
        public static class JtcyxxBean {
            public String xb;
            public String lxdh;
            public String gx;
            public String zjhm;
            public String xm;
        }

        /**
         * Returns 0 because only strings are written and no file descriptors go into the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 47 strings in a fixed sequence that the Parcel constructor must read back
         * exactly. A Parcel keeps values by position, not by name, so swapping two writes without
         * swapping the matching reads puts each value into the other's field. Adding a write
         * without a read shifts every later field.
         */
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
            dest.writeString(this.gzdwyzbm);
            dest.writeString(this.fwmj);
            dest.writeString(this.fwhx);
            dest.writeString(this.czrzjhm);
            dest.writeString(this.rzsj);

            // This tail follows rzsj on both sides and holds fyid, qyqd, zjbz, symj, jtcyCount.
            // Keep it in this exact order in the constructor too.
            dest.writeString(this.fyid);
            dest.writeString(this.qyqd);
            dest.writeString(this.zjbz);
            dest.writeString(this.symj);
            dest.writeString(this.jtcyCount);
        }

        /**
         * A no-argument constructor is needed once the Parcel constructor exists, so that new
         * DataBean() and libraries that instantiate by reflection still work.
         */
        public DataBean() {
        }

        /**
         * Reads the 47 strings in the order writeToParcel wrote them. Any field not read here
         * keeps its default null. For example, a DataBean with codeX set and two hjDateList
         * entries comes back with the same codeX and hjDateList null.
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
            this.gzdwyzbm = in.readString();
            this.fwmj = in.readString();
            this.fwhx = in.readString();
            this.czrzjhm = in.readString();
            this.rzsj = in.readString();

            this.fyid = in.readString();
            this.qyqd = in.readString();
            this.zjbz = in.readString();
            this.symj = in.readString();
            this.jtcyCount = in.readString();
        }

        /**
         * Android looks up this public static field by the name CREATOR to unparcel a DataBean, so
         * renaming it breaks reading from a Parcel.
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
