/*
 * Connects the activity's annotated fields to views in its layout and sends clicks on the back,
 * "add address" and city views to onViewClicked. Each click goes through a debouncing listener.
 * unbind clears every field and listener so the activity no longer holds these views.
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

public class ChangeServiceAddressActivity_ViewBinding implements Unbinder {
  private ChangeServiceAddressActivity target;

  private View rlBackView;

  private View tvMoreView;

  private View tvCityView;

  @UiThread
  public ChangeServiceAddressActivity_ViewBinding(ChangeServiceAddressActivity target) {
    // Uses the window's decor view as the root in which every view is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeServiceAddressActivity_ViewBinding(final ChangeServiceAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is absent, rather
    // than leaving the field null.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    // The clickable views are also kept in fields so that unbind can remove their listeners.
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are only bound to fields and get no click handling here.
    target.mCetWord = Utils.findRequiredViewAsType(source, R.id.cet_word, "field 'mCetWord'", ClearEditText.class);
    target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mRvAddress'", RecyclerView.class);
    target.mRvSearchCity = Utils.findRequiredViewAsType(source, R.id.rv_search_city, "field 'mRvSearchCity'", RecyclerView.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    target.mTvSearchCityNone = Utils.findRequiredViewAsType(source, R.id.tv_search_city_none, "field 'mTvSearchCityNone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeServiceAddressActivity target = this.target;
    // A second call to unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvMore = null;
    target.mTvCity = null;
    target.mCetWord = null;
    target.mRvAddress = null;
    target.mRvSearchCity = null;
    target.mRlSearch = null;
    target.mTvSearchCityNone = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
  }
}
