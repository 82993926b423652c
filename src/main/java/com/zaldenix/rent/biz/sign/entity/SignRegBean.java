/*
 * Carries a response whose data holds status, taskId and account, all kept as text strings.
 */
package com.zaldenix.rent.biz.sign.entity;

import com.zaldenix.rent.entity.BaseBean;

public class SignRegBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public String status;  //200注册正常 100已注册 300 注册中
        public String taskId;
        public String account;

    }
}
