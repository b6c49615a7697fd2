/*
 * Binds ProductDetailBean rows as a compact price, name and duration card with a photo loaded
 * through GlideUtil.loadImg320. It registers no click targets.
 */
package com.daltanor.appointment.adapter;


import com.daltanor.appointment.R;
import com.daltanor.appointment.model.ProductDetailBean;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TechnicianProductArriveAdapter extends BaseQuickAdapter<ProductDetailBean, BaseViewHolder> {

    public TechnicianProductArriveAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean item) {

        // The price is formatted by DensityUtil.doubleTrans2 and wrapped with a per-visit unit
        // suffix.
        helper.setText(R.id.tv_price, "价格：" + DensityUtil.doubleTrans2(item.price) + "元/次")
              .setText(R.id.tv_product_name, item.name)
              .setText(R.id.tv_time, "时长：" + item.serviceTime + "分钟");

        GlideUtil.loadImg320(UiUtil.getContext(),item.photo,helper.getView(R.id.iv_avatar));

    }
}
