/*
 * Lists the products a coupon applies to, each with its name, duration and price.
 */
package com.daltanor.appointment.adapter;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.ApplicativeProductBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CouponProductAdapter extends BaseQuickAdapter<ApplicativeProductBean, BaseViewHolder> {

    public CouponProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicativeProductBean item) {
        // Duration is shown in minutes and the price after a yuan sign, both as raw field values.
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_time, item.time + "分钟")
                .setText(R.id.tv_price, "￥" + item.price);
    }
}
