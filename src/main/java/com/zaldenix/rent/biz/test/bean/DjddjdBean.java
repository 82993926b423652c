/*
 * Response model for accepting a deposit order; its DataBean holds the order number, amount,
 * integer status code and the payment marker string.
 */
package com.zaldenix.rent.biz.test.bean;

import com.zaldenix.rent.entity.BaseBean;

/**
 * 定金接单接口
 */
public class DjddjdBean extends BaseBean {

    /**
     * JSONObject;
     * {
     * "ddbh":"订单编号",
     * "ddje":"订单金额",
     * "ddzt":"订单状态（0处理中，1待支付，2已完成）",
     * "zfbs":"支付标识（接口sixinxifudan返回的标识）"
     * }
     **/
    public DataBean data;

    public static class DataBean {
        public String ddbh;
        public double ddje;
        public int ddzt;
        public String zfbs;
    }
}
