/*
 * Shows search tags with multiple selection, kept as a list of adapter positions. checkPosi
 * toggles a position in that list and clearSelect empties it, each rebinding every row. convert
 * marks a tag selected when its position is in the list.
 */
package com.daltanor.appointment.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daltanor.appointment.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private ArrayList<Integer> mSelectLabels = new ArrayList<>();

    public SearchTagsAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Only the tag 会员专区 shows the iv_vip badge.
        helper.setGone(R.id.iv_vip, TextUtils.equals(item, "会员专区"));
        TextView tv_text = helper.getView(R.id.tv_text);
        tv_text.setSelected(mSelectLabels.indexOf(helper.getAdapterPosition()) > -1);
        tv_text.setText(item);
    }

    /**
     * Returns the live list, so the caller's changes alter what convert shows on the next rebind.
     */
    public ArrayList<Integer> getSelectLabels() {
        return mSelectLabels;
    }

    public void checkPosi(int posi) {
        // Toggle: tapping 2 then 5 gives [2, 5], and tapping 2 again leaves [5].
        if(mSelectLabels.indexOf(posi) > -1){
            for (int i = 0; i < mSelectLabels.size(); i++) {
                if(mSelectLabels.get(i) == posi){
                    mSelectLabels.remove(i);
                    break;
                }
            }
        }else{
            mSelectLabels.add(posi);
        }
        notifyDataSetChanged();
    }

    public void clearSelect() {
        mSelectLabels.clear();
        notifyDataSetChanged();
    }

}
