/*
 * Response model for the deposit order query; BZJListPresenter casts the parsed reply to this type
 * and passes datalist to its view.
 */
package com.zaldenix.rent.biz.my.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class BZJHistoryBean extends BaseBean{

    public DataBean data;

    public static class DataBean {
        /**
         * When this is null or empty, BZJListPresenter reports no data instead of updating the
         * list.
         */
        public List<DatelistBean> datalist;

        public static class DatelistBean {

            public String ddbh;
            public String ddje;
            public String ddscsj;
            public String ddzt;
            public String jjje;
            public String jzsj;
            public String zfbs;
            public String bzjjjsj;
            public String zjjzrq;
            public String zjqsrq;
        }
    }
}
