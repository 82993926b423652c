/*
 * Carries one ID card side's recognised text fields, plus validity flags and field rectangles, and
 * moves them between components as a Parcel. writeToParcel and CREATOR must handle the same fields
 * in the same order, because Parcel values are read back by position.
 */
package com.sensetime.idcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.sensetime.card.Card;

/**
 * 身份证识别结果，由 IDCardRecognizer 填写
 */
public class IDCard extends Card {

    /** 身份证面 */
    public enum Side {
        FRONT, BACK
    }

    /**
     * Null until a side is known; it is parcelled by enum name.
     */
    Side side;
    String strName;
    String strSex;
    String strNation;
    String strYear;
    String strMonth;
    String strDay;
    String strAddress;
    String strID;
    String strAuthority;
    String strValidity;
    int validity; // 各个域的有效标记
    int[] keyowrdRects;
    int[] valueRects; // 各个域的坐标

    public Side getSide() {
        return side;
    }

    public String getStrName() {
        return strName;
    }

    public String getStrSex() {
        return strSex;
    }

    public String getStrNation() {
        return strNation;
    }

    /** 出生日期（年月日直接相连） */
    public String getStrDate() {
        // Plain concatenation: year 1990, month 01 and day 02 give 19900102, and any null part
        // appears as the text null.
        return strYear + strMonth + strDay;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public String getStrID() {
        return strID;
    }

    public String getStrAuthority() {
        return strAuthority;
    }

    public String getStrValidity() {
        return strValidity;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null side is written as a null string, so createFromParcel can restore null instead of
        // calling valueOf.
        dest.writeString(side == null ? null : side.name());
        dest.writeString(strName);
        dest.writeString(strSex);
        dest.writeString(strNation);
        dest.writeString(strYear);
        dest.writeString(strMonth);
        dest.writeString(strDay);
        dest.writeString(strAddress);
        dest.writeString(strID);
        dest.writeString(strAuthority);
        dest.writeString(strValidity);
        dest.writeInt(validity);
        // writeIntArray stores the length before the values, and a null array comes back as null
        // from createIntArray.
        dest.writeIntArray(keyowrdRects);
        dest.writeIntArray(valueRects);
    }

    public static final Parcelable.Creator<IDCard> CREATOR = new Parcelable.Creator<IDCard>() {
        @Override
        public IDCard createFromParcel(Parcel in) {
            IDCard card = new IDCard();
            String side = in.readString();
            // valueOf throws IllegalArgumentException for any name other than FRONT or BACK.
            card.side = side == null ? null : Side.valueOf(side);
            card.strName = in.readString();
            card.strSex = in.readString();
            card.strNation = in.readString();
            card.strYear = in.readString();
            card.strMonth = in.readString();
            card.strDay = in.readString();
            card.strAddress = in.readString();
            card.strID = in.readString();
            card.strAuthority = in.readString();
            card.strValidity = in.readString();
            card.validity = in.readInt();
            card.keyowrdRects = in.createIntArray();
            card.valueRects = in.createIntArray();
            return card;
        }

        @Override
        public IDCard[] newArray(int size) {
            return new IDCard[size];
        }
    };
}
