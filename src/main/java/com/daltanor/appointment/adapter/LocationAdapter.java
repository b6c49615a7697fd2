/*
 * Lists map POI results by title and snippet, with a single check box selection tracked by
 * position. checkPosi records the chosen position and refreshes only the rows chosen before and
 * now, and convert checks the row whose position matches.
 */
package com.daltanor.appointment.adapter;

import android.widget.CheckBox;

import com.amap.api.services.core.PoiItem;
import com.daltanor.appointment.R;
import com.daltanor.appointment.utils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LocationAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    /**
     * Previous selection; -1 until checkPosi is first called.
     */
    private int lastPosi = -1;
    private int selectPosi = -1;

    public LocationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        LogUtils.e(item.toString());
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_address, item.getSnippet());
        CheckBox rbSelect = helper.getView(R.id.rb_select);
        if(helper.getAdapterPosition() == selectPosi){
            rbSelect.setChecked(true);
        }else {
            rbSelect.setChecked(false);
        }
    }

    public void checkPosi(int posi) {
        selectPosi = posi;
        // Re-selecting the same row skips both refreshes.
        if (posi != lastPosi) {
            notifyItemChanged(lastPosi);
            notifyItemChanged(posi);
        }
        lastPosi = posi;
    }

    public int getSelectPosi(){
        return selectPosi;
    }

}
