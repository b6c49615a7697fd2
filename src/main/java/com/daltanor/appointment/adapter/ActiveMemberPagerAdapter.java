/*
 * Pages through a fixed list of RecyclerViews, one page per view. Each page's object is the
 * RecyclerView itself, added to the pager when created and removed when destroyed.
 */
package com.daltanor.appointment.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ActiveMemberPagerAdapter extends PagerAdapter {
    private List<RecyclerView> mRecyclerViews;

    public ActiveMemberPagerAdapter(List<RecyclerView> recyclerViews) {
        mRecyclerViews = recyclerViews;
    }

    @Override
    public int getCount() {
        // 根据不同滚动布局，返回需要的页数
        return mRecyclerViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the same RecyclerView it added, so the page
        // object and the page view are one instance.
        return view == object;
    }

    /**
     * The container is cast to ViewPager here and in instantiateItem, so the adapter must be
     * attached to a ViewPager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(mRecyclerViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(mRecyclerViews.get(position));
        return mRecyclerViews.get(position);
    }
}
