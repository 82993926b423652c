/*
 * Stand-in for the Tencent OCR SDK's ID-card result (the SDK is not served): the fields read off
 * one side of the card. The front gives name and ID number, the back the validity period
 * ("2015.06.01-2035.06.01"); fields of the other side are null.
 */
package com.tencent.ocr.sdk.entity;

public class IdCardOcrResult {
    private final String name;
    private final String idNum;
    private final String validDate;

    public IdCardOcrResult(String name, String idNum, String validDate) {
        this.name = name;
        this.idNum = idNum;
        this.validDate = validDate;
    }

    public String getName() {
        return name;
    }

    public String getIdNum() {
        return idNum;
    }

    public String getValidDate() {
        return validDate;
    }
}
