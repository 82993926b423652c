/*
 * Loads the user's reservations and cancels them one at a time. onLoad requests the list and keeps
 * it in mReserves. onRemove queues the row and sends a cancel request, and the reply, handled in
 * parseCancelReserve or onError, takes that row off the queue. Replies are told apart by their
 * path tag, and both requests rebuild the shared mMap before sending.
 */
package com.zaldenix.rent.biz.my.mvp;

import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.my.entity.ReserveBean;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.CodeUtils;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class ReservePresenter extends BaseFragmentPresenter<ReserveContract.View>  implements ReserveContract.Presenter{


    /**
     * Set by each successful list load and shrunk in place by confirmed cancels. It stays null
     * until a load succeeds.
     */
    private List<ReserveBean.DataBean.ListBean> mReserves;

    public ReservePresenter(ReserveContract.View view) {
        super(view);
    }

    /**
     * Reservations whose cancel is pending, in request order, so that each reply removes its own
     * entry.
     */
    private final Deque<ReserveBean.DataBean.ListBean> mPending = new ArrayDeque<>();

    @Override
    public void onSuccess(String tag, BaseBean base) {
        // Each tag maps to an index first. Unknown tags stay at -1 and do nothing.
        int position = -1;
        switch (tag) {

            case "zjzl/a/app/bes003":
                position = 0;
                break;
            case "zjzl/a/app/bes002":
                position = 1;
                break;
            default:
                break;
        }
        switch (position) {

            case 0:
                parseReserveList(base);
                break;
            case 1:
                parseCancelReserve(base);
                break;
        }
    }

    @Override
    public void onError(String tag, String msg) {
        super.onError(tag, msg);
        // A failed cancel still has to leave the queue, or the next reply would be paired with
        // this stale row.
        if ("zjzl/a/app/bes002".equals(tag)) {
            mPending.poll();
        }
    }

    private void parseCancelReserve(BaseBean base) {
        ReserveBean.DataBean.ListBean item = mPending.poll();
        if (CodeUtils.checkSuccess(base)) {
            // Removes the cancelled row only after the server confirms. For example, cancelling
            // row 1 of 3 leaves 2, and the count shows 2.
            mReserves.remove(item);
            mFragment.onChangedAdapter(mReserves);
        } else {
            // A rejected cancel shows the server's message and leaves the list as it was.
            mFragment.showToast(base.msg);
        }
    }


    private void parseReserveList(BaseBean base) {
        if (CodeUtils.checkSuccess(base)) {
            ReserveBean reserveBean = (ReserveBean) base;
            mReserves = reserveBean.data.list;
            // A successful reply with a null list is treated as empty and shows the fixed no-data
            // text.
            if (mReserves != null) {
                mFragment.onUpdateUI(mReserves);
            } else {
                mFragment.onErrorText("暂时没有数据!");
            }
        } else {
            mFragment.onErrorText(base.msg);
        }
    }

    @Override
    public void onRemove(int position) {
        // Guards against a tap that arrives before any list has loaded, or a position past the end
        // of the list.
        if (mReserves == null || position >= mReserves.size()) {
            return;
        }
        mPending.add(mReserves.get(position));
        // Clearing first drops keys left by an earlier request, such as userId and pageSize from
        // onLoad.
        mMap.clear();
        mMap.put("id", mReserves.get(position).id);
        mMap.put("state", 2);
        createModel(BaseBean.class,true).loadData("zjzl/a/app/bes002", mMap);
    }

    @Override
    public void onLoad() {
        mMap.clear();
        // The user id is read from shared preferences under key_usrid, and 20 is sent as the page
        // size.
        mMap.put("userId", getSharedPreferences("key_usrid"));
        mMap.put("pageSize", 20);
        createModel(ReserveBean.class).loadData("zjzl/a/app/bes003", mMap);
    }
}
