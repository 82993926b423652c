/*
 * Response bean for the lock reading; data holds a list, while DcdlFragment receives a single
 * DataBean.
 */
package com.zaldenix.rent.biz.znms.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

/**
 * 电池电量
 */
public class DcdlBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {
        public String lockStatus;
        public String roomId;
        public int lockPower;
    }
}
