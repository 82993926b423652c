/*
 * Text helpers: blank values become placeholders, null becomes empty, and regexes test for numbers
 * and percent-escapes; formatPayment combines the numeric test with formatEmpty2.
 */
package com.zaldenix.rent.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 文本处理
 */
public class StringUtils {
    /**
     * formatEmpty 的占位（合同模板、详情字段）
     */
    private static final String EMPTY = "无";
    /**
     * formatEmpty2 的占位（列表行）
     */
    private static final String EMPTY2 = "--";

    /**
     * Needs digits on both sides of a dot: "12" and "-3.5" match, while ".5", "1." and "+1" do
     * not.
     */
    private static final Pattern NUMERIC = Pattern.compile("-?\\d+(\\.\\d+)?");
    private static final Pattern URL_ENCODED = Pattern.compile("%[0-9a-fA-F]{2}");

    /**
     * 空值（null、空串或只有空白）换成占位"无"，其余原样返回
     */
    public static String formatEmpty(String text) {
        return isBlank(text) ? EMPTY : text;
    }

    /**
     * 空值换成占位"--"，其余原样返回
     */
    public static String formatEmpty2(String text) {
        return isBlank(text) ? EMPTY2 : text;
    }

    /**
     * null 换成空串
     */
    public static String formatNull(String text) {
        return text == null ? "" : text;
    }

    /**
     * 是否为整数或小数（可带负号），如经纬度
     */
    public static boolean isNumeric(String text) {
        // The text is trimmed before matching, so " 3.14 " counts as numeric.
        return text != null && NUMERIC.matcher(text.trim()).matches();
    }

    /**
     * 支付金额文本："¥ " 加两位小数；不是数字时按 formatEmpty2 处理
     */
    public static String formatPayment(String amount) {
        return isNumeric(amount) ? "¥ " + DoubleUtil.formatAmount(amount) : formatEmpty2(amount);
    }

    /**
     * 是否含有 URL 编码（%XX）
     */
    public static boolean hasUrlEncoded(String text) {
        // find matches anywhere: "a%2Fb" is true, "100%" and "%zz" are false.
        return text != null && URL_ENCODED.matcher(text).find();
    }

    private static boolean isBlank(String text) {
        // trim strips only characters up to U+0020, so a full-width space U+3000 is not treated as
        // blank.
        return TextUtils.isEmpty(text) || text.trim().isEmpty();
    }
}
