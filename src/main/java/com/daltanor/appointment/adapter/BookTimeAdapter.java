/*
 * Renders bookable time slots labelled with showTime and styles each one as selected, state 2, or
 * any other state. The selected slot is matched by bookTime against the DataBean given at
 * construction or through setSelect, which redraws every slot.
 */
package com.daltanor.appointment.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.DataBean;
import com.daltanor.appointment.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BookTimeAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {

    private DataBean selectData;

    public BookTimeAdapter(int layoutResId, @Nullable List<DataBean> data, DataBean myData) {
        super(layoutResId, data);
        selectData = myData;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataBean item) {
        helper.setText(R.id.tv_content, item.showTime);
        TextView tv_content = helper.getView(R.id.tv_content);
        // With a selection, a matching bookTime wins over state, so the selected slot keeps the
        // highlighted style whatever its state.
        if (selectData != null) {
            // TextUtils.equals treats two nulls as equal, so if the selected bookTime is null,
            // slots with no bookTime are highlighted.
            if (TextUtils.equals(selectData.bookTime, item.bookTime)) {
                tv_content.setBackgroundResource(R.drawable.shape_solid_3dp_9f50f3_stroke);
                tv_content.setTextColor(DensityUtil.getColor(R.color.color_9f50f3));
            } else if (item.state == 2) {
                tv_content.setBackgroundResource(R.drawable.shape_stroke_3dp_ccc);
                tv_content.setTextColor(DensityUtil.getColor(R.color.color_666666));
            } else {
                tv_content.setBackgroundResource(R.drawable.shape_stroke_3dp_eee);
                tv_content.setTextColor(DensityUtil.getColor(R.color.color_cccccc));
            }
        } else {
            // With no selection only the state decides: 2 gets the darker stroke and text, and any
            // other value gets the light grey style.
            if (item.state == 2) {
                tv_content.setBackgroundResource(R.drawable.shape_stroke_3dp_ccc);
                tv_content.setTextColor(DensityUtil.getColor(R.color.color_666666));
            } else {
                tv_content.setBackgroundResource(R.drawable.shape_stroke_3dp_eee);
                tv_content.setTextColor(DensityUtil.getColor(R.color.color_cccccc));
            }
        }
    }

    public void setSelect(DataBean myData) {
        selectData = myData;
        notifyDataSetChanged();
    }
}
