/*
 * Lists products for single selection, each row with photo, name, price and a check box that is
 * ticked only for the stored selected position. Selection goes through checkPosi, which redraws
 * only the old and new rows, and is read back with getSelectPosi.
 */
package com.daltanor.appointment.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.ProductListBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChatSelectProductAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {
    private int selectPosi = -1;
    private int lastPosi = -1;
    public ChatSelectProductAdapter(int layoutResId, @Nullable List<ProductListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean item) {
        GlideUtil.loadImg(UiUtil.getContext(), item.photo, helper.getView(R.id.iv_avatar));
        // The price is appended to the yuan sign in the value's own string form, with no rounding
        // or formatting.
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_price, "￥" + item.price);
        CheckBox  checkBox = helper.getView(R.id.rb_select);
        if (helper.getAdapterPosition() == selectPosi) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    public void checkPosi(int i) {
        selectPosi = i;
        if (i != lastPosi) {
            notifyItemChanged(lastPosi);
            notifyItemChanged(i);
        }
        // Kept so the next checkPosi call knows which row to untick.
        lastPosi = i;
    }

    public int getSelectPosi() {
        return selectPosi;
    }
}
