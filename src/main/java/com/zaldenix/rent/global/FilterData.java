/*
 * Turns the name lists held in ListFilter into new Filter lists for the list screen's filter
 * panels. getAreaCodes is the exception: it returns the ListFilter list itself, not a built list.
 */
package com.zaldenix.rent.global;

import com.zaldenix.rent.biz.home.data.ListFilter;
import com.zaldenix.rent.biz.home.entity.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表筛选项；每次调用返回新列表，调用方会改写 isCheck
 */
public class FilterData {

    /**
     * 区域，与 getAreaCodes 按位置对应
     */
    public static List<Filter> getAreas() {
        return toFilters(ListFilter.area2Name);
    }

    public static List<String> getAreaCodes() {
        return ListFilter.area2Code;
    }

    /**
     * 保障房类型，位置即类型值
     */
    public static List<Filter> getPolicyType() {
        return toFilters(ListFilter.type2Name);
    }

    /**
     * 商业物业类型，位置即类型值
     */
    public static List<Filter> getBusinessType() {
        return toFilters(ListFilter.type5Code1);
    }

    /**
     * 商业物业面积（平方米）
     */
    public static List<Filter> getBusinessAcreage() {
        return toFilters(ListFilter.type5Code2);
    }

    /**
     * Adds one new Filter per name in source order, so each filter's index equals its name's index
     * in the source list. An empty list gives an empty result.
     */
    private static List<Filter> toFilters(List<String> names) {
        List<Filter> filters = new ArrayList<>();
        for (String name : names) {
            filters.add(new Filter(name));
        }
        return filters;
    }
}
