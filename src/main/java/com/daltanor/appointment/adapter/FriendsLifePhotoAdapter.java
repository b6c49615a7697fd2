/*
 * Shows up to three square life-photo cells sized to share one row. With more than three photos
 * the third cell overlays "+N", where N is the number of photos not shown. Each cell loads its
 * photo by URL through GlideUtil and hides the VIP badge.
 */
package com.daltanor.appointment.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FriendsLifePhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FriendsLifePhotoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RelativeLayout rl_content = helper.getView(R.id.rl_content);
        // Cell side = (screen width - 56dp) / 3; e.g. 1080px at density 3 gives 56dp = 168px and
        // (1080 - 168) / 3 = 304px, with integer division dropping any remainder.
        int itemW = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(UiUtil.getContext(), 56.0F))/3;
        ViewGroup.LayoutParams layoutParams = rl_content.getLayoutParams();
        // Sets the size on the existing params on every bind, so each recycled cell is made square
        // again.
        layoutParams.width = itemW;
        layoutParams.height = itemW;
        TextView tv_count = helper.getView(R.id.tv_count);
        tv_count.setVisibility(View.GONE);
        if (helper.getAdapterPosition() == 2) {
            // E.g. seven photos show three cells and "+4" on the third.
            if (getData().size()>3) {
                tv_count.setVisibility(View.VISIBLE);
                tv_count.setText("+"+ (getData().size()-3));
            }
            View iv_isvip = helper.getView(R.id.iv_isvip);
            iv_isvip.setVisibility(View.GONE);
            GlideUtil.loadImg(UiUtil.getContext(), item, helper.getView(R.id.iv_photo));
        } else {
            GlideUtil.loadImg(UiUtil.getContext(), item, helper.getView(R.id.iv_photo));
            View iv_isvip = helper.getView(R.id.iv_isvip);
            iv_isvip.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Caps the cell count at three when more than three photos exist; getData() keeps all of
        // them for the "+N" count.
        if (getData().size()>3) {
            return 3;
        } else {
            return super.getItemCount();
        }
    }
}
