/*
 * Response whose data field holds a single string value.
 */
package com.zaldenix.rent.entity;

/**
 * data 为普通字符串的返回结构（支付参数、token、网页地址等）
 */
public class StringBean extends BaseBean {
    public String data;
}
