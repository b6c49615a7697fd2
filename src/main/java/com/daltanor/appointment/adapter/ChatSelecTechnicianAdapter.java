/*
 * Binds technician entries into a single-choice list: each row shows the avatar, the nickname and
 * schedule joined by a hyphen, and a check box ticked only on the selected position. checkPosi
 * moves the choice and redraws just the old and new rows, and getSelectPosi returns the choice, or
 * -1 before any pick.
 */
package com.daltanor.appointment.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChatSelecTechnicianAdapter extends BaseQuickAdapter<TechnicianBean, BaseViewHolder> {

    private int selectPosi = -1;
    private int lastPosi = -1;

    public ChatSelecTechnicianAdapter(int layoutResId, @Nullable List<TechnicianBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TechnicianBean item) {
        GlideUtil.loadImg(UiUtil.getContext(), item.avatar, helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.nickname + "-" + item.schedule);
        CheckBox checkBox = helper.getView(R.id.rb_select);
        // Matches on adapter position, not item identity, so the tick stays with the row index if
        // the data changes.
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
        lastPosi = i;
    }

    public int getSelectPosi() {
        return selectPosi;
    }
}
