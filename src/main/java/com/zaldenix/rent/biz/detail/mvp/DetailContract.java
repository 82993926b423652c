/*
 * Pairs the detail view callbacks with the presenter actions. The favourite and login callbacks
 * default to doing nothing, so onLoadSuccess is the only one this contract requires.
 */
package com.zaldenix.rent.biz.detail.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.entity.BaseBean;

public class DetailContract {

	public interface View extends BaseContract.BaseView {

		void onLoadSuccess(BaseBean baseBean);

		default void onAlreadyCollect(boolean isCollect) {

		}

		default void onEnterLogin() {

		}
	}

	public interface Presenter {

		void onLoad(String action, String itemName);

		void onCollect();
	}
}
