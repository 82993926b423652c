/*
 * Fills each row of the service-type picker with one ServiceType, using its name as the checkbox
 * label and its isChecked flag as the checkbox state.
 */
package com.zaldenix.rent.biz.zyfw.adapter;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.zyfw.entity.ServiceType;

import java.util.List;

/**
 * 选择服务类型弹框 => 条目适配器
 */
public class ServiceTypeAdapter extends BaseQuickAdapter<ServiceType, BaseViewHolder> {

    public ServiceTypeAdapter(List<ServiceType> data) {
        super(R.layout.item_servicetype, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceType item) {
        // Label and state are both set from the item on every bind, so a recycled row does not
        // keep the previous item's state.
        AppCompatCheckBox checkBox = helper.getView(R.id.checkbox);
        checkBox.setText(item.name);
        checkBox.setChecked(item.isChecked);
    }
}
