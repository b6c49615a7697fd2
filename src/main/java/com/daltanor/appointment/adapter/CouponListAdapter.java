/*
 * Lists coupons for sale or free claim, each with its discount, a purchase price or free label, a
 * spend-threshold title, a validity range and an action button. Whether the coupon is already held
 * decides the badge image, the button text and the button background.
 */
package com.daltanor.appointment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.CouponListBean;
import com.daltanor.appointment.utils.DateUtil;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CouponListAdapter extends BaseQuickAdapter<CouponListBean, BaseViewHolder> {

    public CouponListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean item) {
        // The range starts at createTime reduced to a date and ends at deadline, which is appended
        // unformatted.
        String dateMilli = DateUtil.getDateMilli(DateUtil.parseToLoong(item.createTime), "yyyy-MM-dd");
        // Double.parseDouble throws on a null or non-numeric offsetPrice or minPrice, so both
        // fields must hold numbers. A price of 0 is labelled free instead of showing a purchase
        // price.
        helper.setText(R.id.tv_price, DensityUtil.doubleTrans2(Double.parseDouble(item.offsetPrice)))
                .setText(R.id.tv_buy_price, item.price == 0?"免费领取":"购买价格:" + DensityUtil.doubleTrans2(item.price) + "元")
                .setText(R.id.tv_title, "满" + DensityUtil.doubleTrans2(Double.parseDouble(item.minPrice)) + "减" + DensityUtil.doubleTrans2(Double.parseDouble(item.offsetPrice)) + "优惠券")
                .setText(R.id.tv_time, "截止时间：" + dateMilli + " - " + item.deadline);
        ImageView imageView = helper.getView(R.id.iv_isget);
        TextView tvDelete = helper.getView(R.id.tv_delete);
        if (item.isGet) {
            // A held coupon gets the received badge if it was free and the bought badge if it had
            // a price.
            if (item.price == 0) {
                imageView.setImageResource(R.mipmap.ic_coupon_store_received);
            } else {
                imageView.setImageResource(R.mipmap.ic_coupon_store_buy);
            }
            imageView.setVisibility(View.VISIBLE);
            tvDelete.setText("去使用");
            tvDelete.setBackground(UiUtil.getContext().getResources().getDrawable(R.drawable.shape_solid_15dp_ccc));
        } else {
            imageView.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setText(item.price == 0?"免费领取":"立即购买");
            tvDelete.setBackground(UiUtil.getContext().getResources().getDrawable(R.drawable.shape_solid_15dp_9f5));
        }
    }
}
