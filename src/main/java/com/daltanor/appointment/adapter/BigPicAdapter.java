/*
 * Full-screen image pager in which each page is a new zoomable PhotoView loading one image string,
 * either by URL or by local path. Taps are forwarded to an optional OnItemClick callback. setData
 * swaps the list, and because getItemPosition reports every page as gone, the pager rebuilds all
 * pages against the new list.
 */
package com.daltanor.appointment.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class BigPicAdapter extends PagerAdapter {

    private ArrayList<String> mImgList;
    // 自定义回调接口
    private OnItemClick mOnItemClick;

    public BigPicAdapter(ArrayList<String> imgList) {
        mImgList = imgList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the adapter can be created before the images are known.
        if (mImgList != null)
            return mImgList.size();
        else return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Makes ViewPager drop and recreate every page on notifyDataSetChanged instead of keeping
        // pages that show stale images.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(UiUtil.getContext());
        final String imgUrl = mImgList.get(position);
        if (imgUrl.contains("http")){
            GlideUtil.loadImg(UiUtil.getContext(),imgUrl,photoView);
        }else {
            GlideUtil.loadImgByPath(UiUtil.getContext(),imgUrl,photoView);
        }
        container.addView(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at tap time, so a listener set after pages exist still
                // receives taps.
                if (mOnItemClick != null) {
                    mOnItemClick.click();
                }
            }
        });
        return photoView;
    }

    public void setData(List<String> mImgList) {
        // The list must be an ArrayList, since any other List type fails this cast with
        // ClassCastException.
        this.mImgList = (ArrayList<String>) mImgList;
        notifyDataSetChanged();
    }

    // 对外暴露接口方法
    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    public interface OnItemClick {
        public void click();
    }
}
