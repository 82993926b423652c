/*
 * Parcelable base for scan results sent back in the result Intent; subclasses implement
 * writeToParcel.
 */
package com.sensetime.card;

import android.os.Parcel;
import android.os.Parcelable;

/** 卡片基类，用于扩展不同类型的卡片
 *
 */
public abstract class Card implements Parcelable{
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public abstract void writeToParcel(Parcel dest, int flags);
	
}
