/*
 * Drives the message category screen with two independent requests that share the inherited
 * request map. onLoad fetches the per-category summaries, and onLoadNotifyList fetches the first
 * 30 notices. onSuccess routes each reply by url to the matching view method, and a failure is
 * reported through onLoadError.
 */
package com.zaldenix.rent.biz.message.mvp;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.message.entity.MessageTitleBean;
import com.zaldenix.rent.biz.message.entity.NoticesBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.CodeUtils;

import java.util.List;

public class MessageTypeListPresenter extends BaseFragmentPresenter<MessageTypeListContact.View>
        implements MessageTypeListContact.Presenter {

    public MessageTypeListPresenter(MessageTypeListContact.View fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(String url, BaseBean baseBean) {
        switch (url) {
            case "zjzl/a/app/getMyMessageCountDetail":

                if (CodeUtils.checkSuccess(baseBean)) {

                    List<MessageTitleBean.DataBean> o = ((MessageTitleBean) baseBean).data;

                    // A null or empty summary list is shown as the no-data message. The notice
                    // case below forwards its list without that check.
                    if (o != null && o.size() > 0) {
                        mFragment.onUpdateUI(o);
                    } else {

                        mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
                    }

                } else {
                    mFragment.onLoadError(baseBean.msg);
                }

                break;
            case "zjzl/a/app/getNoticeList":

                if (CodeUtils.checkSuccess(baseBean)) {

                    List<NoticesBean.DataBean.ListBean> o = ((NoticesBean) baseBean).data.list;

                    mFragment.onUpdateNoticesUI(o);
                } else {

                    mFragment.onLoadError(baseBean.msg);
                }

                break;
        }
    }

    @Override
    public void onLoad() {

        mMap.put("userid", CacheHelper.getUserId());
        mMap.put("phone", CacheHelper.getPhone());

        createModel(MessageTitleBean.class).loadData("zjzl/a/app/getMyMessageCountDetail", mMap);
    }

    @Override
    public void onLoadNotifyList() {

        // The map is cleared first, so keys left by an earlier request are not sent along. pageNo
        // 1 with pageSize 30 always asks for only the first 30 notices.
        mMap.clear();
        mMap.put("userid", CacheHelper.getUserId());
        mMap.put("phone", CacheHelper.getPhone());
        mMap.put("pageNo", 1);
        mMap.put("pageSize", 30);

        createModel(NoticesBean.class).loadData("zjzl/a/app/getNoticeList", mMap);
    }

    @Override
    public void onError(String url, String error) {
        super.onError(url, error);

        // Unlike in the content list presenter, a failure of either url, summary or notice, shows
        // the retry text.
        mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
    }
}
