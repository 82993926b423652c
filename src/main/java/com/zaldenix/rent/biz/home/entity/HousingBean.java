/*
 * Models one response as BaseBean plus a data object that groups many sections: image lists,
 * several property lists with addresses, rents and coordinates, paged lists of notices, policies
 * and info items, and version entries. Every section is a public field, and the types have no
 * behaviour beyond parceling. Paged sections pair page counters with a list of items. Four item
 * types implement Android Parcelable: writeToParcel writes the fields in a fixed sequence, the
 * Parcel constructor reads them back in that same sequence, and a static CREATOR links the two for
 * the framework. The other types are plain in-memory holders.
 */
package com.zaldenix.rent.biz.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldenix.rent.entity.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Neither data nor any section field inside it has an initializer, so anything never filled stays
 * null and needs a null check before use.
 */
public class HousingBean extends BaseBean {

    public DataBean data;

    /**
     * affiches and informs share AfficheBean, and policyInfors and zldtInfo share
     * PolicyInforsBean, so a change to either type alters both sections.
     */
    public static class DataBean {
        public List<ImageBean> image;
        public List<SywyListBean> sywyList;
        public AfficheBean affiches;
        public List<ScListBean> scList;
        public List<BottomImageBean> bottomImage;
        public List<ZfbzBean> zfbz;
        public PolicyInforsBean policyInfors;
        public List<VersionBean> versionInfo;
        public List<ScfyBean> scfy;
        public List<GZfListBean> gzfList;
        public AfficheBean informs;
        public PolicyModulesBean policyModules;
        public ZxInforsBean zxInfors;
        public PolicyInforsBean zldtInfo;

        /**
         * Implements neither Parcelable nor Serializable, so it cannot go into a Parcel or Bundle
         * as is; pdfName and pdfUrl sit alongside the image fields.
         */
        public static class ImageBean {

            public String id;
            public boolean isNewRecord;
            public String imageName;
            public String imageUrl;
            public String imageNo;
            public String remarks;
            public String createDate;
            public String pdfName;
            public String pdfUrl;
        }

        /**
         * Every value here is a String, including latitude, longitude, rent, roomNumber and sort,
         * so map placement, sorting or arithmetic must parse it and handle null or bad text.
         */
        public static class SywyListBean {

            public String id;
            public boolean isNewRecord;
            public String name;
            public String images;
            public String remarks;
            public String recomm;
            public String hot;
            public String latitude;
            public String longitude;
            public String tel;
            public String rent;
            public String bus;
            public String subscribe;
            public String metro;
            public String area;
            public String address;
            public String mapUrl;
            public String label;
            public String areaDes;
            public String roomNumber;//可预订房源
            public String acreage;
            public String sort;
            public String vr;
            public String type;//设施/服务（户型）
            public String traffic;//交通状况
            public String infrastructure;//基础设施（如门前公园）
            public String lifeMatching;//生活配套
            public String createDate;
            public String updateDate;
            /**
             * Declared as List<?>, so elements come back untyped and need a cast or toString
             * before use.
             */
            public List<?> listImg;
        }

        /**
         * Page wrapper whose int counters and first/last flags are stored as given; nothing checks
         * them against list, which may be null.
         */
        public static class AfficheBean {

            public int count;
            public int pageNo;
            public int pageSize;
            public int firstResult;
            public int maxResults;
            public boolean lastPage;
            public boolean firstPage;
            /**
             * Because this is a concrete ArrayList of Parcelable items, it can be passed straight
             * to Bundle.putParcelableArrayList, which accepts only an ArrayList.
             */
            public ArrayList<ListBean> list;

            /**
             * Parcel layout is id, an isNewRecord byte, then 14 strings from remarks to ptype, all
             * in declaration order.
             */
            public static class ListBean implements Parcelable {

                public String id;
                public boolean isNewRecord;
                public String remarks;
                public String createDate;
                public String no;
                public String title;
                public String name;
                public String pdf;
                public String image;
                public String content;
                public String recomm;
                public String publishDate;
                public String sort;
                public String del;
                public String label;
                public String ptype;

