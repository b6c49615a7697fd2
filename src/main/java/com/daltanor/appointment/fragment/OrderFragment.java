/*
 * Hosts a tab strip over a pager with one order-list page per title. Once the view exists, it
 * builds the pages and links them to the tabs. The first tab's title is drawn in fake bold.
 * onCreate drops one saved-state entry before the normal restore runs.
 */
package com.daltanor.appointment.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daltanor.appointment.R;
import com.daltanor.appointment.base.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 *
 * 我的订单
 *
 * */

public class OrderFragment extends BaseFragment {
    /**
     * Order matters: the tab at index n gets the list page created with n + 1.
     */
    private final String[] mTitles = {
            "全部", "待支付", "待消费", "待评价"
    };
    private ArrayList<Fragment> mFragments;
    Unbinder unbinder;
    @BindView(R.id.tablayout)
    SlidingTabLayout mTablayout;
    @BindView(R.id.viewpage)
    ViewPager mViewpage;
    private Activity mContext;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void init() {

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();
        unbinder = ButterKnife.bind(this, view);
        mFragments = new ArrayList<>();
        // Indices run from 1 to mTitles.length, so "全部" gets 1 and "待评价" gets 4.
        for (int i = 1; i < mTitles.length + 1; i++) {
            mFragments.add(OrderListFragment.newInstance(i));
        }
        // Skipped when the fragment has no activity, since the tab layout is given the activity.
        if (getActivity() != null) {
            mTablayout.setViewPager(mViewpage, mTitles, getActivity(), mFragments);
        }
        mTablayout.getTitleView(0).getPaint().setFakeBoldText(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(savedInstanceState != null) {
            // Removes the entry saved under this key before super.onCreate reads the bundle, so
            // whatever state was stored under it is not restored.
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
    }
}
