/*
 * Binds a single-choice list of technicians showing avatar, nickname and a checkbox, ticked only
 * on the row at position selectPosi. checkPosi stores the choice and redraws the old and new rows
 * when they differ. It then moves lastPosi forward so the next call knows which row to clear.
 */
package com.daltanor.appointment.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectTechnicianAdapter extends BaseQuickAdapter<TechnicianBean, BaseViewHolder> {

    private int lastPosi = -1;
    private int selectPosi = -1;

    public SelectTechnicianAdapter(int layoutResId, @Nullable List<TechnicianBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TechnicianBean item) {
        GlideUtil.loadImg(UiUtil.getContext(), item.avatar, helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.nickname);
        CheckBox checkBox = helper.getView(R.id.rb_select);
        if (helper.getAdapterPosition() == selectPosi) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    public void checkPosi(int posi) {
        selectPosi = posi;
        // Choosing the already-chosen row skips both refreshes: checkPosi(3) called twice redraws
        // rows only once, and a following checkPosi(5) redraws rows 3 and 5.
        if (selectPosi != lastPosi) {
            notifyItemChanged(lastPosi);
            notifyItemChanged(posi);
        }
        lastPosi = selectPosi;
    }
}
