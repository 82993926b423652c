/*
 * Response shape that MarketPresenter requests for "zjzl/app/scSearchList". MarketPresenter builds
 * its image pages from the listImg urls and builds a title from type, lift and decorate. It then
 * passes vr and the whole data object on to the view.
 */
package com.zaldenix.rent.biz.detail.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class MarketDetailBean extends BaseBean {

	public DataBean data;

	public static class DataBean {
		public String acreageRent;
		public String images;
		public String vr;

		public String address;
		public String age;
		/**
		 * This field and the other int fields parse to 0 when the response omits them, while
		 * omitted String fields stay null.
		 */
		public int airconditioner;
		public String area;
		public String areaDes;
		public int armoire;
		public int bed;
		public int broadband;
		public String bus;
		public String decorate;
		public String direct;
		public String fees;
		public String floor;
		public String houseType;
		public int icebox;
		public String id;
		public String introduce;
		public boolean isNewRecord;
		public String latitude;
		public String layer;
		/**
		 * Only the value "1" makes MarketPresenter add the lift label and a separator to the
		 * title.
		 */
		public String lift;
		public String linkman;
		public String longitude;
		public String metro;
		public String moneyRent;
		public String name;
		public String phone;
		public String recomm;
		public String remarks;
		public String rent_b;
		public String rent_e;
		public String see;
		public int sofa;
		public int sort;
		public int television;
		public String tenancy;
		/**
		 * MarketPresenter compares this with "3" to choose the first label of the title; any other
		 * value, null included, gives the other label.
		 */
		public String type;
		public String unit;
		public String village;
		public int washing;
		public String lable;
		public String hot;
		public String number;
		public String orientations;
		public String lat;
		public String lon;

		public List<ListImgBean> listImg;

		public static class ListImgBean {
			public String id;
			public boolean isNewRecord;
			public String scId;
			public String sort;
			public String url;// 图片URL
		}
	}
}
