/*
 * Connects a FriendsMakingFragment to its layout. The constructor looks up the list and the
 * loading layout by id, checks their types and stores them in the fragment, and unbind nulls them
 * again. No listeners are attached, and a second unbind throws IllegalStateException.
 */
package com.daltanor.appointment.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.loading.LoadingLayoutViewpage;

public class FriendsMakingFragment_ViewBinding implements Unbinder {
  private FriendsMakingFragment target;

  @UiThread
  public FriendsMakingFragment_ViewBinding(FriendsMakingFragment target, View view) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(view, R.id.load_layout, "field 'mLoadLayout'", LoadingLayoutViewpage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsMakingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mLoadLayout = null;
  }
}
