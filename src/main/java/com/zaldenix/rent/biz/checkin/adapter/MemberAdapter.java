/*
 * Shows each Member as one row of the item_checkin_member layout. The shared fields are always
 * filled, each after a fixed Chinese label. The member's type then picks which optional views show
 * and what goes into gzdw_tv. Every branch sets the visibility of the avatar and of both optional
 * rows, so a recycled row never keeps the state of the member it showed before.
 */
package com.zaldenix.rent.biz.checkin.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.checkin.entity.Member;
import com.zaldenix.rent.biz.home.data.ListFilter;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.StringUtils;

import java.util.List;

public class MemberAdapter extends BaseQuickAdapter<Member, BaseViewHolder> {
    public MemberAdapter(List<Member> data) {
        super(R.layout.item_checkin_member, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Member t) {
        // The label for rylx_tv is ListFilter.TSRYLX.get(typePosition), so typePosition must match
        // an entry in TSRYLX. The other shared values go through StringUtils.formatEmpty first.
        holder.setText(R.id.xm_tv, "姓名: " + StringUtils.formatEmpty(t.xm))
                .setText(R.id.xb_tv, "性别: " + StringUtils.formatEmpty(t.xb))
                .setText(R.id.zjhm_tv, "身份证号: " + StringUtils.formatEmpty(t.zjhm))
                .setText(R.id.lxdh_tv, "联系电话: " + StringUtils.formatEmpty(t.lxdh))
                .setText(R.id.urgent_tv, "与承租人关系: " + StringUtils.formatEmpty(t.gx))
                .setText(R.id.rylx_tv, "人员类型: " + ListFilter.TSRYLX.get(t.typePosition));
        ImageView imageView = holder.getView(R.id.avatar_img);
        // Type 1 hides the avatar and both optional rows, and puts zz into gzdw_tv in place of the
        // work unit.
        if (1 == t.type) {
            imageView.setVisibility(View.GONE);
            holder.setText(R.id.gzdw_tv, "住址: " + t.zz);
            holder.getView(R.id.hyzk_tv).setVisibility(View.GONE);
            holder.getView(R.id.hj_tv).setVisibility(View.GONE);
        } else if (2 == t.type) {
            imageView.setVisibility(View.GONE);
            holder.setText(R.id.gzdw_tv, "工作单位: " + t.gzdw);
            // setVisible(true) brings back rows that an earlier type-1 or default binding hid on
            // this recycled view.
            holder.setVisible(R.id.hyzk_tv, true);
            holder.setText(R.id.hyzk_tv, "婚姻状况: " + t.hyzt);
            holder.setVisible(R.id.hj_tv, true);
            holder.setText(R.id.hj_tv, "户籍地址: " + t.hj);
        } else {
            imageView.setVisibility(View.VISIBLE);
            holder.setText(R.id.gzdw_tv, "工作单位: " + StringUtils.formatEmpty(t.gzdw));
            holder.getView(R.id.hyzk_tv).setVisibility(View.GONE);
            holder.getView(R.id.hj_tv).setVisibility(View.GONE);
            // Clearing the drawable when there is no avatar stops a recycled ImageView from still
            // showing the previous member's photo.
            if (!TextUtils.isEmpty(t.avatar)) {
                GlideUtils.into(mContext, t.avatar, imageView);
            } else {
                imageView.setImageDrawable(null);
            }
        }
    }
}
