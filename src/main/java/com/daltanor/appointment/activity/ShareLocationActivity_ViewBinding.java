/*
 * Finds ShareLocationActivity's back bar, title, keyword box, address list, "none" text and
 * location-failure text under a root view and assigns them to the activity's fields. Back-bar taps
 * go to the no-argument onViewClicked(). unbind() nulls all six fields and detaches the listener.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.wight.ClearEditText;

/**
 * Binds ShareLocationActivity's views by id and wires its clicks. unbind() may run only once.
 */
public class ShareLocationActivity_ViewBinding implements Unbinder {
  private ShareLocationActivity target;

  private View rlBackView;

  @UiThread
  public ShareLocationActivity_ViewBinding(ShareLocationActivity target) {
    // The decor view is the root, so every id is looked up across the whole window once the layout
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareLocationActivity_ViewBinding(final ShareLocationActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and the handler, if the layout has no rl_back.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    // Debounced: a second tap before clicks are re-enabled is ignored, so the keyboard hide and
    // finish() run once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // A cet_word view that is not a ClearEditText fails here with a message naming mCetWord.
    target.mCetWord = Utils.findRequiredViewAsType(source, R.id.cet_word, "field 'mCetWord'", ClearEditText.class);
    target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mRvAddress'", RecyclerView.class);
    target.mTvSearchCityNone = Utils.findRequiredViewAsType(source, R.id.tv_search_city_none, "field 'mTvSearchCityNone'", TextView.class);
    target.mTvLocationFail = Utils.findRequiredViewAsType(source, R.id.tv_location_fail, "field 'mTvLocationFail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareLocationActivity target = this.target;
    // The target is nulled right after this check, which is what makes a second unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mTvTitle = null;
    target.mCetWord = null;
    target.mRvAddress = null;
    target.mTvSearchCityNone = null;
    target.mTvLocationFail = null;

    // The listener holds the captured activity, so it is removed from the view before the view
    // reference is dropped.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
