/*
 * Adapts a fixed list of RecyclerViews to a ViewPager, one page per view. The view itself is added
 * to the pager when its page is created and removed when the page is destroyed.
 */
package com.daltanor.appointment.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of gift grids: each page is one of the RecyclerViews passed in, shown as it is.
 */
public class CreateGfitPagerAdapter extends PagerAdapter {

    private List<RecyclerView> mViews;

    public CreateGfitPagerAdapter(List<RecyclerView> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the view itself, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView view = mViews.get(position);
        // A view can have only one parent, so it must be removed before its page is created again;
        // destroyItem does that.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
