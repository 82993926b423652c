/*
 * Binds each repair record to one row. It fills the plain text fields, then turns the progress
 * code bxjd into a status label. It sets the action label type_tv from slzt and then from yhpj,
 * which can override it. The rating-content row is hidden when there is no rating text.
 */
package com.zaldenix.rent.biz.function.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.function.entity.RepairNotesBean;

import java.util.List;

public class RepairNotesAdapter extends BaseQuickAdapter<RepairNotesBean.DataBean, BaseViewHolder> {

    public RepairNotesAdapter(List<RepairNotesBean.DataBean> data) {
        super(R.layout.item_repair_notes, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairNotesBean.DataBean item) {
        // String concatenation turns a null dateTime into the text "null" after the label.
        helper.setText(R.id.repairTime_tv, "报修时间: " + item.dateTime)
                .setText(R.id.content_tv, item.content)
                .setText(R.id.address_tv, item.address)
                .setText(R.id.pjnr_tv, item.yhpjnr)
                .setText(R.id.name_tv, item.name)
                .setText(R.id.phone_tv, item.phone)
                .setText(R.id.xqmc_tv, item.xqdz);

        // 报修进度
        TextView completeTv = helper.getView(R.id.complete_tv);
        // 评价内容
        LinearLayout pjnrLayout = helper.getView(R.id.pjnr_ll);

        // The codes map to three labels by group. An unlisted code such as "0100", and a null or
        // empty code, both fall to 待审核.
        if (!TextUtils.isEmpty(item.bxjd)) {
            switch (item.bxjd) {
                case "0210":
                case "0410":
                    completeTv.setText("不受理");
                    break;
                case "0700":
                case "0800":
                    completeTv.setText("已结案");
                    break;
                case "0400":
                case "0500":
                case "0550":
                case "0600":
                case "0610":
                case "0620":
                    completeTv.setText("处理中");
                    break;
                default:
                    completeTv.setText("待审核");
                    break;
            }
        } else {
            completeTv.setText("待审核");
        }
        // 受理状态
        if ("0".equals(item.slzt)) {
            // 编辑 is shown only when slzt is exactly "0"; null or any other value hides type_tv.
            helper.setVisible(R.id.type_tv, true);
            helper.setText(R.id.type_tv, "编辑");
        } else {
            helper.setVisible(R.id.type_tv, false);
        }

        // 是否已评价
        if (!TextUtils.isEmpty(item.yhpj)) {
            // This block runs after the slzt block and overrides it whenever yhpj is non-empty.
            // For example, slzt "1" with yhpj "1" first hides type_tv, then shows it as 已评价.
            if ("0".equals(item.yhpj)) {
                helper.setText(R.id.type_tv, "评价");
            } else {
                helper.setText(R.id.type_tv, "已评价");
            }
            helper.setVisible(R.id.type_tv, true);
        }

        // Visibility is set in both cases because rows are reused, so a hidden row must be shown
        // again for a record that has rating text.
        pjnrLayout.setVisibility(TextUtils.isEmpty(item.yhpjnr) ? View.GONE : View.VISIBLE);
    }
}
