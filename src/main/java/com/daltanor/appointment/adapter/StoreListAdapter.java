/*
 * Binds a plain store list: each row loads the store photo into iv_avatar and shows the store name
 * and address, with no selection or click state.
 */
package com.daltanor.appointment.adapter;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.StoreBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * description: 店列表
 * <p>
 */
public class StoreListAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> {

    public StoreListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBean item) {
        GlideUtil.loadImg(UiUtil.getContext(), item.photo, helper.getView(R.id.iv_avatar));
        // Both texts are set straight from the item; a null name or address leaves that TextView
        // empty.
        helper.setText(R.id.tv_name, item.name).setText(R.id.tv_address, item.address);
    }
}
