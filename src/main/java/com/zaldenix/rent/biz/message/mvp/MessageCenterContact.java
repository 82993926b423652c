/*
 * Declares an empty presenter contract and a view that only inherits the base view methods.
 */
package com.zaldenix.rent.biz.message.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;

public class MessageCenterContact {

    public interface Presenter {

    }

    public interface View extends BaseContract.BaseView {
    }
}
