/*
 * Binds each member's nickname and avatar into a row, with the first list passed in through the
 * constructor.
 */
package com.daltanor.appointment.adapter;

import androidx.annotation.Nullable;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.MemberListBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MemberListAdapter extends BaseQuickAdapter<MemberListBean, BaseViewHolder> {

    public MemberListAdapter(int layoutResId, @Nullable List<MemberListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberListBean item) {
        helper.setText(R.id.tv_name, item.nickname);
        // The avatar URL loads through GlideUtil using the context from UiUtil rather than the
        // row's own view context.
        GlideUtil.loadImg(UiUtil.getContext(), item.avatar, helper.getView(R.id.iv_avatar));
    }
}
