/*
 * Shows at most three draggable album thumbnails from a list of image strings. When more than two
 * images exist the list is cut to three cells, and the third cell overlays a "+N" count of the
 * images beyond the first two. Strings containing "http" load as remote URLs and all others as
 * local paths.
 */
package com.daltanor.appointment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daltanor.appointment.R;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.wight.RoundImageView;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FriendsAlbumAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {

    public FriendsAlbumAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundImageView iv_photo = helper.getView(R.id.iv_photo);
        TextView tv_count = helper.getView(R.id.tv_count);
        // Hidden by default because a recycled holder may still carry the count from the third
        // cell.
        tv_count.setVisibility(View.GONE);

        // Third cell: e.g. five images give "+3", counting this cell's image and the two not
        // shown.
        if (helper.getAdapterPosition() == 2) {
            if (getData().size()>2) {
                tv_count.setVisibility(View.VISIBLE);
                tv_count.setText("+"+ (getData().size()-2));
            }
            View iv_isvip = helper.getView(R.id.iv_isvip);
            iv_isvip.setVisibility(View.GONE);
            if (item.contains("http"))
                GlideUtil.loadImg(UiUtil.getContext(), item, iv_photo);
            else
                GlideUtil.loadImgByPath(UiUtil.getContext(), item, iv_photo);
        } else {
            if (item.contains("http"))
                GlideUtil.loadImg(UiUtil.getContext(), item, iv_photo);
            else
                GlideUtil.loadImgByPath(UiUtil.getContext(), item, iv_photo);
            View iv_isvip = helper.getView(R.id.iv_isvip);
            iv_isvip.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Caps the cell count at three once more than two images exist; getData() still holds
        // every item, so its size gives the full total used for "+N".
        if (getData().size()>2) {
            return 3;
        } else {
            return super.getItemCount();
        }
    }
}
