/*
 * Shows banner entries as a title next to an icon image.
 */
package com.daltanor.appointment.adapter;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.BannerListBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MindExtendAdapter extends BaseQuickAdapter<BannerListBean, BaseViewHolder> {

    public MindExtendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerListBean item) {
        helper.setText(R.id.tv_text, item.title);
        // Unlike the other adapters here, the image loads with the base adapter's mContext rather
        // than UiUtil.getContext().
        GlideUtil.loadImg(mContext, item.image, helper.getView(R.id.iv_icon));
    }

}
