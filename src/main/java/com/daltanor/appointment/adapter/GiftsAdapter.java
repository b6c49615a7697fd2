/*
 * Renders a gift cell: the icon loaded through GlideUtil and the quantity as "x" followed by the
 * number, e.g. quantity 3 shows "x3".
 */
package com.daltanor.appointment.adapter;


import com.daltanor.appointment.R;
import com.daltanor.appointment.model.GiftListBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GiftsAdapter extends BaseQuickAdapter<GiftListBean, BaseViewHolder> {

    public GiftsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListBean item) {
        GlideUtil.loadImg(UiUtil.getContext(), item.icon, helper.getView(R.id.iv_gift));
        helper.setText(R.id.tv_number, "x"+item.quantity);
    }

}
