/*
 * Finds TaxiExplainActivity's back layout and title in a root view and stores them in its fields.
 * Debounced back clicks go to the no-argument onViewClicked(). unbind() nulls both fields and
 * detaches the listener.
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

/**
 * Binds TaxiExplainActivity's views by id and wires its clicks. unbind() may run only once.
 */
public class TaxiExplainActivity_ViewBinding implements Unbinder {
  private TaxiExplainActivity target;

  /**
   * Held so the listener can be removed once mRlBack is already null.
   */
  private View rlBackView;

  @UiThread
  public TaxiExplainActivity_ViewBinding(TaxiExplainActivity target) {
    // The decor view must already contain the layout, or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaxiExplainActivity_ViewBinding(final TaxiExplainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped, matching the handler's empty parameter list.
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxiExplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mTvTitle = null;

    // Runs after the fields are cleared, which is why the view was kept separately.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
