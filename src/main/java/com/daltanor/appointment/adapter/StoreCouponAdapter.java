/*
 * Binds store coupons for claiming, showing the discount amount, a purchase-price line and a
 * spend-and-save title. It then chooses between a status image and an action button from isGet,
 * price and storeIsVisit.
 */
package com.daltanor.appointment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.CouponListBean;
import com.daltanor.appointment.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * description: 领取优惠券
 * <p>
 */
public class StoreCouponAdapter extends BaseQuickAdapter<CouponListBean, BaseViewHolder> {


    public StoreCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean item) {
        // offsetPrice and minPrice are strings parsed with Double.parseDouble, which throws on
        // null or non-numeric text. price is already a double, and exactly 0.00 counts as free.
        helper.setText(R.id.tv_price, DensityUtil.doubleTrans2(Double.parseDouble(item.offsetPrice)))
                .setText(R.id.tv_buy_price, item.price == 0.00 ? "免费领取" : "购买价格:" + DensityUtil.doubleTrans2(item.price) + "元")
                .setText(R.id.tv_title, "满" + DensityUtil.doubleTrans2(Double.parseDouble(item.minPrice)) + "减" + DensityUtil.doubleTrans2(Double.parseDouble(item.offsetPrice)) + "优惠券");
        ImageView iv_isget = helper.getView(R.id.iv_isget);
        TextView tv_delete = helper.getView(R.id.tv_delete);
        // Each branch sets the visibility of both iv_isget and tv_delete, since recycled rows
        // would otherwise keep the previous row's state.
        if (item.isGet) {
            //如果已领取
            if (item.price == 0.00) {
                //如果是免费领取  已领取
                iv_isget.setImageResource(R.mipmap.ic_coupon_store_received);
            } else {
                //付费领取  已购买
                iv_isget.setImageResource(R.mipmap.ic_coupon_store_buy);
            }
            iv_isget.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.GONE);
        } else {
            //如果未领取
            if (item.storeIsVisit) {
                //如果是到门店  免费领取
                iv_isget.setVisibility(View.GONE);
                tv_delete.setVisibility(View.VISIBLE);
                tv_delete.setText("免费领取");
            } else {
                //如果不是到门店  立即购买
                iv_isget.setVisibility(View.GONE);
                tv_delete.setVisibility(View.VISIBLE);
                // With price 0, not yet claimed and no store visit, the button shows the free
                // label; with price 15.5 in the same case, it shows the buy-now label.
                tv_delete.setText(item.price == 0.00 ? "免费领取" : "立即购买");
            }
        }
    }
}
