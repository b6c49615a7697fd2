/*
 * Lists coin packages with coin amount and price, and highlights one chosen row by adapter
 * position. While nothing is chosen, the first recommended item to be bound becomes the choice.
 * Callers read it through getSelect and change it through setSelect.
 */
package com.daltanor.appointment.adapter;

import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.CoinListBean;
import com.daltanor.appointment.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TechnicianCoinRechargeAdapter extends BaseQuickAdapter<CoinListBean, BaseViewHolder> {
    /**
     * -1 means no choice; it is also the value that lets convert adopt a recommended item.
     */
    private int mSelect = -1;

    public TechnicianCoinRechargeAdapter(int layoutResId) {
        super(layoutResId);
    }

    public TechnicianCoinRechargeAdapter(int layoutResId, @Nullable List<CoinListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinListBean item) {
        helper.setText(R.id.tv_coin, DensityUtil.doubleTrans2(item.bean) + "摩豆")
                .setText(R.id.tv_price, "￥" + DensityUtil.doubleTrans2(item.price));
        // The choice is made during binding, so a recommended item that is never bound is never
        // chosen.
        if (mSelect == -1 && item.isRecommended) {
            mSelect = helper.getAdapterPosition();
        }
        LinearLayout linearLayout = helper.getView(R.id.ll_recharge);
        linearLayout.setSelected(mSelect == helper.getAdapterPosition());
        // The chosen row uses one color for both texts; other rows use a dark color for coins and
        // a gray one for price.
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
        // Passing -1 does not keep the list empty of a choice when it holds a recommended item,
        // because the rebind triggered here adopts that item again.
        this.mSelect = select;
        notifyDataSetChanged();
    }
}
