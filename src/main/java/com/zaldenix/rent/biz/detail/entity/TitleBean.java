/*
 * Response whose data is a plain list of strings, used as the floor tab labels.
 */
package com.zaldenix.rent.biz.detail.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class TitleBean extends BaseBean {

    public List<String> data;
}
