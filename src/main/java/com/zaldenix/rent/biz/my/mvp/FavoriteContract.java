/*
 * MVP contract for the favorites screen: onLoad fills the list through onUpdateUI, and onRemove
 * cancels one entry, after which onChangedAdapter receives the shortened list.
 */
package com.zaldenix.rent.biz.my.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.my.entity.FavoriteBean;

import java.util.List;

public class FavoriteContract {

    public interface View extends BaseContract.BaseView {
        void onChangedAdapter(List<FavoriteBean.DataBean.MyFavoritesListBean> dataList);
        void onUpdateUI(List<FavoriteBean.DataBean.MyFavoritesListBean> beans);
    }

    public interface Presenter{
        void onLoad();

        void onRemove(int position);
    }
}
