/*
 * Binds a list of service staff showing nickname, avatar and prefixed work time, plus a contact
 * button whose clicks go to the adapter's child-click listener.
 */
package com.daltanor.appointment.adapter;

import android.text.TextUtils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.ServiceBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ServiceListAdapter extends BaseQuickAdapter<ServiceBean, BaseViewHolder> {

    public ServiceListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceBean item) {
        helper.setText(R.id.tv_name, item.nickname)
                .setText(R.id.tv_time, "服务时间：" + item.workTime)
                .setGone(R.id.tv_contact, TextUtils.isEmpty(item.contactMobile) && TextUtils.isEmpty(item.contactWechat) && item.memberId == 0 ? false : true)
                .addOnClickListener(R.id.tv_contact);
        GlideUtil.loadImg(UiUtil.getContext(), item.avatar, helper.getView(R.id.iv_avatar));
    }
}
