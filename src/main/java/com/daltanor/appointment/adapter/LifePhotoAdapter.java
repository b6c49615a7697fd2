/*
 * Shows at most three square photo cells, each a third of the screen width, and the third cell
 * also shows how many photos are left over. convert sizes each cell, hides views that a recycled
 * row may still show, and picks how the image loads. getItemCount caps the row count, so the rest
 * of the list only feeds the "+N" counter.
 */
package com.daltanor.appointment.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LifePhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LifePhotoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RelativeLayout rlContent = helper.getView(R.id.rl_content);
        // Three cells share the screen width minus 56dp; e.g. 1080px wide at density 3 gives (1080
        // - 168) / 3 = 304px per side.
        int imgWidth = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(UiUtil.getContext(), 56)) / 3;
        ViewGroup.LayoutParams params = rlContent.getLayoutParams();
        params.width = imgWidth;
        params.height = imgWidth;

        TextView tvCount = helper.getView(R.id.tv_count);
        // Hidden on every bind so a recycled holder never keeps a stale counter.
        tvCount.setVisibility(View.GONE);

        // Position 2 is the last visible cell; with 7 photos it shows "+4". It always shows
        // iv_isvip, and the photo loads plainly only for VIP members.
        if (helper.getAdapterPosition() == 2) {
            if (getData().size() > 3) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText("+" + (getData().size() - 3));
            }
            helper.getView(R.id.iv_isvip).setVisibility(View.VISIBLE);
            if (NetUtil.getMemberIsvip()) {
                GlideUtil.loadImg(UiUtil.getContext(), item, helper.getView(R.id.iv_photo));
            } else {
                GlideUtil.loadImgTransNoGray(UiUtil.getContext(), item, helper.getView(R.id.iv_photo), 60, 1);
            }

        } else {
            GlideUtil.loadImg(UiUtil.getContext(), item, helper.getView(R.id.iv_photo));
            helper.getView(R.id.iv_isvip).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (getData().size() > 3) {
            return 3;
        }
        return super.getItemCount();
    }
}
