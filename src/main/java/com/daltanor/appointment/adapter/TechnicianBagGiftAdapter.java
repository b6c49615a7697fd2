/*
 * Binds gift-bag items to cells showing the icon and the name joined with its count, and marks one
 * gift as chosen by showing a background view. The choice is matched by gift id rather than by
 * position, and setGiftId changes it and redraws the list.
 */
package com.daltanor.appointment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.BagGiftBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TechnicianBagGiftAdapter extends BaseQuickAdapter<BagGiftBean, BaseViewHolder> {
    /**
     * Starts at -1, so no background shows until setGiftId is called with an id present in the
     * data.
     */
    private int mSelectid = -1;

    public TechnicianBagGiftAdapter(int layoutResId, @Nullable List<BagGiftBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BagGiftBean item) {
        ImageView ivGiftIcon = helper.getView(R.id.iv_gift_icon);
        TextView tvGiftName = helper.getView(R.id.tv_gift_name);
        TextView tvGiftPrice = helper.getView(R.id.tv_gift_price);
        TextView tvbg = helper.getView(R.id.tv_bg);

        GlideUtil.loadImg(UiUtil.getContext(), item.giftIcon, ivGiftIcon);
        // The count follows the name after an x, so a gift named Rose with count 3 reads Rosex3.
        tvGiftName.setText(item.giftName + "x" + item.giftCount);
        tvbg.setVisibility(item.giftId == mSelectid ? View.VISIBLE : View.GONE);
    }

    //选中背景
    public void setGiftId(int giftid) {
        this.mSelectid = giftid;
        // Rebinds every row so the previously chosen gift loses its background.
        notifyDataSetChanged();
    }
}
