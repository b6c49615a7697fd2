/*
 * Shows a list of picture addresses in a full-screen swipeable pager with a "current/total" label.
 * builder creates the dialog, adapter and pager and opens on the requested page; show and cancle
 * display and dismiss it. Tapping a picture dismisses the dialog through the adapter callback.
 */
package com.daltanor.appointment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.BigPicAdapter;
import com.daltanor.appointment.wight.ViewPagerFixed;

import java.util.ArrayList;

public class BigPhotoDialog {

    private Activity context;
    private ViewPagerFixed mViewpager;
    private TextView mTvPosition;
    private Dialog mPhotoDialog;
    private int mPosition;
    private ArrayList<String> mPhotos = new ArrayList<>();
    private BigPicAdapter mBigPicAdapter;

    public BigPhotoDialog(Activity context, ArrayList<String> pictures, int position) {
        this.context = context;
        this.mPhotos = pictures;
        this.mPosition = position;
    }

    public BigPhotoDialog builder() {
        mPhotoDialog = new Dialog(context, R.style.Dialog_Fullscreen);
        LayoutInflater inflater = context.getLayoutInflater();
        View roomView = inflater.inflate(R.layout.activity_big_pic, null);
        mViewpager = roomView.findViewById(R.id.viewpager);
        mTvPosition = roomView.findViewById(R.id.tv_position);
        mBigPicAdapter = new BigPicAdapter(mPhotos);

        // Page indexes are zero-based, so selecting page 2 of 5 pictures shows "3/5".
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTvPosition.setText((position + 1) + "/" + mPhotos.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBigPicAdapter.setOnItemClick(new BigPicAdapter.OnItemClick() {
            @Override
            public void click() {
                cancle();
            }
        });
        // A negative start position is treated as 0, so position -1 with 4 pictures gives the
        // label "1/4".
        mTvPosition.setText((Math.max(mPosition, 0) + 1) + "/" + mPhotos.size());
        mViewpager.setAdapter(mBigPicAdapter);
        // Uses the same clamp as the label so the opening page and its label agree.
        mViewpager.setCurrentItem(mPosition < 0 ? 0 : mPosition);
        mPhotoDialog.setContentView(roomView);
        return this;
    }

    public void show() {
        mPhotoDialog.show();
    }

    public void cancle() {
        mPhotoDialog.dismiss();
    }

    public boolean isShown() {
        // False until builder has created the dialog.
        if (mPhotoDialog != null) {
            return mPhotoDialog.isShowing();
        } else {
            return false;
        }
    }
}
