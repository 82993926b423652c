/*
 * Formats amounts to two decimal places with half-up rounding, treating empty or non-numeric text
 * as zero.
 */
package com.zaldenix.rent.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额格式化
 */
public class DoubleUtil {

    /**
     * 保留两位小数，如 1234.5 -> "1234.50"
     */
    public static String formatAmount(double amount) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 2.675 rounds to 2.68
        // rather than to the binary value's 2.67. toPlainString never uses exponent form. NaN or
        // infinite values throw NumberFormatException here.
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 文本金额保留两位小数，不是数字时记为 0
     */
    public static String formatAmount(String amount) {
        return formatAmount(valueOf(amount));
    }

    /**
     * 文本转 double，为空或不是数字时返回 0
     */
    public static double valueOf(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // Surrounding spaces are trimmed, so " 12.5 " parses as 12.5.
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
