/*
 * Displays label options with dark text and a visible tick for items whose isCheck is true, and
 * lighter text with the tick removed otherwise; each row's look comes from its bean's isCheck
 * flag.
 */
package com.daltanor.appointment.adapter;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.MakingFriendsConfigBean;
import com.daltanor.appointment.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class FriendsLabelsAdapter extends BaseQuickAdapter<MakingFriendsConfigBean, BaseViewHolder> {

    private ArrayList<String> tag;

    public FriendsLabelsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakingFriendsConfigBean item) {
        helper.setText(R.id.tv_text, item.name);
        helper.setTextColor(R.id.tv_text, DensityUtil.getColor(item.isCheck?R.color.color_333333:R.color.color_666666));
        // setGone makes the tick VISIBLE when true and GONE when false, so unchecked rows take no
        // space for it.
        helper.setGone(R.id.iv_select, item.isCheck);

    }

    public void setSelect(ArrayList<String> tag) {
        this.tag = tag;
        notifyDataSetChanged();
    }
}
