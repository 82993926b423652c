/*
 * Loads one market listing and manages its favourite state. onLoad sends the id to
 * "zjzl/app/scSearchList" to be parsed as MarketDetailBean. parseList turns the images into pager
 * beans, composes a short label string and hands everything to the view. Favourite status runs
 * separately: onQueryCollect records the id and asks the server, and onCollect later adds or
 * cancels based on isCollect, so onQueryCollect must run before onCollect to target the right id.
 */
package com.zaldenix.rent.biz.detail.mvp;

import android.text.TextUtils;

import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.detail.entity.ImagePagerBean;
import com.zaldenix.rent.biz.detail.entity.MarketDetailBean;
import com.zaldenix.rent.biz.login.LoginFragment;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.CodeUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketPresenter extends BaseFragmentPresenter<MarketContract.View> implements MarketContract.Presenter {

	/**
	 * Set only by onQueryCollect and used by onCollect as the favourite target; onLoad never sets
	 * it.
	 */
	private String mId;
	private boolean isCollect;

	public MarketPresenter(MarketContract.View view) {
		super(view);
	}

	@Override
	public void onSuccess(String url, BaseBean baseBean) {
		switch (url) {
			case "zjzl/app/scSearchList":
				parseList(baseBean);
				break;
			case "zjzl/a/app/getMyFavorites":
				parseCollectStatus(baseBean);
				break;
			case "zjzl/a/app/addMyFavorites":
				parseAddCollect(baseBean);
				break;
			case "zjzl/a/app/cancelMyFavorites":
				parseCancelCollect(baseBean);
				break;
		}
	}

	private void parseList(BaseBean baseBean) {
		if (CodeUtils.checkSuccess(baseBean)) {
			MarketDetailBean.DataBean dataBean = ((MarketDetailBean) baseBean).data;

			List<MarketDetailBean.DataBean.ListImgBean> imgBeanList = dataBean.listImg;
			List<ImagePagerBean> imageList = new ArrayList<>();
			// Each image becomes a pager bean with only url set; a null or empty list gives the
			// view an empty list.
			if (imgBeanList != null && imgBeanList.size() > 0) {
				for (MarketDetailBean.DataBean.ListImgBean bean : imgBeanList) {
					ImagePagerBean imagePagerBean = new ImagePagerBean();
					imagePagerBean.url = bean.url;
					imageList.add(imagePagerBean);
				}
			}

			String decorate = dataBean.decorate;
			StringBuilder typeBuilder = new StringBuilder();
			// Example: type "3", lift "1" and decorate "X" give the type-3 label, a separator, the
			// lift label, a separator, then X. With lift not "1" and an empty decorate, the string
			// ends right after the first separator.
			if ("3".equals(dataBean.type)) {
				typeBuilder.append("个人房源");
			} else {
				typeBuilder.append("企业自营");
			}
			typeBuilder.append("、");

			if ("1".equals(dataBean.lift)) {
				typeBuilder.append("有电梯");
				typeBuilder.append("、");
			}

			if (!TextUtils.isEmpty(decorate)) {
				typeBuilder.append(decorate);
			}

			mFragment.onUpdate(imageList, dataBean, typeBuilder.toString(), dataBean.vr);

		} else {
			mFragment.onLoadError(baseBean.msg);
		}
	}

	private void parseCancelCollect(BaseBean baseBean) {
		if (CodeUtils.checkSuccess(baseBean)) {
			isCollect = false;
			mFragment.onAlreadyCollect(false);
		} else {
			mFragment.showToast(baseBean.msg);
		}
	}

	private void parseAddCollect(BaseBean baseBean) {
		if (CodeUtils.checkSuccess(baseBean)) {
			isCollect = true;
			mFragment.onAlreadyCollect(true);
		} else {
			mFragment.showToast(baseBean.msg);
		}
	}

	/**
	 * Unlike the add and cancel handlers, a failed query leaves isCollect as it was while the view
	 * is told the listing is not a favourite.
	 */
	private void parseCollectStatus(BaseBean baseBean) {
		if (CodeUtils.checkSuccess(baseBean)) {
			isCollect = true;
			mFragment.onAlreadyCollect(true);
		} else {
			mFragment.onAlreadyCollect(false);
		}
	}

	/**
	 * Only a failed detail load reaches onLoadError, with a null message; failed favourite
	 * requests get only the base handling.
	 */
	@Override
	public void onError(String action, String msg) {
		super.onError(action, msg);
		if (action.equals("zjzl/app/scSearchList")) {
			mFragment.onLoadError(null);
		}
	}

	private void queryCollectStatus(String id) {
		mMap.clear();
		mMap.put("phone", getPhone());
		mMap.put("fyid", id);
		mMap.put("fytype", 3);
		createModel(BaseBean.class).loadData("zjzl/a/app/getMyFavorites", mMap);
	}

	/**
	 * Without a phone, this opens login through LoginFragment rather than through a view callback;
	 * fytype here is 3, where DetailPresenter sends 2.
	 */
	@Override
	public void onCollect() {
		String phone = getPhone();
		if (TextUtils.isEmpty(phone)) {
			LoginFragment.add(mFragment.getBaseActivity());
		} else {
			mMap.clear();
			mMap.put("phone", phone);
			mMap.put("fyid", mId);
			mMap.put("fytype", 3);
			CommonModel model = createModel(BaseBean.class, true);
			if (isCollect) {
				model.loadData("zjzl/a/app/cancelMyFavorites", mMap);
			} else {
				model.loadData("zjzl/a/app/addMyFavorites", mMap);
			}
		}
	}

	/**
	 * The id is stored before the phone check, so onCollect has a target even when no status
	 * request is sent.
	 */
	@Override
	public void onQueryCollect(String itemId) {
		mId = itemId;
		if (TextUtils.isEmpty(getPhone())) {
			mFragment.onAlreadyCollect(false);
			return;
		}
		queryCollectStatus(itemId);
	}

	/**
	 * The response comes back to onSuccess under this action string and is handled by parseList.
	 */
	@Override
	public void onLoad(String itemKey) {
		CommonModel commonModel = createModel(MarketDetailBean.class);
		mMap.put("id", itemKey);
		commonModel.loadData("zjzl/app/scSearchList", mMap);
	}
}
