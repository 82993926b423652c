/*
 * Pairs a presenter that loads the messages of one type, a page at a time, with a view that
 * receives the resulting entries.
 */
package com.zaldenix.rent.biz.message.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.message.entity.MessageContentListBean;

import java.util.List;

public class MessageContentListContact {

    public interface Presenter {

        void onLoad(String type, int pageSize);
    }

    public interface View extends BaseContract.BaseView {

        void onUpdateUI(List<MessageContentListBean.DataBean.ListBean> list);
    }
}
