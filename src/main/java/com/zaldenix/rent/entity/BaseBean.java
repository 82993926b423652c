package com.zaldenix.rent.entity;

/**
 * 接口返回的外层结构 {code, msg, data}，data 由子类声明
 */
public class BaseBean {
    public String code;
    public String msg;
}
