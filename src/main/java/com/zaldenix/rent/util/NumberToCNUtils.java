/*
 * Spells a money amount in Chinese financial numerals by rounding to cents and splitting whole
 * yuan from cents. integerText writes yuan in four-digit sections named by 万 and 亿, and
 * sectionText spells one section; each writes a single 零 for a run of zeros. Then 角 and 分 are
 * added.
 */
package com.zaldenix.rent.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额转中文大写，如 1005.50 -> 壹仟零伍元伍角
 */
public class NumberToCNUtils {
    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] SECTIONS = {"", "万", "亿", "万亿"};

    /**
     * 金额四舍五入到分后转大写；整元以"整"结尾，负数前加"负"
     */
    public static String number2CNMontrayUnit(BigDecimal amount) {
        // HALF_UP at two places: 2.345 becomes 2.35, and -0.004 becomes 0.00, which reads 零元整.
        BigDecimal value = amount.setScale(2, RoundingMode.HALF_UP);
        if (value.signum() == 0) {
            return "零元整";
        }
        StringBuilder sb = new StringBuilder();
        if (value.signum() < 0) {
            sb.append("负");
            value = value.negate();
        }
        long yuan = value.longValue();
        // Example 12.07: yuan 12, cents 7, so jiao 0 and fen 7, giving 壹拾贰元零柒分.
        int cents = value.subtract(BigDecimal.valueOf(yuan)).movePointRight(2).intValue();
        if (yuan > 0) {
            sb.append(integerText(yuan)).append("元");
        }
        if (cents == 0) {
            return sb.append("整").toString();
        }
        int jiao = cents / 10;
        int fen = cents % 10;
        if (jiao > 0) {
            sb.append(DIGITS[jiao]).append("角");
        } else if (yuan > 0) {
            sb.append("零");
        }
        if (fen > 0) {
            sb.append(DIGITS[fen]).append("分");
        }
        return sb.toString();
    }

    /**
     * 整数部分，每四位一节（万、亿），节内和节间的连续零只读一个"零"
     */
    private static String integerText(long number) {
        int count = 0;
        // Room for four sections, so integer parts of up to sixteen digits.
        int[] parts = new int[SECTIONS.length];
        while (number > 0) {
            parts[count++] = (int) (number % 10000);
            number /= 10000;
        }
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = count - 1; i >= 0; i--) {
            if (parts[i] == 0) {
                zero = true;
                continue;
            }
            // A 零 separates sections when zero sections were skipped or this section lacks a
            // thousands digit: 10005 gives 壹万零伍 and 100000001 gives 壹亿零壹.
            if (sb.length() > 0 && (zero || parts[i] < 1000)) {
                sb.append("零");
            }
            sb.append(sectionText(parts[i])).append(SECTIONS[i]);
            zero = false;
        }
        return sb.toString();
    }

    private static String sectionText(int part) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int pos = 3; pos >= 0; pos--) {
            int digit = part / (int) Math.pow(10, pos) % 10;
            if (digit == 0) {
                // Leading zeros set no flag and trailing zeros never reach an append, so 1000
                // gives 壹仟 and 105 gives 壹佰零伍.
                zero = sb.length() > 0;
            } else {
                if (zero) {
                    sb.append("零");
                    zero = false;
                }
                sb.append(DIGITS[digit]).append(UNITS[pos]);
            }
        }
        return sb.toString();
    }
}
