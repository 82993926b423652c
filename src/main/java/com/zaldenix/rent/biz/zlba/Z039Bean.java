/*
 * Response model whose data field carries the five values that BaHistoryFragment displays; bazt is
 * read as an integer status code.
 */
package com.zaldenix.rent.biz.zlba;

import com.zaldenix.rent.entity.BaseBean;

public class Z039Bean extends BaseBean {


    public DataBean data;

    public static class DataBean {

        public int bazt;

        public String badz;

        public String bah;

        public String shyj;

        public String shsj;
    }
}
