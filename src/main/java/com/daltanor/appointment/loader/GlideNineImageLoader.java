package com.daltanor.appointment.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltanor.appointment.ninegrid.NineGridView;

/**
 * 九宫格图片加载 through Glide.
 */
public class GlideNineImageLoader implements NineGridView.ImageLoader {

    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Glide keeps its own cache, so nothing is returned here.
     */
    @Override
    public Bitmap getCacheImage(String url) {
        return null;
    }
}
