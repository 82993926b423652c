/*
 * Keeps a most-recent-first list of viewed listings as one JSON string in shared preferences under
 * KEY_RECORD_LIST. Each call reads the stored JSON with Gson and, for writes, edits the list and
 * stores the whole list again, so no list is held between calls. Records are matched by value
 * equality over all seven Home fields.
 */
package com.zaldenix.rent.biz.detail.helper;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldenix.rent.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RecordListingHelper {
	public static final String KEY_RECORD_LIST = "key_record_list";

	/**
	 * Moves home to the front, or inserts it there. Example with ten stored records: if home is
	 * among them, removing it leaves nine and nothing more is dropped; otherwise the last record
	 * is dropped. Either way, adding at index 0 gives ten again.
	 */
	public static void setListing(Context context, Home home) {
		String result = (String) SharedPreferencesUtils.getParam(context, KEY_RECORD_LIST, "");

		List<Home> homeList;
		Gson gson = new Gson();

		if (!TextUtils.isEmpty(result)) {
			homeList = gson.fromJson(result, new TypeToken<List<Home>>() {
			}.getType());

			// contains and remove use Home.equals, so a record that differs in any field counts as
			// new and the older copy stays in the list.
			if (homeList.contains(home)) {
				homeList.remove(home);
			}

			if (homeList.size() >= 10) {
				homeList.remove(homeList.size() - 1);
			}
		} else {
			homeList = new ArrayList<>();
		}

		homeList.add(0, home);
		SharedPreferencesUtils.setParam(context, KEY_RECORD_LIST, gson.toJson(homeList));
	}

	public static int getCount(Context context) {
		return getListing(context).size();
	}

	/**
	 * Gson returns null for the empty default string, and the null check turns that into an empty
	 * list, so callers always get a non-null list.
	 */
	public static List<Home> getListing(Context context) {
		String result = (String) SharedPreferencesUtils.getParam(context, KEY_RECORD_LIST, "");
		List<Home> homeList = new Gson().fromJson(result, new TypeToken<List<Home>>() {
		}.getType());

		if (homeList == null) {
			homeList = new ArrayList<>();
		}

		return homeList;
	}

	/**
	 * Replaces the stored list exactly as given, without the ten-record cap or the duplicate
	 * removal.
	 */
	public static void setListing(Context context, List<Home> list) {
		SharedPreferencesUtils.setParam(context, KEY_RECORD_LIST, new Gson().toJson(list));
	}

	/**
	 * Maps the caller's names onto Home fields: imgUrl goes to url, title to name, area to acreage
	 * and price to rent.
	 */
	public static Home build(String id, String imgUrl, String title, String area, String address, String price,
							 int type) {
		Home home = new Home();
		home.id = id;
		home.url = imgUrl;
		home.name = title;
		home.acreage = area;
		home.address = address;
		home.rent = price;
		home.type = type;
		return home;
	}

	public static class Home {
		public String id;
		public String name;
		public String url;// 图片
		public String acreage;
		public String address;
		public String rent;
		public int type;

		@Override
		public String toString() {
			return "Home{" +
					"id='" + id + '\'' +
					", name='" + name + '\'' +
					", url='" + url + '\'' +
					", acreage='" + acreage + '\'' +
					", address='" + address + '\'' +
					", rent='" + rent + '\'' +
					", type=" + type +
					'}';
		}

		/**
		 * Compares all seven fields, which setListing relies on to find an existing copy; hashCode
		 * hashes the same fields so the two stay consistent.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof Home)) return false;
			Home home = (Home) o;
			return type == home.type &&
					Objects.equals(id, home.id) &&
					Objects.equals(name, home.name) &&
					Objects.equals(url, home.url) &&
					Objects.equals(acreage, home.acreage) &&
					Objects.equals(address, home.address) &&
					Objects.equals(rent, home.rent);
		}

		@Override
		public int hashCode() {
			return Objects.hash(id, name, url, acreage, address, rent, type);
		}
	}
}
