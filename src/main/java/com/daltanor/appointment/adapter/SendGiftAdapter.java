/*
 * Binds a grid of gifts showing icon, price with a unit suffix and name, and marks one chosen gift
 * by its position. setGiftId records the chosen position and redraws only the previous and new
 * cells. getSelectPosition lets the caller read that choice back.
 */
package com.daltanor.appointment.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.GiftListBean;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SendGiftAdapter extends BaseQuickAdapter<GiftListBean, BaseViewHolder> {

    /**
     * Both positions start at -1, meaning no gift is chosen and no cell shows the select marker;
     * getSelectPosition returns -1 until setGiftId is first called.
     */
    private int mSelectPosition=-1;
    private int mLastPosition=-1;

    public SendGiftAdapter(int layoutResId, @Nullable List<GiftListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListBean item) {
        ImageView iv_gift_icon = helper.getView(R.id.iv_gift_icon);
        TextView tv_gift_name = helper.getView(R.id.tv_gift_name);
        TextView tv_gift_price = helper.getView(R.id.tv_gift_price);
        TextView tv_select = helper.getView(R.id.tv_select);
        GlideUtil.loadImg(UiUtil.getContext(), item.icon, iv_gift_icon);
        tv_gift_price.setText(item.price + "摩豆");
        tv_gift_name.setText(item.name);
        // The chosen cell shows tv_select and a white name. Every other cell hides the marker with
        // INVISIBLE and uses the color_ed69fd resource, so a recycled cell never keeps a stale
        // highlight.
        tv_select.setVisibility(mSelectPosition == helper.getAdapterPosition() ? View.VISIBLE : View.INVISIBLE);
        tv_gift_name.setTextColor(mSelectPosition == helper.getAdapterPosition() ? Color.WHITE : DensityUtil.getColor(R.color.color_ed69fd));
    }

    public void setGiftId(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
        // The argument is an adapter position. Choosing the same position twice skips the refresh,
        // and mLastPosition then follows the new choice.
        if (mSelectPosition != mLastPosition) {
            notifyItemChanged(mLastPosition);
            notifyItemChanged(mSelectPosition);
        }
        mLastPosition = mSelectPosition;
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

}
