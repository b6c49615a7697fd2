/*
 * Shows coin recharge packages, each with its amount and price, and highlights one selected
 * package. The selection starts on the first recommended package that gets bound and can be
 * replaced through setSelect, which redraws every row.
 */
package com.daltanor.appointment.adapter;

import android.widget.LinearLayout;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.CoinListBean;
import com.daltanor.appointment.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CoinListAdapter extends BaseQuickAdapter<CoinListBean, BaseViewHolder> {

    private int mSelect = -1;

    public CoinListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinListBean item) {
        helper.setText(R.id.tv_coin, DensityUtil.doubleTrans2(item.bean)+ "摩豆")
                .setText(R.id.tv_price, "￥" + DensityUtil.doubleTrans2(item.price));
        // Selection is taken lazily while binding, and only when nothing is selected yet, so later
        // recommended rows never override it; setSelect(-1) lets the next bound recommended row
        // claim it again.
        if (mSelect == -1 && item.isRecommended) {
            mSelect = helper.getAdapterPosition();
        }
        LinearLayout llRecharge = helper.getView(R.id.ll_recharge);
        // The selected state drives the tile background.
        llRecharge.setSelected(mSelect == helper.getAdapterPosition());
        if (mSelect == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.tv_coin, DensityUtil.getColor(R.color.color_e92cfa));
            helper.setTextColor(R.id.tv_price, DensityUtil.getColor(R.color.color_e92cfa));
        } else {
            helper.setTextColor(R.id.tv_coin, DensityUtil.getColor(R.color.color_333333));
            helper.setTextColor(R.id.tv_price, DensityUtil.getColor(R.color.color_999999));
        }
    }

    public int getSelect() {
        return mSelect;
    }

    public void setSelect(int select) {
        mSelect = select;
        notifyDataSetChanged();
    }
}
