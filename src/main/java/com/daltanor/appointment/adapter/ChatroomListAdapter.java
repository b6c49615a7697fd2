/*
 * Shows chat groups as rows of group name and group icon, with the icon loaded by GlideUtil into
 * iv_photo.
 */
package com.daltanor.appointment.adapter;

import android.widget.ImageView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.GroupListBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChatroomListAdapter extends BaseQuickAdapter<GroupListBean, BaseViewHolder> {

    /**
     * Built with no initial list; rows come in later through the base adapter's data methods.
     */
    public ChatroomListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListBean item) {
        helper.setText(R.id.tv_name, item.groupName);
        GlideUtil.loadImg(UiUtil.getContext(), item.groupIcon, helper.getView(R.id.iv_photo));
    }
}
