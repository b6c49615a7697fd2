/*
 * Finds sixteen views for FriendsMakingLocalActivity under one root. Five of them get a debouncing
 * listener that forwards to onViewClicked: back, tv_more, and the common, gender and screen rows.
 * Each of the three filter rows comes with its own arrow image and label text, bound as separate
 * fields from the row itself. Every lookup is required, so a missing id stops binding when the
 * constructor runs. unbind() runs once, nulls all sixteen fields, then removes the five listeners.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.loading.LoadingLayout;

/**
 * Puts the layout's views into FriendsMakingLocalActivity fields and sends back, city and the
 * three filter taps to onViewClicked.
 */
public class FriendsMakingLocalActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a second call is detected.
     */
    private FriendsMakingLocalActivity target;

    /**
     * Five holders, one for each view given a listener. unbind() clears each listener and then its
     * holder.
     */
    private View rlBackView;
    private View tvMoreView;
    private View llSelectCommonView;
    private View llSelectGenderView;
    private View llSelectScreenView;

    @UiThread
    public FriendsMakingLocalActivity_ViewBinding(FriendsMakingLocalActivity target) {
        // The decor view is the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendsMakingLocalActivity_ViewBinding(final FriendsMakingLocalActivity target, View source) {
        this.target = target;

        View view;
        // The list is looked up ahead of the header. Order only decides which missing id the
        // exception reports, since each lookup throws at once.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        // The listener captures target. Quick repeat taps are collapsed into one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The header's tv_more text is tappable here, so it goes into both mTvMore and tvMoreView.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
        target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_common, "field 'mLlSelectCommon' and method 'onViewClicked'");
        target.mLlSelectCommon = Utils.castView(view, R.id.ll_select_common, "field 'mLlSelectCommon'", LinearLayout.class);
        llSelectCommonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The common row's arrow and label are plain fields; only the row itself has a listener.
        target.mIvArrCommon = Utils.findRequiredViewAsType(source, R.id.iv_arr_common, "field 'mIvArrCommon'", ImageView.class);
        target.mTvSelectCommon = Utils.findRequiredViewAsType(source, R.id.tv_select_common, "field 'mTvSelectCommon'", TextView.class);
        // The gender row is wired like the common row, with its arrow and label bound right after
        // it.
        view = Utils.findRequiredView(source, R.id.ll_select_gender, "field 'mLlSelectGender' and method 'onViewClicked'");
        target.mLlSelectGender = Utils.castView(view, R.id.ll_select_gender, "field 'mLlSelectGender'", LinearLayout.class);
        llSelectGenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvArrGender = Utils.findRequiredViewAsType(source, R.id.iv_arr_gender, "field 'mIvArrGender'", ImageView.class);
        target.mTvSelectGender = Utils.findRequiredViewAsType(source, R.id.tv_select_gender, "field 'mTvSelectGender'", TextView.class);
        // The screen row follows the same pattern, with the third arrow and label.
        view = Utils.findRequiredView(source, R.id.ll_select_screen, "field 'mLlSelectScreen' and method 'onViewClicked'");
        target.mLlSelectScreen = Utils.castView(view, R.id.ll_select_screen, "field 'mLlSelectScreen'", LinearLayout.class);
        llSelectScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvArrScreen = Utils.findRequiredViewAsType(source, R.id.iv_arr_screen, "field 'mIvArrScreen'", ImageView.class);
        target.mTvSelectScreen = Utils.findRequiredViewAsType(source, R.id.tv_select_screen, "field 'mTvSelectScreen'", TextView.class);
        // Kept as a plain View: findRequiredView does no cast, so any view type under that id is
        // accepted.
        target.mViewTranslucent = Utils.findRequiredView(source, R.id.view_translucent, "field 'mViewTranslucent'");
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendsMakingLocalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the field work, so a repeated unbind() fails at the check above.
        this.target = null;

        // All sixteen fields are nulled in the order the constructor set them.
        target.mRvList = null;
        target.mRlBack = null;
        target.mTvTitle = null;
        target.mTvMore = null;
        target.mLlSelectCommon = null;
        target.mIvArrCommon = null;
        target.mTvSelectCommon = null;
        target.mLlSelectGender = null;
        target.mIvArrGender = null;
        target.mTvSelectGender = null;
        target.mLlSelectScreen = null;
        target.mIvArrScreen = null;
        target.mTvSelectScreen = null;
        target.mViewTranslucent = null;
        target.mRefreshLayout = null;
        target.mLoadLayout = null;

        // Each listener is removed, so the views stop referencing the activity through the
        // captured target.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        llSelectCommonView.setOnClickListener(null);
        llSelectCommonView = null;
        llSelectGenderView.setOnClickListener(null);
        llSelectGenderView = null;
        llSelectScreenView.setOnClickListener(null);
        llSelectScreenView = null;
    }
}
