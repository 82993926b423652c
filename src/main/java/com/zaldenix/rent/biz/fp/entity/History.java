/*
 * Holds one selectable row for the fp screens: display text, ddbh, the ddje amount and a selection
 * flag. It implements Parcelable so instances can be written to a Parcel and rebuilt from one.
 */
package com.zaldenix.rent.biz.fp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class History implements Parcelable{
    public String title;
    public String ddbh;
    public String ddje;
    public String xdsj;
    /**
     * Mutable selection state that FpListPresenter toggles in place and FpCreateAdapter reads when
     * binding.
     */
    public boolean isChecked;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in History(Parcel). A Parcel has no keys, so
        // swapping two lines would load values into the wrong fields.
        dest.writeString(this.title);
        dest.writeString(this.ddbh);
        dest.writeString(this.ddje);
        dest.writeString(this.xdsj);
        // The boolean travels as a byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public History() {
    }

    protected History(Parcel in) {
        this.title = in.readString();
        this.ddbh = in.readString();
        this.ddje = in.readString();
        this.xdsj = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Android looks up this field by the exact name CREATOR to rebuild History objects from a
     * Parcel.
     */
    public static final Parcelable.Creator<History> CREATOR = new Parcelable.Creator<History>() {
        @Override
        public History createFromParcel(Parcel source) {
            return new History(source);
        }

        @Override
        public History[] newArray(int size) {
            return new History[size];
        }
    };
}