                /**
                 * Android looks up this static field by name to rebuild items; createFromParcel
                 * delegates to the Parcel constructor and newArray supplies typed arrays.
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


                /**
                 * Returns 0 because the flattened form holds no file descriptors: every field is a
                 * string or a boolean.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * The write sequence is the wire format. Inserting, removing or reordering a line
                 * here without the same edit in ListBean(Parcel) makes every later field read into
                 * the wrong slot.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.id);
                    // The boolean travels as byte 1 or 0; the reader treats any nonzero byte as
                    // true.
                    dest.writeByte(this.isNewRecord ? (byte) 1 : (byte) 0);
                    dest.writeString(this.remarks);
                    dest.writeString(this.createDate);
                    dest.writeString(this.no);
                    dest.writeString(this.title);
                    dest.writeString(this.name);
                    dest.writeString(this.pdf);
                    dest.writeString(this.image);
                    dest.writeString(this.content);
                    dest.writeString(this.recomm);
                    dest.writeString(this.publishDate);
                    dest.writeString(this.sort);
                    dest.writeString(this.del);
                    dest.writeString(this.label);
                    dest.writeString(this.ptype);
                }

                /**
                 * Leaves all fields at their defaults, null strings and false, for code that fills
                 * them one field at a time.
                 */
                public ListBean() {
                }

                /**
                 * Reads in exactly the order writeToParcel wrote; readString returns null where a
                 * null was written, so nullable fields come back as null.
                 */
                protected ListBean(Parcel in) {
                    this.id = in.readString();
                    this.isNewRecord = in.readByte() != 0;
                    this.remarks = in.readString();
                    this.createDate = in.readString();
                    this.no = in.readString();
                    this.title = in.readString();
                    this.name = in.readString();
                    this.pdf = in.readString();
                    this.image = in.readString();
                    this.content = in.readString();
                    this.recomm = in.readString();
                    this.publishDate = in.readString();
                    this.sort = in.readString();
                    this.del = in.readString();
                    this.label = in.readString();
                    this.ptype = in.readString();
                }
            }
        }

        /**
         * Its parcel order differs from its declaration order (layer, houseType and acreageRent
         * come right after name), so edits must follow writeToParcel rather than the field list.
         * sort is an int here, while SywyListBean, GZfListBean and AfficheBean.ListBean hold sort
         * as a String.
         */
        public static class ScListBean implements Parcelable {

            public String id;
            public boolean isNewRecord;
            public String name;
            public String images;
            public int sort;
            public String hot;
            public String area;
            public String address;
            public String metro;
            public String bus;
            public String phone;
            public String mapUrl;
            public String linkman;
            public String village;
            public String layer;
            public String direct;
            public String lift;
            public String decorate;
            public String areaDes;
            public String vr;
            public String houseType;//户型
            public String moneyRent;//月租金
            public String acreageRent;//租用面积
            /**
             * Typed List<String> so writeStringList and createStringArrayList accept it; a List<?>
             * like SywyListBean's would not compile with those calls.
             */
            public List<String> listImg;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeByte(this.isNewRecord ? (byte) 1 : (byte) 0);
                dest.writeString(this.name);
                dest.writeString(this.layer);
                dest.writeString(this.houseType);
                dest.writeString(this.acreageRent);
                dest.writeString(this.images);
                // sort is the only int in the sequence, so the reader must use readInt at this
                // same position; a type mismatch would misread every value after it.
                dest.writeInt(this.sort);
                dest.writeString(this.hot);
                dest.writeString(this.area);
                dest.writeString(this.address);
                dest.writeString(this.phone);
                dest.writeString(this.mapUrl);
                dest.writeString(this.areaDes);
                dest.writeString(this.linkman);
                dest.writeString(this.village);
                dest.writeString(this.direct);
                dest.writeString(this.lift);
                dest.writeString(this.decorate);
                dest.writeString(this.moneyRent);

                dest.writeString(this.bus);
                dest.writeString(this.metro);
                dest.writeString(this.vr);
                // A null listImg is recorded as null and comes back as null, not as an empty list.
                dest.writeStringList(this.listImg);
            }

            public ScListBean() {
            }

            /**
             * Reads in writeToParcel order: one string, one byte, five strings, one int, 15
             * strings, then the string list.
             */
            protected ScListBean(Parcel in) {
                this.id = in.readString();
                this.isNewRecord = in.readByte() != 0;
                this.name = in.readString();
                this.layer = in.readString();
                this.houseType = in.readString();
                this.acreageRent = in.readString();
                this.images = in.readString();
                this.sort = in.readInt();
                this.hot = in.readString();
                this.area = in.readString();
                this.address = in.readString();
                this.phone = in.readString();
                this.mapUrl = in.readString();
                this.areaDes = in.readString();
                this.linkman = in.readString();
                this.village = in.readString();
                this.direct = in.readString();
                this.lift = in.readString();
                this.decorate = in.readString();
                this.moneyRent = in.readString();
                this.bus = in.readString();
                this.metro = in.readString();
                this.vr = in.readString();
                // Builds a new ArrayList, so the rebuilt bean owns its list.
                this.listImg = in.createStringArrayList();
            }

