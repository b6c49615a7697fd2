/*
 * Binds a product card with price, name, store, service time, order count, photo and body-part
 * labels fed to LabelsView.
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

public class ProductAdapter extends BaseQuickAdapter<StoreProductListBean, BaseViewHolder> {

    private Activity context;

    public ProductAdapter(int layoutResId, Activity context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreProductListBean item) {
        // Counts below 1 show "<10单" and others show the raw count, so 0 shows "<10单" and 25 shows
        // "25单". Prices get a 元 suffix and times get 分钟.
        helper.setText(R.id.tv_price, item.price + "元")
                .setText(R.id.tv_product_name, item.name)
                .setText(R.id.tv_store_name, item.storeName)
                .setText(R.id.tv_time, item.serviceTime + "分钟")
                .setText(R.id.tv_select_num, item.orderQuantity < 1 ? "<10单" : item.orderQuantity + "单");

        GlideUtil.loadImg(UiUtil.getContext(), item.photo, helper.getView(R.id.iv_avatar));

        LabelsView lvLabels = helper.getView(R.id.lv_labels);
        // Each bind passes this item's bodyPart to LabelsView.
        lvLabels.setLabels(item.bodyPart);

    }
}
