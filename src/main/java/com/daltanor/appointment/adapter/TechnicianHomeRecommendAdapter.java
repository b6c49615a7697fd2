/*
 * Binds each StoreTechnicianListBean to a small card showing the nickname and an avatar loaded
 * through GlideUtil.
 */
package com.daltanor.appointment.adapter;


import com.daltanor.appointment.R;
import com.daltanor.appointment.model.StoreTechnicianListBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TechnicianHomeRecommendAdapter extends BaseQuickAdapter<StoreTechnicianListBean, BaseViewHolder> {

    public TechnicianHomeRecommendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreTechnicianListBean item) {
        helper.setText(R.id.tv_name,item.nickname);
        // Registers ll_content as a child-click target so taps reach the host's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.ll_content);
        GlideUtil.loadImg(UiUtil.getContext(), item.avatar, helper.getView(R.id.iv_avatar));
    }
}
