/*
 * Binds task-center entries to list rows, filling summary, icon, title and an action button whose
 * clicks reach the base adapter's child-click listener. The entry with id 2 gets its own button
 * background, a fixed label and a plain title. Every other entry shows a colored middle part of
 * its title and a label chosen by isUsable.
 */
package com.daltanor.appointment.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.TaskCenterBean;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TaskListAdapter extends BaseQuickAdapter<TaskCenterBean, BaseViewHolder> {


    public TaskListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterBean item) {
        helper.setText(R.id.tv_detail, item.summary);
        GlideUtil.loadImg(mContext, item.icon, helper.getView(R.id.iv_photo));
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvConfirm = helper.getView(R.id.tv_confirm);
        // Only id 2 takes this branch; its title is set as plain text with no span.
        if (item.id == 2) {
            tvTitle.setText(item.title);
            tvConfirm.setText("去抽奖");
            helper.setBackgroundRes(R.id.tv_confirm, R.drawable.selector_btn_18dp_fdbb22);
            helper.addOnClickListener(R.id.tv_confirm);
        } else {
            SpannableString spannableString = new SpannableString(item.title);
            // Colors the title from index 4 up to two characters before the end, which needs
            // titles of at least six characters; for a 10-character title the span covers indices
            // 4 to 7.
            spannableString.setSpan(new ForegroundColorSpan(DensityUtil.getColor(R.color.color_f7b416)), 4, item.title.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvTitle.setText(spannableString);
            // The selected state carries isUsable into the button's view state, alongside the
            // background resource set below.
            tvConfirm.setSelected(item.isUsable);
            helper.setBackgroundRes(R.id.tv_confirm, R.drawable.selector_btn_18dp_50cdfd);
            tvConfirm.setText(item.isUsable ? "去观看" : "已完成");
            helper.addOnClickListener(R.id.tv_confirm);
        }
    }
}
