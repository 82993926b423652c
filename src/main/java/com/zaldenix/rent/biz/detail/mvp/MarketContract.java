/*
 * Pairs the market detail view with its presenter. The view gets the image pages, the raw data, a
 * composed title and a vr address in one onUpdate call, and favourite status separately.
 */
package com.zaldenix.rent.biz.detail.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.detail.entity.ImagePagerBean;
import com.zaldenix.rent.biz.detail.entity.MarketDetailBean;

import java.util.List;

public class MarketContract {

	public interface View extends BaseContract.BaseView {
		void onUpdate(List<ImagePagerBean> list, MarketDetailBean.DataBean dataBean, String title, String vrUrl);

		void onAlreadyCollect(boolean isCollect);
	}

	public interface Presenter {

		void onLoad(String id);

		void onCollect();

		void onQueryCollect(String itemId);
	}
}
