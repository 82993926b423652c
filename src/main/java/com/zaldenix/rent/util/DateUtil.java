/*
 * Converts between millisecond timestamps held as text and date strings. It uses SimpleDateFormat
 * with the default locale and time zone and builds a new formatter on every call. Bad input gives
 * an empty string or 0 instead of an exception.
 */
package com.zaldenix.rent.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳与日期文本互转
 */
public class DateUtil {
    /**
     * 未指定格式时使用的格式
     */
    private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 毫秒时间戳转日期文本，format 为空时用 yyyy-MM-dd HH:mm:ss；时间戳为空或不是数字时返回空串
     */
    public static String timeStamp2Date(String millis, String format) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        if (TextUtils.isEmpty(format)) {
            format = DEFAULT_FORMAT;
        }
        try {
            // The input is trimmed first, so " 0 " parses and formats as the epoch start in local
            // time.
            return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(Long.parseLong(millis.trim())));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * yyyy-MM-dd HH:mm:ss（或 yyyy-MM-dd）日期文本转毫秒时间戳，解析失败返回 0
     */
    public static long date2TimeStamp(String date) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        // Text longer than 10 characters uses the date-time pattern. A 10-character yyyy-MM-dd
        // text parses as local midnight of that day.
        String pattern = date.trim().length() > 10 ? DEFAULT_FORMAT : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
