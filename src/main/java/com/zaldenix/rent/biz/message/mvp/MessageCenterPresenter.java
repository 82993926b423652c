/*
 * Binds the message center view to the base fragment presenter without sending any request. Its
 * onSuccess ignores every reply.
 */
package com.zaldenix.rent.biz.message.mvp;

import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.entity.BaseBean;

public class MessageCenterPresenter extends BaseFragmentPresenter<MessageCenterContact.View> implements MessageCenterContact.Presenter {

    public MessageCenterPresenter(MessageCenterContact.View fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(String url, BaseBean baseBean) {

    }
}
