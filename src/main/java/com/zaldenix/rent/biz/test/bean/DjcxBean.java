/*
 * Response model for a deposit query: extends BaseBean and carries one DataBean with contract
 * number, order number, deposit amount, payment status and creation time.
 */
package com.zaldenix.rent.biz.test.bean;

import com.zaldenix.rent.entity.BaseBean;

/**
 * 定金查询
 */
public class DjcxBean extends BaseBean {

    /**
     * JSONObject;
     * {
     * "htbh":"合同编号",
     * "ddbh":"订单编号",
     * "djje":"定金金额",
     * "djjnzt":"定金缴纳状态（0未缴纳，1已缴纳）",
     * "djjjsj":"定金产生时间"
     * }
     **/
    public DataBean data;

    public static class DataBean {
        public String htbh;
        public String ddbh;
        public double djje;
        public int djjnzt;
        public String djjjsj;
    }
}
