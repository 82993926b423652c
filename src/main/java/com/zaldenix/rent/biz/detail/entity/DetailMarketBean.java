/*
 * Response shape that DetailPresenter requests for "zjzl/app/scSearchList": a data object of text
 * fields and image entries that also carry a name and a type. MarketPresenter reads the same
 * action into MarketDetailBean, so this endpoint is parsed into whichever class the caller asks
 * for.
 */
package com.zaldenix.rent.biz.detail.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class DetailMarketBean extends BaseBean {

	public DataBean data;

	public static class DataBean {

		public String acreage;
		public String acreageRent;
		public String address;
		public String area;
		public String areaDes;
		public String houseType;
		public String id;
		public String images;
		public boolean isNewRecord;
		public String lable;
		public String latitude;
		public String longitude;
		public String mapUrl;
		public String moneyRent;
		public String name;
		public String phone;
		public String type;
		public String typeRent;

		public List<ListImgBean> listImg;

		public static class ListImgBean {
			public String id;
			public boolean isNewRecord;
			public String url;
			public String name;
			public String type;
		}
	}
}
