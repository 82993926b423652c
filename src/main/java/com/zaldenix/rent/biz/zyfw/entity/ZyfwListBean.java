/*
 * Holds the response of the sign-up record request. data is the list of DataBean records whose
 * fields ZyfwNotesAdapter shows.
 */
package com.zaldenix.rent.biz.zyfw.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

/**
 * 报名记录返回结果实体类
 */
public class ZyfwListBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String userid;
        public String name;
        public String phone;
        public String birthday;
        public String xq;
        /**
         * Holds ServiceType ids, either a single id or several separated by commas.
         */
        public String volunteerType;
        public String volunteerTypeOthers;
        public String serviceTime;
        public String createDate;
        public String updateDate;
        public boolean isNewRecord;
    }
}
