/*
 * Binds the views of WebActivity's layout onto its fields and routes taps on the back row to
 * onViewClicked. unbind later clears the fields and the listener, and it may run only once, since
 * a second call throws.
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
import com.daltanor.appointment.utils.SimpleWebView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View rlBackView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the window's decor view as the search root, so the views are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a missing view fails when
    // the binding is built rather than at first use.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    // Kept so unbind can detach the click listener from this same view.
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", SimpleWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.mRlBack = null;
    target.mTvTitle = null;
    target.webView = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
