/*
 * Connects TechniqueListActivity's annotated fields to views found under a root view and routes
 * back-button clicks to its onViewClicked. The constructor fills each field and keeps the back
 * view so unbind can later clear every field and detach that click listener. Bindings are meant to
 * be cleared once; a second unbind throws.
 */
package com.daltanor.appointment.activity;

import android.view.View;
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

public class TechniqueListActivity_ViewBinding implements Unbinder {
  private TechniqueListActivity target;

  private View rlBackView;

  @UiThread
  public TechniqueListActivity_ViewBinding(TechniqueListActivity target) {
    // With no root given, the window's decor view is searched, so every bound id must exist
    // somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TechniqueListActivity_ViewBinding(final TechniqueListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that names the field and method given in the
    // description text when the id is missing, rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    // The view is kept so unbind can remove the click listener after the field on the target is
    // cleared.
    rlBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on back calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvTechnician = Utils.findRequiredViewAsType(source, R.id.rv_technician, "field 'mRvTechnician'", RecyclerView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechniqueListActivity target = this.target;
    // A cleared target marks a finished unbind, so calling unbind again throws instead of failing
    // later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mTvTitle = null;
    target.mRvTechnician = null;
    target.mLoadLayout = null;
    target.mRefreshLayout = null;

    // The listener is detached here as well as the fields being nulled, so the view no longer
    // calls into the released activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
