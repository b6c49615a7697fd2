/*
 * Supplies a banner widget adapter that shows each BannerListBean's image field in the holder's
 * ImageView, loaded by Glide.
 */
package com.daltanor.appointment.loader;

import android.util.TypedValue;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.daltanor.appointment.model.BannerListBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * 轮播图: each banner's image, centre-cropped with rounded corners.
 */
public class BannerRoundImageLoader extends BannerImageAdapter<BannerListBean> {

    public BannerRoundImageLoader(List<BannerListBean> data) {
        super(data);
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerListBean data, int position, int size) {
        // Converts 8dp to pixels, truncated; at density 2.625 this gives 21 px. It is recomputed
        // on every bind.
        int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                holder.imageView.getResources().getDisplayMetrics());
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap's
        // visible edges. Glide.with(itemView) scopes the load to that view's host.
        Glide.with(holder.itemView)
                .load(data.image)
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .into(holder.imageView);
    }
}
