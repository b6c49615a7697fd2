/*
 * Shows a selectable gift grid where each cell has an icon, name and price. At most the cell whose
 * id equals the selected id shows the tv_bg highlight. Calling setGiftId moves the highlight by
 * rebinding every cell.
 */
package com.daltanor.appointment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.GiftListBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: 选择豆豆礼物
 */
public class TechnicianSendGiftAdapter extends BaseQuickAdapter<GiftListBean, BaseViewHolder> {
    /**
     * -1 means nothing is selected; it matches no gift unless some gift id is also -1.
     */
    private int mSelectid = -1;

    public TechnicianSendGiftAdapter(int layoutResId, @Nullable List<GiftListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListBean item) {
        ImageView iv_gift_icon = helper.getView(R.id.iv_gift_icon);
        TextView tv_gift_name = helper.getView(R.id.tv_gift_name);
        TextView tv_gift_price = helper.getView(R.id.tv_gift_price);
        TextView tv_bg = helper.getView(R.id.tv_bg);

        GlideUtil.loadImg(UiUtil.getContext(), item.icon, iv_gift_icon);
        // Price is shown as the raw number followed by the currency suffix.
        tv_gift_price.setText(item.price + "摩豆");
        tv_gift_name.setText(item.name);
        // Only the cell whose id equals mSelectid shows the highlight; all others hide it, which
        // clears stale state on recycled views.
        tv_bg.setVisibility(item.id == mSelectid ? View.VISIBLE : View.GONE);
    }

    /**
     * A full refresh is needed so the previously highlighted cell loses tv_bg as well as the new
     * one gaining it.
     */
    public void setGiftId(int id) {
        this.mSelectid = id;
        notifyDataSetChanged();
    }
}
