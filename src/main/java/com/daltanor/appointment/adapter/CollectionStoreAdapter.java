/*
 * Shows collected stores as square cards with photo and store name, sizing each card from the
 * screen width so that two cards share the width minus 36dp.
 */
package com.daltanor.appointment.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.StoreTechnicianListBean;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CollectionStoreAdapter extends BaseQuickAdapter<StoreTechnicianListBean, BaseViewHolder> {

    public CollectionStoreAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreTechnicianListBean item) {
        helper.setText(R.id.tv_name, item.storeName);
        GlideUtil.loadImg(UiUtil.getContext(), item.storePhoto, helper.getView(R.id.iv_photo));
        CardView cardView = helper.getView(R.id.cardview);
        // square card: half of the screen width minus the margins
        int w = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(UiUtil.getContext(), 36.0F)) / 2;
        // For example, on a 1080px screen where 36dp is 108px, each side is (1080 - 108) / 2 =
        // 486px; integer division drops an odd leftover pixel.
        ViewGroup.LayoutParams params = cardView.getLayoutParams();
        // The card's own params object is changed in place, giving it equal height and width.
        params.height = w;
        params.width = w;
    }
}