            /**
             * Android requires this exact name; without it, unparceling a ScListBean throws.
             */
            public static final Creator<ScListBean> CREATOR = new Creator<ScListBean>() {
                @Override
                public ScListBean createFromParcel(Parcel source) {
                    return new ScListBean(source);
                }

                @Override
                public ScListBean[] newArray(int size) {
                    return new ScListBean[size];
                }
            };
        }

        /**
         * Same shape as ImageBean, with b-prefixed name, URL and number fields, and likewise not
         * parcelable.
         */
        public static class BottomImageBean {

            public String id;
            public boolean isNewRecord;
            public String bimageName;
            public String bimageUrl;
            public String bimageNo;
            public String remarks;
            public String createDate;
            public String pdfName;
            public String pdfUrl;
        }

        /**
         * Page wrapper shaped like AfficheBean, but its items carry policy-prefixed fields; the
         * counters are not checked against list.
         */
        public static class PolicyModulesBean {

            public int count;
            public int pageNo;
            public int pageSize;
            public int firstResult;
            public int maxResults;
            public boolean lastPage;
            public boolean firstPage;
            public ArrayList<ListBeanXX> list;

            /**
             * Has the same fields and parcel sequence as PolicyInforsBean.ListBean but is a
             * separate class with its own CREATOR, so a layout change to one does not carry over
             * to the other.
             */
            public static class ListBeanXX implements Parcelable {

                public String id;
                public boolean isNewRecord;
                public String remarks;
                public String policyNo;
                public String policyTitle;
                public String policyPdfUrl;
                public String policyPhotoUrl;
                public String policyContent;
                public String createDate;
                public String publishDate;
                public String ptype;

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Layout is id, an isNewRecord byte, then nine strings from remarks to ptype;
                 * ListBeanXX(Parcel) must read the same sequence.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.id);
                    dest.writeByte(this.isNewRecord ? (byte) 1 : (byte) 0);
                    dest.writeString(this.remarks);
                    dest.writeString(this.policyNo);
                    dest.writeString(this.policyTitle);
                    dest.writeString(this.policyPdfUrl);
                    dest.writeString(this.policyPhotoUrl);
                    dest.writeString(this.policyContent);
                    dest.writeString(this.createDate);
                    dest.writeString(this.publishDate);
                    dest.writeString(this.ptype);
                }

                public ListBeanXX() {
                }

                /**
                 * Mirrors writeToParcel; the byte read turns any nonzero value into true.
                 */
                protected ListBeanXX(Parcel in) {
                    this.id = in.readString();
                    this.isNewRecord = in.readByte() != 0;
                    this.remarks = in.readString();
                    this.policyNo = in.readString();
                    this.policyTitle = in.readString();
                    this.policyPdfUrl = in.readString();
                    this.policyPhotoUrl = in.readString();
                    this.policyContent = in.readString();
                    this.createDate = in.readString();
                    this.publishDate = in.readString();
                    this.ptype = in.readString();
                }

