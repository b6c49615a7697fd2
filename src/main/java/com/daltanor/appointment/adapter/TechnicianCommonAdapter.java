/*
 * Shows a list of strings in which at most one row, tracked by adapter position, is highlighted
 * with a colored name and a visible check icon. checkPosi toggles that row and getSelectPosi
 * reports it, with -1 meaning none.
 */
package com.daltanor.appointment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daltanor.appointment.R;
import com.daltanor.appointment.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TechnicianCommonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectPosi = -1;

    public TechnicianCommonAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        tvName.setText(item);
        // The selection is tied to position, not text, so inserting or removing items moves the
        // highlight to whichever string then sits at that position.
        if(helper.getAdapterPosition()==selectPosi){
            tvName.setTextColor(DensityUtil.getColor(R.color.color_f308fe));
            ivSelect.setVisibility(View.VISIBLE);
        } else  {
            tvName.setTextColor(DensityUtil.getColor(R.color.color_666666));
            ivSelect.setVisibility(View.GONE);
        }
    }

    // selecting the selected position again clears the selection
    public void checkPosi(int posi) {
        if (selectPosi == posi) {
            selectPosi = -1;
        } else {
            selectPosi = posi;
        }
        // Rebinds every row because both the old and the new selected rows may change; calling
        // checkPosi(2) twice ends at -1.
        notifyDataSetChanged();
    }

    public int getSelectPosi(){
        return selectPosi;
    }
}
