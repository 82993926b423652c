/*
 * Response shape that DetailPresenter requests for "zjzl/a/app/gzf001": base fields plus a data
 * object of strings, one flag and a list of image entries. Unlike the other detail beans, each
 * image entry keeps its address in iamgeUrl next to a sort value, and the data also carries vr and
 * lifeMatching text.
 */
package com.zaldenix.rent.biz.detail.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class DetailPolicyBean extends BaseBean {

	public DataBean data;

	public static class DataBean {

		public String acreage;
		public String address;
		public String areaname;
		public String bus;
		public String createDate;
		public String detail;
		public String id;
		public String images;
		public String imagesIcon;
		public boolean isNewRecord;
		public String latitude;
		public String longitude;
		public String mapUrl;
		public String metro;
		public String name;
		public String number;
		public String price;
		public String rent;
		public String type;
		public String updateDate;
		public String remarks;
		public String sort;

		public List<ListImgBean> listImg;
		public String lifeMatching;
		public String vr;


		public static class ListImgBean {
			public String id;
			public String iamgeUrl;
			public boolean isNewRecord;
			public String sort;
		}
	}
}
