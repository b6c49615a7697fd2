/*
 * Lists an order's log entries, each as operator content with its creation time.
 */
package com.daltanor.appointment.adapter;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.OrderLogBean;
import com.daltanor.appointment.utils.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OrderPlanAdapter extends BaseQuickAdapter<OrderLogBean, BaseViewHolder> {

    public OrderPlanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderLogBean item) {
        // createTime is formatted through DateUtil.parseData with the yyyy-MM-dd HH:mm:ss pattern
        // before display.
        helper.setText(R.id.tv_name, item.operatorContent)
                .setText(R.id.tv_time,
                        DateUtil.parseData(item.createTime, "yyyy-MM-dd HH:mm:ss"));
    }
}
