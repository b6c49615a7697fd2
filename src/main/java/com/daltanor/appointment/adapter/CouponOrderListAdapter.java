/*
 * Lists the user's own coupons for one fixed state chosen at construction: searchMode 1 shows
 * usable coupons with an action button, 2 marks them used, and 3 marks them expired with a faded
 * price. Each row also shows the discount, a purchase price or free label, a threshold title,
 * validity dates and a service-mode icon.
 */
package com.daltanor.appointment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.CouponOrderListBean;
import com.daltanor.appointment.utils.DateUtil;
import com.daltanor.appointment.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CouponOrderListAdapter extends BaseQuickAdapter<CouponOrderListBean, BaseViewHolder> {
    /**
     * Any value other than 1, 2 or 3 skips the styling branch, leaving the price colour and the
     * button as the layout or a recycled row set them.
     */
    private int searchMode;

    public CouponOrderListAdapter(int layoutResId, int searchMode) {
        super(layoutResId);
        this.searchMode = searchMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponOrderListBean item) {
        String dateMilli = DateUtil.getDateMilli(DateUtil.parseToLoong(item.expiredDate), "yyyy.MM.dd");
        // The validity text runs from createTime to expiredDate, with both reduced to yyyy.MM.dd
        // dates.
        String createTime = DateUtil.getDateMilli(DateUtil.parseToLoong(item.createTime), "yyyy.MM.dd");
        helper.setText(R.id.tv_price, DensityUtil.doubleTrans2(Double.parseDouble(item.storeProductOffsetPrice)))
                .setText(R.id.tv_buy_price, item.storeProductPrice == 0 ? "免费领取" : "购买价格:" + DensityUtil.doubleTrans2(item.storeProductPrice) + "元")
                .setText(R.id.tv_title, "满" + DensityUtil.doubleTrans2(Double.parseDouble(item.storeProductMinPrice)) + "减" + DensityUtil.doubleTrans2(Double.parseDouble(item.storeProductOffsetPrice)) + "优惠券")
                .setText(R.id.tv_time, "截止时间：" + createTime + "-" + dateMilli);
        ImageView ivService = helper.getView(R.id.iv_service_mode);
        ivService.setVisibility(View.VISIBLE);
        // serviceMode 1 selects the store icon; every other value, including 0, selects the visit
        // icon.
        ivService.setImageResource(item.serviceMode == 1 ? R.mipmap.ic_right_store : R.mipmap.ic_right_visit);
        TextView tvDelete = helper.getView(R.id.tv_delete);
        TextView tvPrice = helper.getView(R.id.tv_price);
        if (searchMode == 1) {
            tvPrice.setTextColor(DensityUtil.getColor(R.color.color_9f50f3));
            // A serviceMode 1 coupon offers to view details. Otherwise the button is greyed and
            // reads use-in-store when storeId is nonzero, or plain go-use when storeId is 0.
            if (item.serviceMode == 1) {
                tvDelete.setBackgroundResource(R.drawable.shape_solid_15dp_9f5);
                tvDelete.setText("查看详情");
            } else {
                tvDelete.setBackgroundResource(R.drawable.shape_solid_15dp_ccc);
                if (item.storeId != 0) {
                    tvDelete.setText("到店使用");
                } else {
                    tvDelete.setText("去使用");
                }
            }
        } else if (searchMode == 2) {
            tvPrice.setTextColor(DensityUtil.getColor(R.color.color_9f50f3));
            tvDelete.setBackgroundResource(R.drawable.shape_solid_15dp_ccc);
            tvDelete.setText("已使用");
        } else if (searchMode == 3) {
            tvPrice.setTextColor(DensityUtil.getColor(R.color.color_cccccc));
            tvDelete.setBackgroundResource(R.drawable.shape_solid_15dp_ccc);
            tvDelete.setText("已过期");
        }
    }
}
