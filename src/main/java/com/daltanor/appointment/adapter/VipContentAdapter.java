/*
 * Lists VIP benefits, writing each VipRightBean's name and desc into the two text views of its
 * row, with no click handling or per-row state.
 */
package com.daltanor.appointment.adapter;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.VipRightBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 *
 * @Description:    会员权益列表
 */
public class VipContentAdapter extends BaseQuickAdapter<VipRightBean,BaseViewHolder> {

    public VipContentAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, VipRightBean item) {

        helper.setText(R.id.tv_name,item.name)
                .setText(R.id.tv_content,item.desc);

    }


}
