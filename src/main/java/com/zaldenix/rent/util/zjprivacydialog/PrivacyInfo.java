/*
 * Parcelable payload for PrivacyDialog: the HTML privacy text, the list of agreement links and a
 * version string. writeToParcel and the Parcel constructor use the same order, and the agreement
 * list goes through PrivacyAgreeInfo.CREATOR, so a null list is restored as null.
 */
package com.zaldenix.rent.util.zjprivacydialog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PrivacyInfo implements Parcelable {

  public String privacyContent;

  public ArrayList<PrivacyAgreeInfo> agrees;

  public String version;

  protected PrivacyInfo(Parcel in) {
    privacyContent = in.readString();
    agrees = in.createTypedArrayList(PrivacyAgreeInfo.CREATOR);
    version = in.readString();
  }

  public PrivacyInfo() {}

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(privacyContent);
    dest.writeTypedList(agrees);
    dest.writeString(version);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<PrivacyInfo> CREATOR = new Creator<PrivacyInfo>() {
    @Override
    public PrivacyInfo createFromParcel(Parcel in) {
      return new PrivacyInfo(in);
    }

    @Override
    public PrivacyInfo[] newArray(int size) {
      return new PrivacyInfo[size];
    }
  };

}
