/*
 * Holds the parsed reply of the login request; the nested DataBean carries the identity and
 * session fields that LoginPresenter caches and stores after a successful login.
 */
package com.zaldenix.rent.biz.login.entity;

import com.zaldenix.rent.entity.BaseBean;

public class LoginBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public String appKey;
        public String appsecret;
        public String cardNum;
        public String cardType;
        public String errcode;
        public String errmsg;
        public String name;
        public String platFlowNo;
        public String usrId;
        public String usrStcd;
    }
}
