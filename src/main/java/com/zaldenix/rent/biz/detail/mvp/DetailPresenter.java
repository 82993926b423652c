/*
 * Loads one detail record by action and id, then tracks and toggles whether that record is a
 * favourite. onLoad stores the id and starts a request whose response class depends on the action.
 * Results come back through onSuccess or onError, keyed by the same action string, and go to
 * parsers that update isCollect and notify the view. Only "bus002" goes on to query favourite
 * status, and onCollect uses the stored id, so onLoad must run first.
 */
package com.zaldenix.rent.biz.detail.mvp;

import android.text.TextUtils;

import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.detail.entity.DetailBusinessBean;
import com.zaldenix.rent.biz.detail.entity.DetailMarketBean;
import com.zaldenix.rent.biz.detail.entity.DetailPolicyBean;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.CodeUtils;

public class DetailPresenter extends BaseFragmentPresenter<DetailContract.View> implements DetailContract.Presenter {

	/**
	 * Local copy of the favourite status; onCollect reads it to choose between the add and cancel
	 * requests.
	 */
	private boolean isCollect;
	private String mId;


	public DetailPresenter(DetailContract.View fragment) {
		super(fragment);
	}

	@Override
	public void onSuccess(String url, BaseBean baseBean) {
		switch (url) {
			case "zjzl/a/app/cancelMyFavorites":
				parseCancelCollect(baseBean);
				break;
			case "zjzl/a/app/getMyFavorites":
				parseCollectStatus(baseBean);
				break;
			case "zjzl/a/app/bus002":
			case "zjzl/a/app/gzf001":
			case "zjzl/app/scSearchList":
				parse(url, baseBean);
				break;
			case "zjzl/a/app/addMyFavorites":
				parseAddCollect(baseBean);
				break;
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
	 * A failed status query counts as not a favourite and is not reported as an error.
	 */
	private void parseCollectStatus(BaseBean baseBean) {
		if (CodeUtils.checkSuccess(baseBean)) {
			isCollect = true;
			mFragment.onAlreadyCollect(true);
		} else {
			isCollect = false;
			mFragment.onAlreadyCollect(false);
		}
	}

	private void parse(String action, BaseBean baseBean) {
		if (CodeUtils.checkSuccess(baseBean)) {
			mFragment.onLoadSuccess(baseBean);

			// Only this action checks favourite status; without a phone, the view is told the
			// record is not a favourite and no request is sent.
			if (action.equals("zjzl/a/app/bus002")) {
				if (TextUtils.isEmpty(getPhone())) {
					mFragment.onAlreadyCollect(false);
				} else {
					queryCollectStatus();
				}
			}
		} else {
			mFragment.onLoadError(baseBean.msg);
		}
	}

	/**
	 * Failed business and policy loads reach onLoadError with a null message; every other action
	 * gets only the base handling.
	 */
	@Override
	public void onError(String action, String msg) {
		super.onError(action, msg);
		switch (action) {
			case "zjzl/a/app/bus002":
			case "zjzl/a/app/gzf001":
				mFragment.onLoadError(null);
				break;
		}


	}

	/**
	 * Clears the shared mMap first so that parameters left from the load request are not sent
	 * again.
	 */
	private void queryCollectStatus() {
		mMap.clear();
		mMap.put("phone", getPhone());
		mMap.put("fyid", mId);
		mMap.put("fytype", 2);
		createModel(BaseBean.class).loadData("zjzl/a/app/getMyFavorites", mMap);
	}

	/**
	 * The parameter mId shadows the field, hence this.mId; an unknown action still stores the id
	 * but sends no request.
	 */
	@Override
	public void onLoad(String action, String mId) {
		this.mId = mId;
		mMap.clear();
		mMap.put("id", mId);
		switch (action) {
			case "zjzl/a/app/bus002":
				createModel(DetailBusinessBean.class).loadData(action, mMap);
				break;
			case "zjzl/a/app/gzf001":
				createModel(DetailPolicyBean.class).loadData(action, mMap);
				break;
			case "zjzl/app/scSearchList":
				createModel(DetailMarketBean.class).loadData(action, mMap);
				break;
		}
	}

	/**
	 * Without a phone, the view is sent to login. Otherwise the request flips the current state,
	 * and isCollect changes only once a parse method sees a successful reply.
	 */
	@Override
	public void onCollect() {
		String phone = getPhone();
		if (TextUtils.isEmpty(phone)) {
			mFragment.onEnterLogin();
		} else {
			mMap.clear();
			mMap.put("phone", phone);
			mMap.put("fyid", mId);
			mMap.put("fytype", 2);
			CommonModel model = createModel(BaseBean.class, true);
			if (isCollect) {
				model.loadData("zjzl/a/app/cancelMyFavorites", mMap);
			} else {
				model.loadData("zjzl/a/app/addMyFavorites", mMap);
			}
		}
	}

}
