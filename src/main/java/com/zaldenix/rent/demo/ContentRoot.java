package com.zaldenix.rent.demo;

/**
 * JSON root of the market service's requests: the request's own parameters travel under
 * zjzlParam.
 */
public class ContentRoot {
    public Object zjzlParam;

    public ContentRoot setZjzlParam(Object zjzlParam) {
        this.zjzlParam = zjzlParam;
        return this;
    }
}
