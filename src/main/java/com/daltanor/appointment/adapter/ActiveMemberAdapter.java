/*
 * Fills each member row with the member's nickname and loads the avatar into the row's image view
 * through GlideUtil, one row per MemberListBean in the list passed in.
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

public class ActiveMemberAdapter extends BaseQuickAdapter<MemberListBean, BaseViewHolder> {
    public ActiveMemberAdapter(int layoutResId, @Nullable List<MemberListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberListBean data) {
        helper.setText(R.id.tv_name,data.nickname);
        // The image request is made with UiUtil's context rather than the holder's own context.
        GlideUtil.loadImg(UiUtil.getContext(),data.avatar,helper.getView(R.id.iv_avatar));
    }
}
