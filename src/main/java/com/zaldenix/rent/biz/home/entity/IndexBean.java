/*
 * Holds the home index response. Its data object groups seven lists: two banner-image lists, two
 * policy lists, a news list, a housing list and a commercial-space list. Each list has its own
 * nested class of public fields. Every value except the boolean isNewRecord flag is a String, so
 * numbers, coordinates and dates need parsing before use.
 */
package com.zaldenix.rent.biz.home.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class IndexBean extends BaseBean {

    /**
     * The whole payload. Each list inside may be null or empty, so readers must handle both.
     */
    public DataBean data;

    /**
     * Each entry pairs one list with the nested class below it that shares the list's name.
     */
    public static class DataBean {
        public List<AdBottomBean> adBottom;
        public List<PolicyModuleListBean> policyModuleList;
        public List<GzfListBean> gzfList;
        public List<ScListBean> scList;
        public List<AdFirstBean> adFirst;
        public List<ZxInforListBean> zxInforList;
        public List<PolicyInforListBean> policyInforList;

        /**
         * A bottom-banner entry. Its image fields carry a b prefix that AdFirstBean's do not, so
         * the two banner types cannot share the same reading code without mapping.
         */
        public static class AdBottomBean {
            public String id;
            public String bimageNo;
            public String bimageName;
            public String bimageUrl;
            public String remarks;
            public String createDate;
            public boolean isNewRecord;
        }

        /**
         * Same fields as PolicyInforListBean but in a different order. The two are separate types,
         * so one cannot be passed where the other is expected.
         */
        public static class PolicyModuleListBean {
            public String id;
            public String policyContent;
            public String policyTitle;
            public String policyNo;
            public String policyPdfUrl;
            public String remarks;
            public boolean isNewRecord;
        }

        /**
         * Carries the name, number, address and imagesIcon fields that PolicyAdapter reads from
         * HomeBean items, along with the map URL and coordinates as strings.
         */
        public static class GzfListBean {
            public String id;
            public String type;
            public String name;
            public String number;
            public String address;
            public String renovation;
            public String price;
            public String images;
            public String imagesIcon;
            public String mapUrl;
            public String longitude;
            public String latitude;
            public String remarks;
            public String sort;
            public String areaname;
            public String createDate;
            public String updateDate;
            public boolean isNewRecord;
        }

        /**
         * Carries the type, name, address, moneyRent, images and areaDes field names that
         * MarketAdapter reads from HomeBean items. Both acreage and acreageRent are kept as
         * separate strings.
         */
        public static class ScListBean {
            public String id;
            public String type;
            public String typeRent;
            public String acreage;
            public String acreageRent;
            public String areaDes;
            public String name;
            public String address;
            public String moneyRent;
            public String images;
            public String phone;
            public String area;
            public String lable;
            public String houseType;
            public boolean isNewRecord;
        }

        /**
         * A top-banner entry, whose images are addressed through imageUrl.
         */
        public static class AdFirstBean {
            public String id;
            public String imageNo;
            public String imageName;
            public String imageUrl;
            public String remarks;
            public String createDate;
            public boolean isNewRecord;
        }

        /**
         * A news item with a title, body, photo URL and PDF URL.
         */
        public static class ZxInforListBean {
            public String id;
            public String infoNo;
            public String infoTitle;
            public String infoContent;
            public String infoPhotoUrl;
            public String infoPdfUrl;
            public String remarks;
            public boolean isNewRecord;
        }

        /**
         * A policy document entry. The policyPdfUrl field holds the document's link.
         */
        public static class PolicyInforListBean {
            public String id;
            public String policyNo;
            public String policyTitle;
            public String policyPdfUrl;
            public String policyContent;
            public String remarks;
            public boolean isNewRecord;
        }
    }
}
