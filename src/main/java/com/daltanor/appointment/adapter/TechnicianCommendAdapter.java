/*
 * Binds recommended technicians to list items showing only nickname and avatar. The avatar is
 * loaded through GlideUtil with the context from UiUtil.
 */
package com.daltanor.appointment.adapter;


import androidx.annotation.Nullable;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TechnicianCommendAdapter extends BaseQuickAdapter<TechnicianBean, BaseViewHolder> {

    public TechnicianCommendAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The list may be null, as the annotation allows; the base adapter then starts without items.
     */
    public TechnicianCommendAdapter(int layoutResId, @Nullable List<TechnicianBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TechnicianBean item) {
        helper.setText(R.id.tv_name, item.nickname);
        GlideUtil.loadImg(UiUtil.getContext(), item.avatar, helper.getView(R.id.iv_avatar));
    }
}
