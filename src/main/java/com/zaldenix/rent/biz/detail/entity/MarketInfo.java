/*
 * Holds a resource id and a title with a checked flag; the constructor sets all three, and all
 * three stay public and mutable.
 */
package com.zaldenix.rent.biz.detail.entity;

public class MarketInfo {
	public int resourceId;
	public String title;
	public boolean isChecked;

	public MarketInfo(int resourceId, String title, boolean isChecked) {
		this.resourceId = resourceId;
		this.title = title;
		this.isChecked = isChecked;
	}
}
