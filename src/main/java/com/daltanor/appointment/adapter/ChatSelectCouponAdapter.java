/*
 * Shows coupons as a single-choice list with photo, name and a check box ticked only on the
 * selected position. checkPosi stores the new position, redraws the previous and new rows when
 * they differ, then remembers the new one as the previous; getSelectPosi reports the choice, with
 * -1 meaning none.
 */
package com.daltanor.appointment.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.CouponListBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChatSelectCouponAdapter extends BaseQuickAdapter<CouponListBean, BaseViewHolder> {

    /**
     * Stays -1 until checkPosi is first called.
     */
    private int selectPosi = -1;
    private int lastPosi = -1;

    public ChatSelectCouponAdapter(int layoutResId, @Nullable List<CouponListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean item) {
        GlideUtil.loadImg(UiUtil.getContext(), item.photo, helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.name);
        CheckBox checkBox = helper.getView(R.id.rb_select);
        if (helper.getAdapterPosition() == selectPosi) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    public void checkPosi(int i) {
        selectPosi = i;
        // Choosing the already selected position again skips both redraws, since nothing on screen
        // would change.
        if (i != lastPosi) {
            notifyItemChanged(lastPosi);
            notifyItemChanged(i);
        }
        lastPosi = i;
    }

    public int getSelectPosi() {
        return selectPosi;
    }
}
