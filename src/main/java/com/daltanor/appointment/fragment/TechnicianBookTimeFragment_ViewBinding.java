/*
 * Binds the time grid's RecyclerView into TechnicianBookTimeFragment by id and clears it on
 * unbind. The lookup throws if the view is missing or is not a RecyclerView, and a second unbind
 * throws IllegalStateException.
 */
package com.daltanor.appointment.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;

public class TechnicianBookTimeFragment_ViewBinding implements Unbinder {
  private TechnicianBookTimeFragment target;

  @UiThread
  public TechnicianBookTimeFragment_ViewBinding(TechnicianBookTimeFragment target, View source) {
    this.target = target;

    target.mRvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'mRvTime'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechnicianBookTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTime = null;
  }
}
