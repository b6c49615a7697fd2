/*
 * Lists coin transactions, each with its remark, its creation time formatted to the minute, and a
 * signed amount coloured by direction.
 */
package com.daltanor.appointment.adapter;

import android.widget.TextView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.MemberCoinListBean;
import com.daltanor.appointment.utils.DateUtil;
import com.daltanor.appointment.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CoinDetailAdapter extends BaseQuickAdapter<MemberCoinListBean, BaseViewHolder> {

    public CoinDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberCoinListBean item) {
        helper.setText(R.id.tv_name, item.moneyFlowRemark)
                .setText(R.id.tv_time, DateUtil.parseData(item.createTime, "yyyy-MM-dd HH:mm"));
        TextView tvPrice = helper.getView(R.id.tv_price);
        // moneyFlow 0 gets color_f7b500 and a plus sign, and 1 gets color_333333 and a minus sign.
        // Any other value sets neither, so a recycled row keeps its previous amount text and
        // colour. doubleTrans2 formats the amount in both cases.
        if (item.moneyFlow == 0) {
            tvPrice.setTextColor(DensityUtil.getColor(R.color.color_f7b500));
            tvPrice.setText("+" + DensityUtil.doubleTrans2(item.bean));
        } else if (item.moneyFlow == 1) {
            tvPrice.setTextColor(DensityUtil.getColor(R.color.color_333333));
            tvPrice.setText("-" +DensityUtil.doubleTrans2(item.bean));
        }
    }
}
