/*
 * Looks up four views by id and casts each one to the class its activity field expects. Only the
 * back container gets a debounced listener and a saved copy. unbind reverses both steps.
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
 * Puts the layout's views into PhotoViewActivity fields and sends back taps to onViewClicked.
 */
public class PhotoViewActivity_ViewBinding implements Unbinder {
    private PhotoViewActivity target;

    private View photoViewBackView;

    /**
     * Searches the whole window, so the activity's content view must be in place first.
     */
    @UiThread
    public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
        this.target = target;

        View view;
        // A missing or mistyped view throws IllegalStateException here, using the field name from
        // this text.
        view = Utils.findRequiredView(source, R.id.photo_view_back, "field 'mPhotoViewBack' and method 'onViewClicked'");
        target.mPhotoViewBack = Utils.castView(view, R.id.photo_view_back, "field 'mPhotoViewBack'", RelativeLayout.class);
        photoViewBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the no-argument onViewClicked, since only one view is wired and there is
                // nothing to tell apart.
                target.onViewClicked();
            }
        });
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
        target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
        // The pager must be the custom ViewPagerFixed class or a subclass of it for the cast to
        // pass.
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPagerFixed.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated call throws at the check above.
        this.target = null;

        target.mPhotoViewBack = null;
        target.mTvPosition = null;
        target.mRlContent = null;
        target.mViewpager = null;

        // Dropping the listener releases the view's hold on the activity, which the anonymous
        // listener captured.
        photoViewBackView.setOnClickListener(null);
        photoViewBackView = null;
    }
}
