/*
 * Binds in-store coupons showing the price and a spend-and-save title; when built with isOne true,
 * it also fills tv_time with the deadline.
 */
package com.daltanor.appointment.adapter;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.CouponListBean;
import com.daltanor.appointment.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * description: 到店优惠券
 * <p>
 */
public class StoreCouponArriveAdapter extends BaseQuickAdapter<CouponListBean, BaseViewHolder> {

    private boolean isOneData;

    public StoreCouponArriveAdapter(int layoutResId,boolean isOne) {
        super(layoutResId);
        isOneData=isOne;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean item) {
        // isOneData is fixed per adapter, so every row of one adapter takes the same branch and
        // tv_time is filled on all rows or on none.
        if(isOneData)
            helper.setText(R.id.tv_price, DensityUtil.doubleTrans2(item.price))
                    .setText(R.id.tv_time, "截止期限：" +item.deadline)
                    .setText(R.id.tv_title, "满" + DensityUtil.doubleTrans2(Double.parseDouble(item.minPrice)) + "减" + DensityUtil.doubleTrans2(Double.parseDouble(item.offsetPrice)) + "优惠券");
                else
            helper.setText(R.id.tv_price, DensityUtil.doubleTrans2(item.price))
                    .setText(R.id.tv_title, "满" + DensityUtil.doubleTrans2(Double.parseDouble(item.minPrice)) + "减" + DensityUtil.doubleTrans2(Double.parseDouble(item.offsetPrice)) + "优惠券");
    }
}
