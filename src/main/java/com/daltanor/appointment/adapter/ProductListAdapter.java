/*
 * Shows a product tile with price, name, background photo and a row of star icons built at bind
 * time from starLevel. The Activity given to the constructor is the context for those new
 * ImageViews.
 */
package com.daltanor.appointment.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.ProductListBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProductListAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {

    private Activity context;

    public ProductListAdapter(int layoutResId, Activity context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean item) {
        helper.setText(R.id.tv_price, "￥" + item.price)
                .setText(R.id.tv_name, item.name);

        LinearLayout llStart = helper.getView(R.id.ll_start);

        GlideUtil.loadImg(UiUtil.getContext(), item.photo, helper.getView(R.id.iv_bg));

        // Recycled rows keep the stars from their previous item, so the row is emptied before
        // adding; without this, counts would pile up.
        llStart.removeAllViews();
        //动态添加星级
        for (int i = 0; i < item.starLevel; i++) {
            ImageView mImgView = new ImageView(context);
            LinearLayout.LayoutParams mParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mParams.setMargins(0, 0, 8, 0);
            mImgView.setLayoutParams(mParams);
            mImgView.setImageResource(R.mipmap.ic_start);
            llStart.addView(mImgView);
        }
    }
}
