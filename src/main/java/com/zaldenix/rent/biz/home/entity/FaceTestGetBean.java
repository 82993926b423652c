/*
 * Response model whose data holds userId, faceId, a string flag and an isNewRecord boolean.
 */
package com.zaldenix.rent.biz.home.entity;

import com.zaldenix.rent.entity.BaseBean;

public class FaceTestGetBean extends BaseBean{

    public DataBean data;

    public static class DataBean {

        public String userId;
        public String faceId;
        public boolean isNewRecord;
        public String flag;
    }
}
