/*
 * City list that shows each zone's name and can jump to the first city whose letter starts with a
 * given section letter. The layout manager must be supplied through setLayoutManager, since the
 * scroll goes through it.
 */
package com.daltanor.appointment.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.AllZoneBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChangeCityAdapter extends BaseQuickAdapter<AllZoneBean, BaseViewHolder> {

    private LinearLayoutManager mLayoutManager;

    public ChangeCityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllZoneBean item) {
        helper.setText(R.id.tv_name,item.name);
    }
    public void scrollToSection(String section){
        if(mData!= null && !mData.isEmpty()){
            // Returning on an empty section also keeps substring(0, 1) from throwing.
            if(TextUtils.isEmpty(section)) return;
            int size = mData.size();
            for (int userIndex = 0; userIndex < size; userIndex++) {
                // Only first characters are compared, so section "B" matches an item whose letter
                // is "Bj"; items with no letter are skipped.
                if(!TextUtils.isEmpty(mData.get(userIndex).letter) && TextUtils.equals(section.substring(0, 1), mData.get(userIndex).letter.substring(0, 1))){
                    //滚动到指定位置
                    if(mLayoutManager != null){
                        // Offset 0 puts the match at the top. Without a layout manager the loop
                        // runs on and nothing scrolls.
                        mLayoutManager.scrollToPositionWithOffset(userIndex,0);
                        return;
                    }
                }
            }
        }
    }

    public void setLayoutManager(LinearLayoutManager layoutManager){
        this.mLayoutManager = layoutManager;
    }
}
