/*
 * Stand-in for the bank face library's request parameters (the library is not served): whose
 * face is checked.
 */
package com.symetor.facelib.bean;

public class ParamsBean {
    private String name;
    private String idCard;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
