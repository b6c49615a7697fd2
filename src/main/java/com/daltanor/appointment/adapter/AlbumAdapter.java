/*
 * Draggable list of photo URLs or local file paths. The host marks photos as selected by adding
 * their strings to the list from getSelectPosition, and convert then shows an overlay and a tick
 * on those rows.
 */
package com.daltanor.appointment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.daltanor.appointment.R;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.wight.RoundImageView;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {

    /**
     * Holds the selected image strings themselves, not positions, so a mark follows its photo when
     * dragging reorders the list.
     */
    private List<String> selectPosition = new ArrayList<>();

    public AlbumAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        RoundImageView ivAvatar = helper.getView(R.id.iv_avatar);
        LinearLayout llBg = helper.getView(R.id.ll_bg);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        // Any string containing "http" is loaded as a web URL; everything else goes through the
        // path loader.
        if (url.contains("http")){
            GlideUtil.loadImg(UiUtil.getContext(),url,ivAvatar);
        }else {
            GlideUtil.loadImgByPath(UiUtil.getContext(),url,ivAvatar);
        }
        if (selectPosition.indexOf(url) >= 0){
            llBg.setVisibility(View.VISIBLE);
            ivSelect.setVisibility(View.VISIBLE);
        }else {
            llBg.setVisibility(View.GONE);
            ivSelect.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the live list, so changes made by the caller show only when rows are bound again.
     */
    public List<String> getSelectPosition() {return selectPosition;}
}
