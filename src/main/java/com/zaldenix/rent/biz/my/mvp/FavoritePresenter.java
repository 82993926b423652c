/*
 * Holds the favorites list loaded from the server and cancels entries from it. Each onRemove
 * queues the chosen item in mPending before sending the cancel. Each cancel reply polls one item,
 * whether it succeeds, fails its check or arrives as an error, so replies pair with requests in
 * the order sent. A successful cancel removes that same object from the current list, refreshes
 * the adapter and posts a favorite_delete event.
 */
package com.zaldenix.rent.biz.my.mvp;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.my.entity.FavoriteBean;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.global.MessageEvent;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.CodeUtils;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavoritePresenter extends BaseFragmentPresenter<FavoriteContract.View> implements FavoriteContract.Presenter {

    /**
     * Set by each list reply and may be null; onRemove reads positions from it, and successful
     * cancels shrink it.
     */
    private List<FavoriteBean.DataBean.MyFavoritesListBean> mFavorites;
    /**
     * Favorites whose cancel is pending, in request order.
     */
    private final Deque<FavoriteBean.DataBean.MyFavoritesListBean> mPending = new ArrayDeque<>();

    public FavoritePresenter(FavoriteContract.View fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(String api, BaseBean bean) {
        switch (api) {
            case "zjzl/a/app/getMyFavoritesList":
                parseList(bean);
                break;
            case "zjzl/a/app/cancelMyFavorites":
                parseDeleteFavorite(bean);
                break;
        }
    }

    @Override
    public void onError(String api, String msg) {
        super.onError(api, msg);
        if (api.equals("zjzl/a/app/getMyFavoritesList")) {
            mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
        } else if (api.equals("zjzl/a/app/cancelMyFavorites")) {
            // Dropping the queued item keeps later replies paired with their own requests.
            mPending.poll();
        }
    }

    private void parseDeleteFavorite(BaseBean bean) {
        // Polled before the success check, so a failed cancel also leaves the queue.
        FavoriteBean.DataBean.MyFavoritesListBean item = mPending.poll();
        if (CodeUtils.checkSuccess(bean)) {
            // The item is looked up again because a reload can replace mFavorites before the cancel
            // reply.
            if (mFavorites != null && item != null && mFavorites.remove(item)) {
                // Removes the item that was cancelled, whatever its index is now.
                mFragment.onChangedAdapter(mFavorites);
                // Posted only when the item was still in the current list, so a cancel made before
                // a reload does not notify anyone.
                EventBus.getDefault().post(new MessageEvent("favorite_delete"));
            }
        } else {
            mFragment.showToast(bean.msg);
        }
    }

    private void parseList(BaseBean bean) {
        if (CodeUtils.checkSuccess(bean)) {
            FavoriteBean favoriteBean = (FavoriteBean) bean;
            mFavorites = favoriteBean.data.myFavoritesList;
            if (mFavorites != null && mFavorites.size() > 0) {
                mFragment.onUpdateUI(mFavorites);
            } else {
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
            }
        } else {
            mFragment.onLoadError(bean.msg);
        }
    }

    @Override
    public void onLoad() {
        // Cleared so the id of an earlier cancel is not sent with the list request.
        mMap.clear();
        mMap.put("phone",getPhone());
        CommonModel model = createModel(FavoriteBean.class);
        model.loadData("zjzl/a/app/getMyFavoritesList",mMap);
    }

    @Override
    public void onRemove(int position) {
        // When there is no list yet, or the position is at or past its end, the method returns
        // without queuing or sending anything.
        if (mFavorites == null || position >= mFavorites.size()) {
            return;
        }
        // Queued before the request is sent, so the reply always finds its item at the head of the
        // queue.
        mPending.add(mFavorites.get(position));
        mMap.clear();
        mMap.put("id", mFavorites.get(position).id);
        CommonModel model = createModel(BaseBean.class, true);
        model.loadData("zjzl/a/app/cancelMyFavorites", mMap);
    }
}
