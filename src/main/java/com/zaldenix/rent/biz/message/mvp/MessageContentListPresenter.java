/*
 * Loads the messages of one type for the current user and hands a non-empty page to the view. It
 * then reports how many entries were unread and asks the server to mark them read. onLoad fills
 * the inherited request map and sends the list request, and the reply comes back through onSuccess
 * or onError under the same url. An empty page and a failed status both end in the view's
 * onLoadError.
 */
package com.zaldenix.rent.biz.message.mvp;

import android.text.TextUtils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.message.entity.MessageContentListBean;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.global.MessageEvent;
import com.zaldenix.rent.util.CodeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageContentListPresenter extends BaseFragmentPresenter<MessageContentListContact.View>
        implements MessageContentListContact.Presenter {

    public MessageContentListPresenter(MessageContentListContact.View fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(String url, BaseBean baseBean) {
        switch (url) {
            case "zjzl/a/app/getMyMessageList":

                if (CodeUtils.checkSuccess(baseBean)) {
                    List<MessageContentListBean.DataBean.ListBean> o = ((MessageContentListBean) baseBean).data.list;

                    if (o != null && o.size() > 0) {

                        mFragment.onUpdateUI(o);

                        updateStatus(o);

                    } else {

                        mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
                    }

                } else {

                    mFragment.onLoadError(baseBean.msg);
                }
                break;
        }
    }

    // Marks the unread messages of the list as read on the server
    private void updateStatus(List<MessageContentListBean.DataBean.ListBean> o) {

        StringBuilder sb = new StringBuilder();

        int count = 0;

        for (int i = 0; i < o.size(); i++) {
            MessageContentListBean.DataBean.ListBean item = o.get(i);
            // Example: ids a, b and c with status "0", "1" and "0" build "a,c," with count 2. The
            // event carries 2, and the trailing comma is cut below, so "a,c" is sent.
            if ("0".equals(item.status)) {
                sb = sb.append(item.id).append(",");
                count++;
            }
        }

        // The event is posted before the empty check, so a page with nothing unread still sends an
        // event with count 0.
        EventBus.getDefault().post(new MessageEvent("message_read", count));

        String ids = sb.toString();

        if (TextUtils.isEmpty(ids)) {
            return;
        }

        // A non-empty builder always ends with a comma, so dropping the last character leaves a
        // plain comma-separated list.
        ids = ids.substring(0, ids.length() - 1);

        // Clearing the map drops the list request's userid, type and pageSize keys, so only ids
        // and action are sent.
        mMap.clear();
        mMap.put("ids", ids);
        mMap.put("action", 0);

        // onSuccess has no case for this url, so its reply is not handled here.
        createModel(BaseBean.class).loadData("zjzl/a/app/updateStatusByIds", mMap);
    }

    @Override
    public void onLoad(String type, int pageSize) {

        mMap.put("userid", getSharedPreferences("key_usrid"));
        mMap.put("phone", getPhone());

        mMap.put("type", type);

        mMap.put("pageSize", pageSize);

        createModel(MessageContentListBean.class).loadData("zjzl/a/app/getMyMessageList", mMap);
    }

    @Override
    public void onError(String url, String error) {
        super.onError(url, error);
        // Only failures of the list request reach the view. A failed mark-read request goes to the
        // base handler alone.
        if ("zjzl/a/app/getMyMessageList".equals(url)) {

            mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
        }
    }
}
