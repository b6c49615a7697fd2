/*
 * Binds the fragment's technician RecyclerView and LoadingLayout by id from an inflated root view
 * and clears both fields on unbind. The lookups throw if either view is missing or has another
 * type, and unbind may run once, since a second call finds target null and throws
 * IllegalStateException.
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

public class StoreTechnicianFragment_ViewBinding implements Unbinder {
  private StoreTechnicianFragment target;

  @UiThread
  public StoreTechnicianFragment_ViewBinding(StoreTechnicianFragment target, View source) {
    this.target = target;

    target.mRvTechnician = Utils.findRequiredViewAsType(source, R.id.rv_technician, "field 'mRvTechnician'", RecyclerView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreTechnicianFragment target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind fail at once instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTechnician = null;
    target.mLoadLayout = null;
  }
}
