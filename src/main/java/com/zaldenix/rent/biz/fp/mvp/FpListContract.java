/*
 * Contract for choosing rows to bill. The presenter loads rows by type and tracks selection by
 * list position, and it reports the selected count and summed amount through
 * onUpdateSelectedOrder.
 */
package com.zaldenix.rent.biz.fp.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.fp.entity.History;

import java.util.List;

public class FpListContract {

    public interface View extends BaseContract.BaseView {

        void onUpdateUI(List<History> data);

        void onUpdateSelectedOrder(int count, double payment);
    }

    public interface Presenter {
        /**
         *  开票列表查询
         */
        void onLoadHistory(int type);

        /**
         *  下一步
         * */
        void next();

        /**
         *  全选
         *
         * @param isChecked  true: 全选已选中
         */
        void onSelectAll(boolean isChecked);

        /**
         *  点击item
         *
         * @param position position
         */
        void checkedItem(int position);
    }
}
