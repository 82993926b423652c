/*
 * Response bean for a list of lock records with page counters. DataBean carries those counters and
 * the records, and each RecordsBean is one open attempt shown by KgmjlAdapter.
 */
package com.zaldenix.rent.biz.znms.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class KgmjlBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        public List<RecordsBean> records;

        public static class RecordsBean {
            public int id;
            public int tenantId;
            public String roomKey;
            /**
             * KgmjlAdapter treats 1 as success and any other value as failure.
             */
            public int openStatus;
            /**
             * KgmjlAdapter reads 0, 1 and 2 as password, fingerprint and card.
             */
            public int openType;
            public String warningType;
            public String alarmStatus;
            public int personId;
            public String alternate;
            public String createBy;
            public String createTime;
            public String updateBy;
            public String updateTime;
            public String remarks;
            public String delFlag;
            public String deptId;
        }
    }
}
