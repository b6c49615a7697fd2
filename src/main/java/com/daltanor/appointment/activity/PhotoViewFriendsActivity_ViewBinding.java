/*
 * Finds the back container, position label, delete button, content container and pager in a root
 * view and stores them into the activity's fields. The back and delete views also get debounced
 * listeners and are kept here. This lets unbind null the activity's fields first and then remove
 * both listeners through these copies.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.wight.ViewPagerFixed;

/**
 * Puts the layout's views into PhotoViewFriendsActivity fields and sends back and delete taps
 * to onViewClicked.
 */
public class PhotoViewFriendsActivity_ViewBinding implements Unbinder {
    private PhotoViewFriendsActivity target;

    private View photoViewBackView;
    private View tvDeleteView;

    /**
     * Searches the whole window, so setContentView must have run already; a missing id throws at
     * once.
     */
    @UiThread
    public PhotoViewFriendsActivity_ViewBinding(PhotoViewFriendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoViewFriendsActivity_ViewBinding(final PhotoViewFriendsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.photo_view_back, "field 'mPhotoViewBack' and method 'onViewClicked'");
        target.mPhotoViewBack = Utils.castView(view, R.id.photo_view_back, "field 'mPhotoViewBack'", RelativeLayout.class);
        photoViewBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners pass the tapped view on, because onViewClicked switches on its id
                // to choose between finish and delete.
                target.onViewClicked(p0);
            }
        });
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
        target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        tvDeleteView = view;
        // The debounce state is shared by all debounced listeners, so a tap on back right after
        // delete is dropped until the main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPagerFixed.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoViewFriendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind throws at the check instead of touching already nulled
        // copies.
        this.target = null;

        target.mPhotoViewBack = null;
        target.mTvPosition = null;
        target.mTvDelete = null;
        target.mRlContent = null;
        target.mViewpager = null;

        // Removing the listeners breaks the link from each view back to the activity that its
        // listener captured.
        photoViewBackView.setOnClickListener(null);
        photoViewBackView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
