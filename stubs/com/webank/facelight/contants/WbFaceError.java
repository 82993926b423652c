/*
 * Stand-in for the WeBank cloud face SDK's error object (the SDK is not served): why a face check
 * ended without success.
 */
package com.webank.facelight.contants;

public class WbFaceError {
    private final String code;
    private final String desc;

    public WbFaceError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
