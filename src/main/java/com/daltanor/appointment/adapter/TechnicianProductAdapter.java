/*
 * Binds ProductDetailBean rows for a technician's service list: price, name, sold count, duration
 * and photo. It exposes three child-click targets that the host's OnItemChildClickListener tells
 * apart by view id.
 */
package com.daltanor.appointment.adapter;


import androidx.annotation.Nullable;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.ProductDetailBean;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TechnicianProductAdapter extends BaseQuickAdapter<ProductDetailBean, BaseViewHolder> {

    public TechnicianProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Used when the product list is already known, as in TechnicianDetailItemAdapter's product
     * section.
     */
    public TechnicianProductAdapter(int layoutResId, @Nullable List<ProductDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean item) {

        // The price goes through DensityUtil.doubleTrans2 before the currency sign is prefixed;
        // the duration is shown in minutes.
        helper.setText(R.id.tv_price, "¥" + DensityUtil.doubleTrans2(item.price))
                .setText(R.id.tv_product_name, item.name)
                .setText(R.id.tv_number, "已售：" + item.orderQuantity)
                .setText(R.id.tv_time, "服务时长：" + item.serviceTime + "分钟")
                ;

        GlideUtil.loadImg(UiUtil.getContext(),item.photo,helper.getView(R.id.iv_avatar));
        // These three ids match the cases switched on in TechnicianDetailItemAdapter's product
        // click handler.
        helper.addOnClickListener(R.id.tv_product_name)
                .addOnClickListener(R.id.tv_buy)
                .addOnClickListener(R.id.ll_content)
                ;
    }
}
