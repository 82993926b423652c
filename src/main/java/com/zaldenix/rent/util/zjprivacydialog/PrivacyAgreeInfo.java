/*
 * Parcelable record of one agreement link: the text shown in the privacy dialog, the URL to open,
 * and the title for the reading page. The fields are written and read in the same fixed order
 * (name, url, readPageTitle), so writeToParcel and the Parcel constructor must change together.
 */
package com.zaldenix.rent.util.zjprivacydialog;

import android.os.Parcel;
import android.os.Parcelable;

public class PrivacyAgreeInfo implements Parcelable {

    public String name;
    public String url;
    public String readPageTitle;

    protected PrivacyAgreeInfo(Parcel in) {
        name = in.readString();
        url = in.readString();
        readPageTitle = in.readString();
    }

    public PrivacyAgreeInfo() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(readPageTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PrivacyAgreeInfo> CREATOR = new Creator<PrivacyAgreeInfo>() {
        @Override
        public PrivacyAgreeInfo createFromParcel(Parcel in) {
            return new PrivacyAgreeInfo(in);
        }

        @Override
        public PrivacyAgreeInfo[] newArray(int size) {
            return new PrivacyAgreeInfo[size];
        }
    };

}
