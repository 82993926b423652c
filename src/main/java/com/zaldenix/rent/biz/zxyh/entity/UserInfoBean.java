/*
 * Models a user-info response that extends BaseBean and whose data is a list of DataBean records.
 * Each record is a flat set of public fields with no logic: mostly strings, plus the int khlczt
 * and three long values. Mixed spellings such as SvcID and CstAccNo sit beside camelCase names, so
 * any mapping done by field name relies on these exact spellings.
 */
package com.zaldenix.rent.biz.zxyh.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class UserInfoBean extends BaseBean {
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String userid;
        public String mobile;
        public String signDate;
        public String validityPeriod;
        public String bankAccount;
        public String bankName;
        public String accName;
        public String corpSerno;
        public String zhyxzt;
        public String SvcID;
        public String platFlowNo;
        public String CstAccNo;
        public String mediumId;
        public String idCode;
        public String idType;
        public long insertdbtime;
        public String address;
        public String occupation;
        public String uniqueCode;
        public String idPASide;
        public String idPASideFileName;
        public String idPBSide;
        public String idPBSideFileName;
        public String bankCode;
        public int khlczt;
        public long dsk051time;
        public long dsk052time;
    }
}
