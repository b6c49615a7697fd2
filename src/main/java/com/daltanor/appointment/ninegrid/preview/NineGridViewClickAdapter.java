/*
 * Holds the context and the image list that a NineGridView shows. On a tap it collects every
 * big-image URL in list order and starts the viewer at the tapped index.
 */
package com.daltanor.appointment.ninegrid.preview;

import android.content.Context;

import com.daltanor.appointment.activity.PhotoViewActivity;
import com.daltanor.appointment.ninegrid.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格的数据. Tapping an image opens the big images full screen in PhotoViewActivity, at the
 * tapped one.
 */
public class NineGridViewClickAdapter {
    private Context context;
    private List<ImageInfo> imageInfo;

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    public void onImageItemClick(int index) {
        ArrayList<String> urls = new ArrayList<>();
        // Every image is passed, including any past the ninth that the grid does not show, so the
        // index still matches the list position.
        for (ImageInfo info : imageInfo) {
            urls.add(info.getBigImageUrl());
        }
        PhotoViewActivity.startActivity(context, urls, index);
    }
}
