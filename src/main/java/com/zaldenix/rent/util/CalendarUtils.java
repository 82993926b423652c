/*
 * Each call reads the current date again, using the device's default time zone and locale.
 */
package com.zaldenix.rent.util;

import java.util.Calendar;

/**
 * 今天的年、月、日
 */
public class CalendarUtils {

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 月份从 1 开始
     */
    public static int getMonth() {
        // The +1 is needed because Calendar.MONTH counts January as 0.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }
}
