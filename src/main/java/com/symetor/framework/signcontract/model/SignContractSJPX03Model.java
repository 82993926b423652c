/*
 * Holds the result of an identity verification. sendIdentityVerify fills the ID number, comparison
 * result indicator, similarity comment, encrypted result info and customer name. The ID-card
 * detail fields (address, sex, nation, birthday, issuing authority and validity dates) are set
 * only through their setters. finishOpenActivitys passes the model to the result listener and, on
 * success, to CcbAccountSettingHelper.
 */
package com.symetor.framework.signcontract.model;

public class SignContractSJPX03Model {
    private String Crdt_No;
    private String Cmp_Rslt_Ind;
    private String Smlr_Dgr_Cmnt;
    private String Enc_Rslt_Info;
    private String Cst_Nm;
    /**
     * sendIdentityVerify does not set these ID-card detail fields, so they stay null on models it
     * builds.
     */
    private String IDCardAddress;
    private String IDCardSex;
    private String IDCardNation;
    private String IDCardBirthday;
    private String IDCardAuthority;
    private String IDCardValidBegin;
    private String IDCardValidEnd;

    public String getIDCardValidBegin() {
        return IDCardValidBegin;
    }

    public void setIDCardValidBegin(String IDCardValidBegin) {
        this.IDCardValidBegin = IDCardValidBegin;
    }

    public String getIDCardValidEnd() {
        return IDCardValidEnd;
    }

    public void setIDCardValidEnd(String IDCardValidEnd) {
        this.IDCardValidEnd = IDCardValidEnd;
    }

    public String getCst_Nm() {
        return Cst_Nm;
    }

    public void setCst_Nm(String cst_Nm) {
        Cst_Nm = cst_Nm;
    }

    public String getIDCardAddress() {
        return IDCardAddress;
    }

    public void setIDCardAddress(String IDCardAddress) {
        this.IDCardAddress = IDCardAddress;
    }

    public String getIDCardSex() {
        return IDCardSex;
    }

    public void setIDCardSex(String IDCardSex) {
        this.IDCardSex = IDCardSex;
    }

    public String getIDCardNation() {
        return IDCardNation;
    }

    public void setIDCardNation(String IDCardNation) {
        this.IDCardNation = IDCardNation;
    }

    public String getIDCardBirthday() {
        return IDCardBirthday;
    }

    public void setIDCardBirthday(String IDCardBirthday) {
        this.IDCardBirthday = IDCardBirthday;
    }

    public String getIDCardAuthority() {
        return IDCardAuthority;
    }

    public void setIDCardAuthority(String IDCardAuthority) {
        this.IDCardAuthority = IDCardAuthority;
    }

    public String getCmp_Rslt_Ind() {
        return Cmp_Rslt_Ind;
    }

    public void setCmp_Rslt_Ind(String cmp_Rslt_Ind) {
        Cmp_Rslt_Ind = cmp_Rslt_Ind;
    }

    public String getSmlr_Dgr_Cmnt() {
        return Smlr_Dgr_Cmnt;
    }

    public void setSmlr_Dgr_Cmnt(String smlr_Dgr_Cmnt) {
        Smlr_Dgr_Cmnt = smlr_Dgr_Cmnt;
    }

    public String getEnc_Rslt_Info() {
        return Enc_Rslt_Info;
    }

    public void setEnc_Rslt_Info(String enc_Rslt_Info) {
        Enc_Rslt_Info = enc_Rslt_Info;
    }

    public String getCrdt_No() {
        return Crdt_No;
    }

    public void setCrdt_No(String crdt_No) {
        Crdt_No = crdt_No;
    }

    /**
     * Prints only Crdt_No, Cmp_Rslt_Ind, Smlr_Dgr_Cmnt and Enc_Rslt_Info. The name and ID-card
     * detail fields are left out, and unset fields print as null.
     */
    @Override
    public String toString() {
        return "SignContractSJPX03Model{" +
                "Crdt_No='" + Crdt_No + '\'' +
                ", Cmp_Rslt_Ind='" + Cmp_Rslt_Ind + '\'' +
                ", Smlr_Dgr_Cmnt='" + Smlr_Dgr_Cmnt + '\'' +
                ", Enc_Rslt_Info='" + Enc_Rslt_Info + '\'' +
                '}';
    }
}
