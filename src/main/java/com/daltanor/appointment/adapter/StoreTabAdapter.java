/*
 * Feeds a ViewPager fragment pages and tab titles from two lists matched by position. Fragments
 * come from the constructor or setFragments, titles only from the constructor.
 */
package com.daltanor.appointment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class StoreTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> names;

    public StoreTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public StoreTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> names) {
        super(fm);
        this.fragments = fragments;
        this.names = names;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments != null) {
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        // With no fragment list the count is zero, so an adapter built with the one-argument
        // constructor shows no pages until setFragments is called.
        if (fragments != null) {
            return fragments.size();
        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Names are read at the same position as fragments, so a non-empty names list must be at
        // least as long as the fragment list; a null or empty one falls back to the default title.
        if (names != null && names.size() > 0) {
            return names.get(position);
        }
        return super.getPageTitle(position);
    }
}
