/*
 * Holds the response payload in data as a single String. The nested DataBean separately lists a
 * contract record's fields, all Strings except isNewRecord, with no logic.
 */
package com.zaldenix.rent.biz.home.entity;

import com.zaldenix.rent.entity.BaseBean;

public class MyContractBean extends BaseBean {

    public String data;

    public static class DataBean {

        public boolean isNewRecord;
        public String createDate;
        public String endDate;
        public String htbh;
        public String id;

        public String signer;
        public String contractId;
        public String filePath;
        public String account;
        public String shorturl;
        public String name;

        public String enterpriseAccount;
        public String islock;
        public String title;
        public String village;
        public String tid;
    }
}
