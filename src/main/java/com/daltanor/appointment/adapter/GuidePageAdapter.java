/*
 * Pages through a fixed array of drawable resource ids, creating one center-cropped ImageView per
 * page and removing it when the pager destroys that page. Because instantiateItem returns the view
 * itself as the page key, isViewFromObject is a plain identity check.
 */
package com.daltanor.appointment.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

/**
 * @desc 新手引导
 */

public class GuidePageAdapter extends PagerAdapter {

    private int[] res;

    public GuidePageAdapter(int[] res) {
        this.res = res;
    }

    @Override
    public int getCount() {
        return res.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ImageView iv = new ImageView(container.getContext());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setImageResource(res[position]);
        // The view must be added to the container here, because the pager receives only the
        // returned key and does not attach it.
        container.addView(iv);

        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
