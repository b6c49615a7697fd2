/*
 * Category list in which each row shows an icon and a name, and the selected row's name is drawn
 * in the accent color. checkPosi moves the selection and repaints only the old and new rows.
 */
package com.daltanor.appointment.adapter;

import android.widget.TextView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.CategoryBean;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    private int lastPosi = 0;
    /**
     * The first row starts selected, and lastPosi tracks it so checkPosi knows which row to
     * repaint.
     */
    private int selectPosi = 0;

    public CategoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean data) {
        GlideUtil.loadImg(UiUtil.getContext(),data.icon, helper.getView(R.id.iv_icon));
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(data.name);
        if (selectPosi == helper.getAdapterPosition()){
            tvName.setTextColor(DensityUtil.getColor(R.color.color_f5805a));
        }else {
            tvName.setTextColor(DensityUtil.getColor(R.color.color_666666));
        }
    }

    public void checkPosi(int position){
        selectPosi = position;
        // For example, moving from 0 to 3 repaints rows 0 and 3, while choosing the current row
        // again repaints nothing.
        if (position != lastPosi) {
            notifyItemChanged(lastPosi);
            notifyItemChanged(position);
        }
        lastPosi = position;
    }

    public int getSelectPosi() {return selectPosi;}
}
