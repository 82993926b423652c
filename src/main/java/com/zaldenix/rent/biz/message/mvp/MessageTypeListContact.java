/*
 * Pairs a presenter that has two loads, the per-category summary and the notice list, with a view
 * that has one update method for each result.
 */
package com.zaldenix.rent.biz.message.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.message.entity.MessageTitleBean;
import com.zaldenix.rent.biz.message.entity.NoticesBean;

import java.util.List;

public class MessageTypeListContact {

    public interface Presenter {

        void onLoad();

        void onLoadNotifyList();
    }

    public interface View extends BaseContract.BaseView {

        void onUpdateUI(List<MessageTitleBean.DataBean> list);

        void onUpdateNoticesUI(List<NoticesBean.DataBean.ListBean> list);
    }
}
