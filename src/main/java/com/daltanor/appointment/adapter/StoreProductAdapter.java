/*
 * Binds a store's product list showing price in yuan, name, service minutes, an order-count badge,
 * a photo and body-part labels laid out by LabelsView.
 */
package com.daltanor.appointment.adapter;

import android.app.Activity;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.StoreProductListBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.wight.LabelsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * description: 产品列表
 * <p>
 */
public class StoreProductAdapter extends BaseQuickAdapter<StoreProductListBean, BaseViewHolder> {

    private Activity context;

    public StoreProductAdapter(int layoutResId, Activity context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreProductListBean item) {
        helper.setText(R.id.tv_price, item.price + "元")
                .setText(R.id.tv_product_name, item.name)
                .setText(R.id.tv_time, item.serviceTime + "分钟")
                .setText(R.id.tv_select_num, item.orderQuantity < 1 ? "<10单" : item.orderQuantity + "单");
        GlideUtil.loadImg320(UiUtil.getContext(), item.photo, helper.getView(R.id.iv_avatar));
        LabelsView lv_labels = helper.getView(R.id.lv_labels);
        // bodyPart is handed straight to LabelsView, which lays out this row's labels.
        lv_labels.setLabels(item.bodyPart);
    }
}
