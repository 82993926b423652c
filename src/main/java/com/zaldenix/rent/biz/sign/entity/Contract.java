/*
 * Holds a list of contract entries, each made of four string fields, and prints the whole list by
 * nesting each entry's own toString.
 */
package com.zaldenix.rent.biz.sign.entity;

import java.util.List;

public class Contract {


    /**
     * roomKey : 100192265
     * startTime : 2018-09-15
     * endTime : 2023-12-01
     * primaryKey : 1111
     */

    public List<ContractListBean> contractList;

    @Override
    public String toString() {
        // List.toString calls ContractListBean.toString on each element, giving
        // Contract{contractList=[ContractListBean{roomKey='a', ...}]}. A null list prints as
        // contractList=null.
        return "Contract{" +
                "contractList=" + contractList +
                '}';
    }

    public static class ContractListBean {
        public String roomKey;
        public String startTime;
        public String endTime;
        public String primaryKey;

        @Override
        public String toString() {
            // Every value is wrapped in single quotes, so a null field shows as 'null'.
            return "ContractListBean{" +
                    "roomKey='" + roomKey + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", primaryKey='" + primaryKey + '\'' +
                    '}';
        }
    }
}
