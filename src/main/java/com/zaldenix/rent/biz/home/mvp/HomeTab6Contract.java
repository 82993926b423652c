/*
 * Declares empty view and presenter contracts; the view adds nothing to BaseContract.BaseView.
 */
package com.zaldenix.rent.biz.home.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;

public class HomeTab6Contract {
    public interface View extends BaseContract.BaseView {
    }

    public interface Presenter {
    }
}
