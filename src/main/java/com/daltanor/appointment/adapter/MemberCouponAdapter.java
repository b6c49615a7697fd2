/*
 * Lists coupons with price, threshold title and validity range, checking the one whose
 * couponOrderId equals the id given at construction.
 */
package com.daltanor.appointment.adapter;

import android.widget.CheckBox;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.CouponOrderListBean;
import com.daltanor.appointment.utils.DateUtil;
import com.daltanor.appointment.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MemberCouponAdapter extends BaseQuickAdapter<CouponOrderListBean, BaseViewHolder> {

    /**
     * Set only in the constructor, so the checked coupon changes only with a new adapter.
     */
    private int mCouponId;

    public MemberCouponAdapter(int layoutResId, int couponId) {
        super(layoutResId);
        mCouponId = couponId;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponOrderListBean item) {

        // Both timestamps are parsed to milliseconds and formatted as yyyy.MM.dd, then joined in
        // tv_time as creation date, dash, expiry date.
        String expiredTime = DateUtil.getDateMilli(
                DateUtil.parseToLoong(item.expiredTime), "yyyy.MM.dd");
        String createTime = DateUtil.getDateMilli(
                DateUtil.parseToLoong(item.createTime), "yyyy.MM.dd");

        // The title embeds the minimum charge and the coupon price, both formatted through
        // DensityUtil.doubleTrans2 like tv_price.
        helper.setText(R.id.tv_price, DensityUtil.doubleTrans2(item.couponPrice))
                .setText(R.id.tv_buy_price, "免费领取")
                .setText(R.id.tv_title, "满" + DensityUtil.doubleTrans2(item.minimumCharge) + "减" + DensityUtil.doubleTrans2(item.couponPrice) + "优惠券")
                .setText(R.id.tv_time, "截止时间：" + createTime + "-" + expiredTime);

        CheckBox rbSelect = helper.getView(R.id.rb_select);
        rbSelect.setChecked(item.couponOrderId == mCouponId);

    }
}
