/*
 * Response model for the request sent by CrzmPresenter.onLoad. BaseBean carries the msg that the
 * presenter shows on failure, and data holds the returned records, of which the presenter passes
 * only the first to the view.
 */
package com.zaldenix.rent.biz.crzm.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class CrzmBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String name;
        public String lxdh;
        public String hjdz;
        public String xb;
        public String zjhm;
        public String czrId;
        public String czrLx;
        public String sfdy;
        public String xqmc;
        public String fwzl;
        public String insertdbtime;
        public boolean isNewRecord;
    }
}
