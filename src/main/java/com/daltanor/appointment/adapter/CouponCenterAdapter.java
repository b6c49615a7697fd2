/*
 * Lists claimable store coupons with a title, minimum spend, service type, discount, and a claim
 * button whose text reflects whether the coupon was already claimed.
 */
package com.daltanor.appointment.adapter;

import android.view.View;
import android.widget.TextView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.CouponListBean;
import com.daltanor.appointment.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CouponCenterAdapter extends BaseQuickAdapter<CouponListBean, BaseViewHolder> {

    public CouponCenterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean item) {
        // Formatted once and reused in both the title and the large price, so the two always
        // agree.
        String price = DensityUtil.doubleTrans2(DensityUtil.parseDouble(item.offsetPrice));
        helper.setText(R.id.tv_title, item.storeName + "-" + price + "优惠券");
        helper.setText(R.id.tv_use_price, "订单满" + DensityUtil.doubleTrans2(DensityUtil.parseDouble(item.minPrice)) + "元可用");
        // true shows home-visit massage and false shows in-store massage.
        helper.setText(R.id.tv_storeIsVisit, item.storeIsVisit ? "上门按摩" : "到店按摩");
        helper.setText(R.id.tv_price, price);
        // isGet both shows the received badge and, below, switches the button to "go use" instead
        // of "claim now".
        helper.getView(R.id.iv_is_received).setVisibility(item.isGet?View.VISIBLE : View.GONE);
        TextView tvDelete = helper.getView(R.id.tv_delete);
        if (item.isGet) {
            tvDelete.setText("去使用");
        } else {
            tvDelete.setText("立即领取");
        }
    }
}
