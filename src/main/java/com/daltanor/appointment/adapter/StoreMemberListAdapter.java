/*
 * Binds a store's customer list, showing each member's mobile number on the name line, their
 * creation time and an avatar.
 */
package com.daltanor.appointment.adapter;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.StoreMemberListBean;
import com.daltanor.appointment.utils.DateUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * description:门店消费者列表适配
 * <p>
 */
public class StoreMemberListAdapter extends BaseQuickAdapter<StoreMemberListBean, BaseViewHolder> {

    public StoreMemberListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreMemberListBean item) {
        helper.setText(R.id.tv_name, item.memberMobile)
                .setText(R.id.tv_time, DateUtil.parseData(item.createTime, "yyyy-MM-dd HH:mm:ss"));
        // Uses the adapter's own mContext, whereas the other adapters here pass
        // UiUtil.getContext().
        GlideUtil.loadImgTransNoGray(mContext, item.memberAvatar, helper.getView(R.id.iv_avatar), 25, 1);
    }
}
