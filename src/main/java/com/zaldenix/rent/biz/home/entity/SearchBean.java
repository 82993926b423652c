/*
 * Models a search response as plain public fields with no logic of their own. data groups six
 * result sections, and each section is a page block with the same paging fields plus a list of its
 * own element class. gzf, sc and sywy hold property listings with addresses, images and transit
 * text, while policyInfor, policyModule and zldtInfos hold documents with titles, content, a PDF
 * link and dates. Among the element classes only ScBean.ListBean can be written to a Parcel.
 */
package com.zaldenix.rent.biz.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class SearchBean extends BaseBean {
    /**
     * Result payload. Every section is reached through it, so a null data leaves no section to
     * read.
     */
    public DataBean data;

    /**
     * Each field is one section. Nothing here gives a default, so any section missing from the
     * response stays null.
     */
    public static class DataBean {
        public GzfBean gzf;
        public ScBean sc;
        public SywyBean sywy;
        public PolicyInforBean policyInfor;
        public PolicyModuleBean policyModule;
        public ZldtInfo zldtInfos;


        /**
         * Has the same paging shape and element fields as PolicyInforBean and PolicyModuleBean.
         * Its ListBeanXXX is a separate class from PolicyInforBean.ListBeanXXX despite the shared
         * simple name, so one list cannot be assigned to the other.
         */
        public static class ZldtInfo{




            /**
             * These paging fields repeat in every section of this response; they are stored as
             * received and nothing here checks them against list.
             */
            public int pageNo;
            public int pageSize;
            public int count;
            public int firstResult;
            public int maxResults;
            public boolean lastPage;
            public boolean firstPage;
            /**
             * Nothing initialises this list, so it stays null when the response omits it.
             */
            public List<ListBeanXXX> list;
            public static class ListBeanXXX{
                public String policyNo;
                public String policyPdfUrl;
                public String policyPhotoUrl;
                public String policyTitle;
                public String policyContent;
                public String id;
                public String remarks;
                public String createDate;
                public String recomm;
                public String publishDate;
                /**
                 * isNewRecord is the only boolean. The dates, createDate and publishDate, are kept
                 * as received text and not parsed.
                 */
                public boolean isNewRecord;

            }
        }

        public static class PolicyModuleBean {


            public int pageNo;
            public int pageSize;
            public int count;
            public int firstResult;
            public int maxResults;
            public boolean lastPage;
            public boolean firstPage;
            public List<ListBeanXX> list;

            /**
             * Has the same fields as both ListBeanXXX classes but is kept as its own type.
             */
            public static class ListBeanXX {
                public String policyNo;
                public String policyPdfUrl;
                public String policyPhotoUrl;
                public String policyTitle;
                public String policyContent;
                public String id;
                public String remarks;
                public String createDate;
                public String recomm;
                public String publishDate;
                public boolean isNewRecord;
            }


        }

        public static class PolicyInforBean {

            public int pageNo;
            public int pageSize;
            public int count;
            public int firstResult;
            public int maxResults;
            public boolean lastPage;
            public boolean firstPage;
            /**
             * Refers to PolicyInforBean.ListBeanXXX, the nested class just below, not to
             * ZldtInfo's class of the same name.
             */
            public List<ListBeanXXX> list;

            public static class ListBeanXXX {
                public String policyNo;
                public String policyPdfUrl;
                public String policyPhotoUrl;
                public String policyTitle;
                public String policyContent;
                public String id;
                public String remarks;
                public String createDate;
                public String recomm;
                public String publishDate;
                public boolean isNewRecord;
            }
        }

        /**
         * 商业物业
         */
        public static class SywyBean {

            public int pageNo;
            public int pageSize;
            public int count;
            public int firstResult;
            public int maxResults;
            public boolean lastPage;
            public boolean firstPage;
            /**
             * Its element class carries coordinates as longitude and latitude strings, plus tel,
             * mapUrl and transit text.
             */
            public List<ListBeanXXXX> list;

            public static class ListBeanXXXX{
                public String traffic;
                public String updateDate;
                public String areaDes;
                public String area;
                public String createDate;
                public String subscribe;
                public String id;
                public String name;
                public String lifeMatching;
                public String images;
                public String infrastructure;
                public String label;
                public String type;
                public String acreage;
                public String longitude;
                public String roomNumber;
                public String sort;
                public String rent;
                public String remarks;
                public String address;
                public String latitude;
                public boolean isNewRecord;
                public String recomm;
                public String tel;
                public String mapUrl;
                public String bus;
                public String metro;
                public String vr;
                /**
                 * The element type is left open as List<?>, so items can be read only as Object
                 * and nothing but null can be added.
                 */
                public List<?> listImg;

            }


        }

        public static class GzfBean {
            public int pageNo;
            public int pageSize;
            public int count;
            public int firstResult;
            public int maxResults;
            public boolean lastPage;
            public boolean firstPage;

            public List<ListBeanX> list;

            /**
             * Unlike the business rows, these rows have imagesIcon, number and detail, the fields
             * that the TYPE_POLICY Search constructor takes.
             */
            public static class ListBeanX {
                public String zdwygsmc;
                public String images;
                public String updateDate;
                public String createDate;
                public String zzwyfwfbz;
                public String areaname;
                public String xmgzfzjbz;
                public String imagesIcon;
                public String detail;
                public String id;
                public String name;
                public String type;
                public String longitude;
                public String vr;
                public String sort;
                public String number;
                public String address;
                public String latitude;
                public String remarks;
                public boolean isNewRecord;
                public String bus;
                public String metro;
                /**
                 * Uses the same open List<?> as ListBeanXXXX.
                 */
                public List<?> listImg;


            }


        }

        public static class ScBean {

            public int pageNo;
            public int pageSize;
            public int count;
            public int firstResult;
            public int maxResults;
            public boolean lastPage;
            public boolean firstPage;

            public List<ListBean> list;

            /**
             * The only Parcelable element class in this response. As in Search, its write and read
             * methods must keep the same field order.
             */
            public static class ListBean implements Parcelable {
                public String id;
                public boolean isNewRecord;
                public String name;
                public String layer;
                public String houseType;
                public String acreageRent;
                public String images;
                /**
                 * sort is an int here, while the SywyBean and GzfBean rows hold it as a String.
                 */
                public int sort;
                public String area;
                public String address;
                public String phone;
                public String mapUrl;
                public String areaDes;
                public String linkman;
                public String village;
                public String direct;
                public String lift;
                public String decorate;
                public String moneyRent;
                public List<String> listImg;
                public String bus;
                public String metro;
                public String vr;

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.id);
                    // The flag is written as one byte, 1 for true and 0 for false; the reader
                    // treats any nonzero byte as true.
                    dest.writeByte(this.isNewRecord ? (byte) 1 : (byte) 0);
                    dest.writeString(this.name);
                    dest.writeString(this.layer);
                    dest.writeString(this.houseType);
                    dest.writeString(this.acreageRent);
                    dest.writeString(this.images);
                    // sort goes as an int between the string fields; reading it with readString
                    // instead would misalign every field after it.
                    dest.writeInt(this.sort);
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
                    // listImg goes as a string list, and a null list comes back as null. bus,
                    // metro and vr follow it.
                    dest.writeStringList(this.listImg);
                    dest.writeString(this.bus);
                    dest.writeString(this.metro);
                    dest.writeString(this.vr);
                }

                /**
                 * Declaring the Parcel constructor removes the implicit no-argument one, so this
                 * empty constructor keeps plain creation available for code that fills the public
                 * fields.
                 */
                public ListBean() {
                }

                protected ListBean(Parcel in) {
                    this.id = in.readString();
                    // Read as a byte to match writeToParcel, giving true for 1 and false for 0.
                    this.isNewRecord = in.readByte() != 0;
                    this.name = in.readString();
                    this.layer = in.readString();
                    this.houseType = in.readString();
                    this.acreageRent = in.readString();
                    this.images = in.readString();
                    this.sort = in.readInt();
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
                    // createStringArrayList pairs with writeStringList and returns an ArrayList.
                    this.listImg = in.createStringArrayList();
                    this.bus = in.readString();
                    this.metro = in.readString();
                    this.vr = in.readString();
                }

                /**
                 * Android uses this to rebuild a ListBean from a Parcel; createFromParcel calls
                 * the protected constructor.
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
            }
        }
    }
}
