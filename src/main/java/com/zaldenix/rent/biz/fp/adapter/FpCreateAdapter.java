/*
 * Binds each History to an item_fp_zjzd row. Each row has a check box whose state and text come
 * from the entry, plus ddbh, the ddje amount with a currency prefix, and xdsj.
 */
package com.zaldenix.rent.biz.fp.adapter;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.fp.entity.History;

import java.util.List;

public class FpCreateAdapter extends BaseQuickAdapter<History, BaseViewHolder> {

    public FpCreateAdapter(List<History> data) {
        super(R.layout.item_fp_zjzd, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, History item) {
        AppCompatCheckBox checkBox = helper.getView(R.id.checkbox);
        // The check state is set on every bind because recycled rows would otherwise keep the
        // previous entry's check state.
        checkBox.setChecked(item.isChecked);
        checkBox.setText(item.title);
        helper.setText(R.id.ddbh_tv, item.ddbh)
                .setText(R.id.jnje_tv, "¥ " + item.ddje)
                .setText(R.id.xdsj_tv, item.xdsj);
    }
}
