/*
 * Binds a row of booking dates, each cell showing a day label, an MM/dd date and a bookable or
 * unbookable state. The cell whose adapter position equals mSelect gets a visible underline and
 * accent text colors. setSelect moves this highlight and rebinds every cell.
 */
package com.daltanor.appointment.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.TechnicianBookTimeBean;
import com.daltanor.appointment.utils.DateUtil;
import com.daltanor.appointment.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectTimeAdapter extends BaseQuickAdapter<TechnicianBookTimeBean, BaseViewHolder> {

    private int mSelect = 0;

    public SelectTimeAdapter(int layoutResId, @Nullable List<TechnicianBookTimeBean> data, int select) {
        super(layoutResId, data);
        mSelect = select;
    }

    @Override
    protected void convert(BaseViewHolder helper, TechnicianBookTimeBean item) {
        // bookDate must be in yyyy-MM-dd form; it is turned into epoch milliseconds, which feed
        // both the day label and the MM/dd text.
        Long time = DateUtil.parseToLoong(item.bookDate, "yyyy-MM-dd");
        helper.setText(R.id.tv_alias, DateUtil.getToday(String.valueOf(time)))
                .setText(R.id.tv_day, DateUtil.getDateMilli(time, "MM/dd"))
                .setText(R.id.tv_state, item.isBookable ? "可约" : "不可约");
        View viewLine = helper.getView(R.id.view_line);
        if (mSelect == helper.getAdapterPosition()) {
            viewLine.setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_alias, DensityUtil.getColor(R.color.color_9f50f3))
                    .setTextColor(R.id.tv_day, DensityUtil.getColor(R.color.color_9f50f3))
                    .setTextColor(R.id.tv_state, DensityUtil.getColor(R.color.color_9f50f3));
        } else {
            // INVISIBLE rather than GONE keeps the underline's space in unselected cells. Both
            // branches set every color because cells are recycled.
            viewLine.setVisibility(View.INVISIBLE);
            helper.setTextColor(R.id.tv_alias, DensityUtil.getColor(R.color.color_333333))
                    .setTextColor(R.id.tv_day, DensityUtil.getColor(R.color.color_333333))
                    .setTextColor(R.id.tv_state, DensityUtil.getColor(R.color.color_999999));
        }
    }

    public void setSelect(int mSelect) {
        this.mSelect = mSelect;
        // Unlike the checkbox adapters, this rebinds all cells instead of only the old and new
        // ones.
        notifyDataSetChanged();
    }
}
