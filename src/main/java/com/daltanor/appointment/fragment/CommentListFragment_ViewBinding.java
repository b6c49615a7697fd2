/*
 * Binds a CommentListFragment's RecyclerView and LoadingLayout fields to views found by id under a
 * given root, and clears them on unbind. A second unbind throws IllegalStateException, since
 * target is already null.
 */
package com.daltanor.appointment.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.loading.LoadingLayout;

public class CommentListFragment_ViewBinding implements Unbinder {
  private CommentListFragment target;

  @UiThread
  public CommentListFragment_ViewBinding(CommentListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // field name appears in that error.
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrder = null;
    target.mLoadLayout = null;
  }
}
