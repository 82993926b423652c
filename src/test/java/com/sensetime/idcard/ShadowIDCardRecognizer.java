/*
 * Stand-in for the ID-card engine libst_idcard (native, not to be had), bound to IDCardRecognizer's
 * natives by Robolectric; libsdk_card declares no natives and loads as an empty library. The
 * camera is a device: the engine can't read the frame here, so it hands back what the run
 * supplies as the card's text, as system properties (the names the OCR stand-in uses):
 *   front: stub.ocr.front.name, .sex, .nation, .birth (yyyyMMdd), .address, .idnum
 *   back:  stub.ocr.back.authority, stub.ocr.back.validdate
 * A side with none of its properties given is not recognised. It finds no face and leaves the
 * rectified image as Java allocated it. It needs no model file.
 */
package com.sensetime.idcard;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(IDCardRecognizer.class)
public class ShadowIDCardRecognizer {

    // IDCardRecognizer's IDCARD_VALID_MASK_* bits.
    private static final int VALID_ID = 0x1;
    private static final int VALID_SEX = 0x2;
    private static final int VALID_BIRTH = 0x4;
    private static final int VALID_ADDR = 0x8;

    @RealObject
    private IDCardRecognizer recognizer;

    @Implementation
    protected boolean createInstance(String modelPath, boolean face) {
        return true;
    }

    @Implementation
    protected void destroyInstance() {
    }

    /** nIDCardType: 0 finds the side (front when any front text is given), 1 front, 2 back. */
    @Implementation
    protected boolean recognize(int nIDCardType, Bitmap bufData, int nRecognizeFlag,
            boolean isFirstRecognize) {
        String name = System.getProperty("stub.ocr.front.name");
        String sex = System.getProperty("stub.ocr.front.sex");
        String nation = System.getProperty("stub.ocr.front.nation");
        String birth = System.getProperty("stub.ocr.front.birth");
        String address = System.getProperty("stub.ocr.front.address");
        String id = System.getProperty("stub.ocr.front.idnum");
        boolean anyFront = name != null || sex != null || nation != null || birth != null
                || address != null || id != null;
        if (nIDCardType == 1 || (nIDCardType == 0 && anyFront)) {
            if (!anyFront) {
                return false;
            }
            set("side", IDCard.Side.FRONT);
            set("strName", name);
            set("strSex", sex);
            set("strNation", nation);
            if (birth != null && birth.length() == 8) {
                set("strYear", birth.substring(0, 4));
                set("strMonth", birth.substring(4, 6));
                set("strDay", birth.substring(6));
            }
            set("strAddress", address);
            set("strID", id);
            set("validity", (id != null ? VALID_ID : 0) | (sex != null ? VALID_SEX : 0)
                    | (birth != null ? VALID_BIRTH : 0) | (address != null ? VALID_ADDR : 0));
            return true;
        }
        String authority = System.getProperty("stub.ocr.back.authority");
        String validity = System.getProperty("stub.ocr.back.validdate");
        if (authority == null && validity == null) {
            return false;
        }
        set("side", IDCard.Side.BACK);
        set("strAuthority", authority);
        set("strValidity", validity);
        return true;
    }

    private void set(String field, Object value) {
        ReflectionHelpers.setField(recognizer, field, value);
    }
}
