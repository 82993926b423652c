/*
 * Carries a response whose data holds four strings: faceAuthSign, orderNo, randomStr and
 * webankUserId. It has no logic of its own.
 */
package com.zaldenix.rent.biz.sign.entity;

import com.zaldenix.rent.entity.BaseBean;

public class VerifyBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public String faceAuthSign;
        public String orderNo;
        public String randomStr;
        public String webankUserId;
    }
}
