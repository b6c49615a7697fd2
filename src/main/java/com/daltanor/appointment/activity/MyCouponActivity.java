package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.fragment.MyCouponListFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 我的优惠券
 * Three tabs of MyCouponListFragment: unused, used and expired coupons (search modes 1 to 3).
 */
public class MyCouponActivity extends BaseActivity {

    private final String[] mTitles = {
            "未使用", "已使用", "已过期"
    };
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tablayout)
    SlidingTabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyCouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("我的优惠券");
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Tab i shows search mode i + 1.
        for (int i = 1; i < mTitles.length + 1; i++) {
            fragments.add(MyCouponListFragment.newInstance(i));
        }
        // Every page stays alive, so each tab's count is known once its list has loaded.
        mViewpager.setOffscreenPageLimit(mTitles.length);
        mTablayout.setViewPager(mViewpager, mTitles, this, fragments);
    }

    /**
     * Called by each tab's fragment with its search mode (1 to 3) and its coupon count, shown as
     * for example "未使用(5)".
     */
    public void setTablayoutTitle(int searchMode, int count) {
        mTablayout.getTitleView(searchMode - 1).setText(mTitles[searchMode - 1] + "(" + count + ")");
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
