/*
 * Binds quick reply texts and exposes the modify button and the view with id right as child
 * clicks, leaving what they do to the screen's listener.
 */
package com.daltanor.appointment.adapter;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.QuickReplyListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 快捷回复列表
 */
public class QuickReplyListAdapter extends BaseQuickAdapter<QuickReplyListBean, BaseViewHolder> {

    public QuickReplyListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuickReplyListBean item) {
        helper.setText(R.id.tv_content, item.content);
        helper.addOnClickListener(R.id.tv_modify);
        helper.addOnClickListener(R.id.right);
    }
}
