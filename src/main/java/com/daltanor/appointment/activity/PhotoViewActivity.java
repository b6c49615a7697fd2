/*
 * Shows a list of photos, passed as strings, in a full-screen pager that opens at a given index. A
 * counter in the form current/total, such as 3/5, tracks the page. Tapping a photo, reported
 * through BigPicAdapter's click callback, or tapping the back area closes the screen.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.BigPicAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.wight.ViewPagerFixed;

import java.util.ArrayList;

public class PhotoViewActivity extends BaseActivity {
    @BindView(R.id.photo_view_back)
    RelativeLayout mPhotoViewBack;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.viewpager)
    ViewPagerFixed mViewpager;
    private BigPicAdapter mBigPicAdapter;

    /**
     * The list and the starting index travel as intent extras; onCreate reads the index with a
     * default of 0 when it is absent.
     */
    public static void startActivity(Context context, ArrayList<String> list, int position) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putStringArrayListExtra("photo", list);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .init();
        ArrayList<String> photos = getIntent().getStringArrayListExtra("photo");
        int position = getIntent().getIntExtra("position", 0);
        mBigPicAdapter = new BigPicAdapter(photos);
        // Keeps the counter in step with swipes: page i is shown as i + 1, so page 0 of 5 reads
        // 1/5.
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mTvPosition.setText((i + 1) + "/" + photos.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mBigPicAdapter.setOnItemClick(new BigPicAdapter.OnItemClick() {
            @Override
            public void click() {
                finish();
            }
        });
        // Written before the adapter is set, with a negative index clamped to 0: position 2 with
        // five photos gives 3/5, and position -1 gives 1/5. The same clamp is applied before
        // setCurrentItem.
        mTvPosition.setText((Math.max(position, 0) + 1) + "/" + photos.size());
        mViewpager.setAdapter(mBigPicAdapter);
        if (position < 0) {
            position = 0;
        }
        mViewpager.setCurrentItem(position);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    /**
     * Nothing to set up here; all setup happens in onCreate.
     */
    @Override
    protected void init() {

    }

    /**
     * Releases the ImmersionBar state that onCreate set up.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @OnClick(R.id.photo_view_back)
    public void onViewClicked() {
        finish();
    }
}
