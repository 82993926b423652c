/*
 * Carries a response whose data holds a contractId and a shortUrl, both as strings.
 */
package com.zaldenix.rent.biz.sign.entity;

import com.zaldenix.rent.entity.BaseBean;

public class SignTemplateBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public String contractId;
        public String shortUrl;

    }
}
