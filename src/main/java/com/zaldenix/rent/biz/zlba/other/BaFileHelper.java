/*
 * Builds file names by plain concatenation, putting either FILE_PREFIX plus a house id, or a fixed
 * prefix chosen by FileType, before the suffix.
 */
package com.zaldenix.rent.biz.zlba.other;

public class BaFileHelper {

    public static final String FILE_PREFIX = "4401";

    public enum FileType {
        CARD_FRONT,
        CARD_BACK,
        CONTRACT
    }

    /**
     * Example: houseId "12" with suffix ".jpg" gives "440112.jpg", with no separator added.
     */
    public static String formatFileName(String houseId, String suffix) {
        return FILE_PREFIX + houseId + suffix;
    }

    public static String formatFileName(FileType type, String suffix) {
        String prefix;
        // A null type throws NullPointerException here.
        switch (type) {
            case CARD_BACK:
                prefix = "440100";
                break;
            case CARD_FRONT:
                prefix = "440101";
                break;
            case CONTRACT:
                prefix = "440102";
                break;
            default:
                prefix = "";
                break;
        }
        return prefix + suffix;
    }
}
