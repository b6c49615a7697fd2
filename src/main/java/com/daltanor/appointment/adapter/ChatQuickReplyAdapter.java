/*
 * Lists saved quick replies as one-line collapsible texts whose expand and collapse suffixes use
 * the accent color.
 */
package com.daltanor.appointment.adapter;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.QuickReplyListBean;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.wight.ExpandableTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChatQuickReplyAdapter extends BaseQuickAdapter<QuickReplyListBean, BaseViewHolder> {

    public ChatQuickReplyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuickReplyListBean item) {
        ExpandableTextView tvName = helper.getView(R.id.tv_content);
        // Text width is the screen width minus 40dp. For example, if 40dp is 120px on a
        // 1080px-wide screen, the text is laid out to 960px.
        tvName.initWidth(DensityUtil.getScreenWidth() - DensityUtil.dp2px(mContext, 40));
        tvName.setMaxLines(1);
        tvName.setHasAnimation(false);
        tvName.setCloseInNewLine(false);
        tvName.setOpenSuffixColor(mContext.getResources().getColor(R.color.color_9f50f3));
        tvName.setCloseSuffixColor(mContext.getResources().getColor(R.color.color_9f50f3));
        // The text is set last, after the width, line limit, animation and suffix colors are in
        // place.
        tvName.setOriginalText(item.content);
    }
}
