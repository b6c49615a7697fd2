/*
 * Shows the member's collection as two tabs that share one ViewPager. Each tab is a
 * CollectionListFragment built from its tab index. A tap on tv_more is passed to every tab
 * fragment that implements OnManagerListener.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.fragment.CollectionListFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 我的收藏
 * Two tabs of CollectionListFragment: the stores (0) and the technicians (1) the member follows.
 */
public class CollectionListActivity extends BaseActivity {

    /**
     * The order of these titles gives each tab its index, and that index is passed to
     * CollectionListFragment.newInstance.
     */
    private final String[] mTitles = {
            "商户", "技师"
    };
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.rl_more)
    RelativeLayout mRlMore;
    @BindView(R.id.tablayout)
    SlidingTabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Built in init and kept so the tv_more handler can reach the same fragment instances shown in
     * the pager.
     */
    private ArrayList<Fragment> mFragments;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CollectionListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_list;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("我的收藏");
        mFragments = new ArrayList<>();
        // One fragment per title, so with two titles the fragments get indexes 0 and 1.
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(CollectionListFragment.newInstance(i));
        }
        // The tab layout builds the pager's adapter from these fragments and links the tabs to it,
        // so tab i shows mFragments.get(i).
        mTablayout.setViewPager(mViewpager, mTitles, this, mFragments);
    }

    @OnClick({R.id.rl_back, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_more:
                // Every tab fragment is told, not only the visible one; fragments that do not
                // implement the listener are skipped.
                for (Fragment fragment : mFragments) {
                    if (fragment instanceof OnManagerListener) {
                        ((OnManagerListener) fragment).onShowSelect();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    /**
     * Tells the tabs that the manage button was tapped.
     */
    public interface OnManagerListener {
        void onShowSelect();
    }
}
