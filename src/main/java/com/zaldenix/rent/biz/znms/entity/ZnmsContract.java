/*
 * Holds a list of contract entries whose fields, including keys, times and arrears status, are all
 * kept as strings.
 */
package com.zaldenix.rent.biz.znms.entity;

import java.util.List;

public class ZnmsContract {

    public List<ContractListBean> contractList;

    public static class ContractListBean {
        public String primaryKey;
        public String roomKey;
        public String startTime;
        public String endTime;
        public String seniorityNum;
        public String arrearsStatus;
    }
}
