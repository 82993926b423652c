/*
 * Stand-in for the Tencent OCR SDK's capture result (the SDK is not served): the card image that
 * was read, as Base64 of the image file.
 */
package com.tencent.ocr.sdk.entity;

public class OcrProcessResult {
    private final String imageBase64Str;

    public OcrProcessResult(String imageBase64Str) {
        this.imageBase64Str = imageBase64Str;
    }

    public String getImageBase64Str() {
        return imageBase64Str;
    }
}
