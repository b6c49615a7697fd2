/*
 * Pages through images in a viewer, inflating a layout per page that holds a PhotoView with a
 * background and a VIP label above it. VIP members, as reported by NetUtil, see every image
 * plainly. For other users the first two pages are plain, and later pages load through
 * loadImgTransNoGray with the overlay shown. Taps on the photo and taps on the VIP label go to
 * separate OnItemClick methods.
 */
package com.daltanor.appointment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.daltanor.appointment.R;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class BigPicCheckvipAdapter extends PagerAdapter {

    private ArrayList<String> mImgList;
    // 自定义回调接口
    private OnItemClick mOnItemClick;

    public BigPicCheckvipAdapter(ArrayList<String> imgList) {
        mImgList = imgList;
    }

    @Override
    public int getCount() {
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
        // Every page counts as changed, so setData rebuilds all pages.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent; adding it to the container below is what places it in the
        // pager.
        View view = LayoutInflater.from(UiUtil.getContext()).inflate(R.layout.layout_tehnician_vipphoto, null);
        PhotoView photoView = view.findViewById(R.id.photo_view);
        TextView tvVip = view.findViewById(R.id.tv_vip);
        TextView tvBg = view.findViewById(R.id.tv_bg);
        final String imgUrl = mImgList.get(position);
        // VIP state is read each time a page is built, so a page that already exists keeps its
        // look until it is rebuilt.
        if (NetUtil.getMemberIsvip()){
            GlideUtil.loadImg(UiUtil.getContext(),imgUrl,photoView);
            tvBg.setVisibility(View.GONE);
            tvVip.setVisibility(View.GONE);
        }else {
            // For non-VIP users, positions 0 and 1 stay plain, while position 2 onward (the third
            // image and later) gets the overlay.
            if (position >= 2){
                tvBg.setVisibility(View.VISIBLE);
                tvVip.setVisibility(View.VISIBLE);
                GlideUtil.loadImgTransNoGray(UiUtil.getContext(),imgUrl,photoView,250,1);
            }else {
                GlideUtil.loadImg(UiUtil.getContext(),imgUrl,photoView);
                tvBg.setVisibility(View.GONE);
                tvVip.setVisibility(View.GONE);
            }
        }

        container.addView(view);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) {
                    mOnItemClick.click();
                }
            }
        });
        // The label listener is attached even when the label is GONE, and a GONE view receives no
        // taps.
        tvVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) {
                    mOnItemClick.clickVip();
                }
            }
        });
        return view;
    }

    public void setData(List<String> mImgList) {
        // The list must be an ArrayList, or this cast throws ClassCastException.
        this.mImgList = (ArrayList<String>) mImgList;
        notifyDataSetChanged();
    }

    // 对外暴露接口方法
    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    public interface OnItemClick {
        public void click();

        public void clickVip();
    }
}