                public static final Creator<ListBeanXX> CREATOR = new Creator<ListBeanXX>() {
                    @Override
                    public ListBeanXX createFromParcel(Parcel source) {
                        return new ListBeanXX(source);
                    }

                    @Override
                    public ListBeanXX[] newArray(int size) {
                        return new ListBeanXX[size];
                    }
                };
            }
        }

        public static class ZfbzBean {

            public String id;
            public String images;
            public String name;
            public String address;
        }

        /**
         * Unlike the other beans here, isNewRecord is a String and isupdate is an int, so flag
         * checks compare text or numbers rather than booleans.
         */
        public static class VersionBean {

            public String id;
            public String versionNum;
            public String isNewRecord;
            public String updateContent;
            public String url;
            public String updateDate;
            public int isupdate;
            public String iosAndroid;
        }

        /**
         * Unlike the other page wrappers, list is a plain List and ListBeanX is not Parcelable, so
         * these items cannot be put into a Bundle as Parcelables.
         */
        public static class ZxInforsBean {

            public int count;
            public int pageNo;
            public int pageSize;
            public int firstResult;
            public int maxResults;
            public boolean lastPage;
            public boolean firstPage;
            public List<ListBeanX> list;

            public static class ListBeanX {

                public String id;
                public boolean isNewRecord;
                public String remarks;
                public String infoNo;
                public String infoTitle;
                public String infoPdfUrl;
                public String infoPhotoUrl;
                public String infoContent;
                public String publishDate;
            }
        }

        /**
         * As in SywyListBean, price, coordinates, sort and number are Strings and listImg is
         * List<?>, so the reader must parse and cast.
         */
        public static class GZfListBean {

            public String id;
            public boolean isNewRecord;
            public String name;
            public String images;
            public String remarks;
            public String type;
            public String sort;
            public String price;
            public String latitude;
            public String longitude;
            public String number;//可预定房源
            public String address;
            public String mapUrl;
            public String imagesIcon;
            public String createDate;
            public String updateDate;
            public List<?> listImg;
        }

        public static class ScfyBean {

            public String id;
            public String name;
            public String acreage;//建面
            public String moneyRent;//租金
            public String address;//地址
            public String mapUrl;
        }

        /**
         * Its ArrayList of Parcelable ListBean items can go straight into
         * Bundle.putParcelableArrayList; the counters are stored as given.
         */
        public static class PolicyInforsBean {

            public int count;
            public int pageNo;
            public int pageSize;
            public int firstResult;
            public int maxResults;
            public boolean lastPage;
            public boolean firstPage;
            public ArrayList<ListBean> list;

            public static class ListBean implements Parcelable {

                public String id;
                public boolean isNewRecord;
                public String remarks;
                public String policyNo;
                public String policyTitle;
                public String policyPdfUrl;
                public String policyPhotoUrl;
                public String policyContent;
                public String createDate;
                public String publishDate;
                public String ptype;

                /**
                 * Quotes every string field and leaves isNewRecord bare, and a null field prints
                 * as 'null'. For example, id "7" with remarks null gives ListBean{id='7',
                 * isNewRecord=false, remarks='null', ...}.
                 */
                @Override
                public String toString() {
                    return "ListBean{" +
                            "id='" + id + '\'' +
                            ", isNewRecord=" + isNewRecord +
                            ", remarks='" + remarks + '\'' +
                            ", policyNo='" + policyNo + '\'' +
                            ", policyTitle='" + policyTitle + '\'' +
                            ", policyPdfUrl='" + policyPdfUrl + '\'' +
                            ", policyPhotoUrl='" + policyPhotoUrl + '\'' +
                            ", policyContent='" + policyContent + '\'' +
                            ", createDate='" + createDate + '\'' +
                            ", publishDate='" + publishDate + '\'' +
                            ", ptype='" + ptype + '\'' +
                            '}';
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes id, the isNewRecord byte and nine strings; ListBean(Parcel) must read the
                 * same sequence.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.id);
                    dest.writeByte(this.isNewRecord ? (byte) 1 : (byte) 0);
                    dest.writeString(this.remarks);
                    dest.writeString(this.policyNo);
                    dest.writeString(this.policyTitle);
                    dest.writeString(this.policyPdfUrl);
                    dest.writeString(this.policyPhotoUrl);
                    dest.writeString(this.policyContent);
                    dest.writeString(this.createDate);
                    dest.writeString(this.publishDate);
                    dest.writeString(this.ptype);
                }

                public ListBean() {
                }

                /**
                 * Reads id, then the flag byte with any nonzero value meaning true, then the nine
                 * strings in write order.
                 */
                protected ListBean(Parcel in) {
                    this.id = in.readString();
                    this.isNewRecord = in.readByte() != 0;
                    this.remarks = in.readString();
                    this.policyNo = in.readString();
                    this.policyTitle = in.readString();
                    this.policyPdfUrl = in.readString();
                    this.policyPhotoUrl = in.readString();
                    this.policyContent = in.readString();
                    this.createDate = in.readString();
                    this.publishDate = in.readString();
                    this.ptype = in.readString();
                }

                /**
                 * Each CREATOR builds only its own class, so this one and
                 * AfficheBean.ListBean.CREATOR are not interchangeable despite the shared simple
                 * name.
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
}
