/*
 * Binds in-store products with photo, name, price and duration, in one of two text styles chosen
 * by the isOne flag given at construction.
 */
package com.daltanor.appointment.adapter;

import android.app.Activity;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.StoreProductListBean;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * description:到店产品
 * <p>
 */
public class StoreProductArriveAdapter extends BaseQuickAdapter<StoreProductListBean, BaseViewHolder> {

    private Activity context;
    private boolean isOneData;

    public StoreProductArriveAdapter(int layoutResId, Activity context, boolean isOne) {
        super(layoutResId);
        this.context = context;
        isOneData=isOne;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreProductListBean item) {
            // price is text turned into a number by DensityUtil.parseDouble and formatted by
            // DensityUtil.doubleTrans2. The isOneData style adds a "价格：" prefix, a per-visit unit
            // and a "时长：" prefix on the duration. The other style only appends a currency sign and
            // the minutes unit.
            if(isOneData)
                helper.setText(R.id.tv_price, "价格：" + DensityUtil.doubleTrans2(DensityUtil.parseDouble(item.price)) + "元/次")
                        .setText(R.id.tv_product_name, item.name)
                        .setText(R.id.tv_time, "时长：" + item.serviceTime + "分钟");
            else helper.setText(R.id.tv_price, DensityUtil.doubleTrans2(DensityUtil.parseDouble(item.price)) + "￥")
                    .setText(R.id.tv_product_name, item.name)
                    .setText(R.id.tv_time, item.serviceTime + "分钟");
        // Runs outside the if/else, so the photo loads the same way in both styles.
        GlideUtil.loadImg320(UiUtil.getContext(), item.photo, helper.getView(R.id.iv_avatar));
    }
}
