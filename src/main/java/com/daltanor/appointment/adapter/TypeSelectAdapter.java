/*
 * Shows store types as a selectable list. Each StoreBean's isCheck flag drives the row's selected
 * background, its icon and its text color. checkPosi flips that flag in the data and redraws only
 * that row, so selection state lives in the beans and not in the adapter.
 */
package com.daltanor.appointment.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.StoreBean;
import com.daltanor.appointment.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *
 * @Description:    门店类型-选择列表
 */
public class TypeSelectAdapter extends BaseQuickAdapter<StoreBean,BaseViewHolder> {

    public TypeSelectAdapter(int layoutResId, @Nullable List<StoreBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBean item) {
        TextView mTypeName = helper.getView(R.id.tv_name);
        ImageView mIcon = helper.getView(R.id.iv_icon);
        LinearLayout mContainer = helper.getView(R.id.ll_background);

        mTypeName.setText(item.name);

        // The container's selected state mirrors isCheck. Icon and color are set in both branches,
        // so a recycled row never keeps the other state's look.
        mContainer.setSelected(item.isCheck);
        if(item.isCheck){
            mIcon.setImageResource(R.mipmap.ic_popup_store_true);
            mTypeName.setTextColor(DensityUtil.getColor(R.color.color_f308fe));
        }else{
            mIcon.setImageResource(R.mipmap.ic_popup_store_false);
            mTypeName.setTextColor(DensityUtil.getColor(R.color.color_666666));
        }
    }

    /**
     * Toggles rather than sets and leaves other rows alone, so several types can be checked at
     * once. Calling it twice with 2 unchecks row 2 again. posi must be a valid index into
     * getData().
     */
    public void checkPosi(int posi){
        getData().get(posi).isCheck = !getData().get(posi).isCheck;
        notifyItemChanged(posi);
    }


}
