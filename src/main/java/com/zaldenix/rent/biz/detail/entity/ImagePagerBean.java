/*
 * Carries one image slide between Android components through a Parcel; MarketPresenter fills only
 * url for each image it builds.
 */
package com.zaldenix.rent.biz.detail.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ImagePagerBean implements Parcelable {
	public static final Creator<ImagePagerBean> CREATOR = new Creator<ImagePagerBean>() {
		@Override
		public ImagePagerBean createFromParcel(Parcel source) {
			return new ImagePagerBean(source);
		}

		@Override
		public ImagePagerBean[] newArray(int size) {
			return new ImagePagerBean[size];
		}
	};

	public String id;
	public int drawableId;
	public String url;
	public String urlGo;
	public boolean isInternal;

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the fields in a fixed order that the Parcel constructor reads back in the same order;
	 * the boolean travels as one byte, 1 for true and 0 for false.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeInt(this.drawableId);
		dest.writeString(this.url);
		dest.writeString(this.urlGo);
		dest.writeByte(this.isInternal ? (byte) 1 : (byte) 0);
	}

	public ImagePagerBean() {
	}

	/**
	 * Reads in exactly the order writeToParcel wrote, so adding or moving a field in one place but
	 * not the other shifts every later value.
	 */
	protected ImagePagerBean(Parcel in) {
		this.id = in.readString();
		this.drawableId = in.readInt();
		this.url = in.readString();
		this.urlGo = in.readString();
		this.isInternal = in.readByte() != 0;
	}
}
