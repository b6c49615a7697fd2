/*
 * Supplies ViewPager pages from a fragment list given at construction or through setFragments, and
 * shows no pages while that list is null. getItemPosition always answers POSITION_NONE, so on
 * notifyDataSetChanged the ViewPager treats every page as removed and asks for it again.
 */
package com.daltanor.appointment.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SelectTimePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public SelectTimePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public SelectTimePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * Only swaps the list; the caller must then call notifyDataSetChanged so the pager picks up
     * the new count and pages.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // While fragments is null, getCount returns 0, so the pager does not ask for a page
        // through normal paging.
        if (fragments != null) {
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if (fragments != null) {
            return fragments.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
