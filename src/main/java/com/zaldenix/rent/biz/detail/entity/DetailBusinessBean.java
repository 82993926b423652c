/*
 * Response shape that DetailPresenter requests for the "zjzl/a/app/bus002" action. It adds a data
 * object to the base response fields: text fields, one flag and a list of image entries, each with
 * an id, a flag and a url.
 */
package com.zaldenix.rent.biz.detail.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class DetailBusinessBean extends BaseBean {

	public DataBean data;

    public static class DataBean {

		public String acreage;
		public String address;
		public String area;
		public String createDate;
		public String id;
		public String images;
		public boolean isNewRecord;
		public String label;
		public String latitude;
		public String lifeMatching;
		public String longitude;
		public String mapUrl;
		public String name;
		public String remarks;
		public String rent;
		public String type;
		public String updateDate;
		public String areaDes;
		public String tel;

		public List<ListImgBean> listImg;

		public static class ListImgBean {
			public String id;
			public boolean isNewRecord;
			public String url;
		}
	}
}
