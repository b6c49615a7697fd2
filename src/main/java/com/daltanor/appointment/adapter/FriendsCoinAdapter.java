/*
 * Lists recharge packages, each showing its amount in 摩豆 and its price, and highlights the package
 * whose price string equals the selected price. setSelect changes that price and rebinds all rows,
 * and getSelect reads it back.
 */
package com.daltanor.appointment.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.MakingFriendsConfigBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FriendsCoinAdapter extends BaseQuickAdapter<MakingFriendsConfigBean, BaseViewHolder> {

    /**
     * Selection key compared with item.price; it starts as "" and the constructor replaces it only
     * with a non-empty argument.
     */
    private String mSelectPrice = "";

    public FriendsCoinAdapter(int layoutResId, String selectPrice) {
        super(layoutResId);
        if (!TextUtils.isEmpty(selectPrice))
            this.mSelectPrice = selectPrice;
    }

    @Override
    protected void convert(BaseViewHolder helper, MakingFriendsConfigBean item) {

        helper.setText(R.id.tv_coin, item.name+"摩豆")
                .setText(R.id.tv_price, "￥"+item.price);

        LinearLayout ll_recharge = helper.getView(R.id.ll_recharge);
        // Writes the match back into the bean, so isCheck on the data reflects the current
        // selection for rows bound since the last setSelect; e.g. a selected price of "30" marks
        // only items priced "30".
        item.isCheck = TextUtils.equals(mSelectPrice, item.price);
        ll_recharge.setSelected(TextUtils.equals(mSelectPrice, item.price));
    }

    public String getSelect() {
        return mSelectPrice;
    }

    public void setSelect(String price) {
        this.mSelectPrice = price;
        notifyDataSetChanged();
    }
}
