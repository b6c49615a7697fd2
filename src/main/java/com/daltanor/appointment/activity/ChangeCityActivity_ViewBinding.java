/*
 * Wires ChangeCityActivity's views to its fields by id and routes clicks on the back area, city
 * label, refresh icon and search panel to onViewClicked through debouncing listeners. The
 * constructor looks up and casts each view and keeps the four clickable views so unbind can detach
 * their listeners. unbind then nulls every field and the target, so a second call throws.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.wight.ClearEditText;
import com.daltanor.appointment.wight.SideIndexBar;

public class ChangeCityActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null as its already-cleared marker.
   */
  private ChangeCityActivity target;

  private View viewRlBack;
  private View viewTvCity;
  private View viewIvRefresh;
  private View viewRlSearch;

  @UiThread
  public ChangeCityActivity_ViewBinding(ChangeCityActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeCityActivity_ViewBinding(final ChangeCityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup's description string names the field, and the method where there is one, in the
    // error raised when the id is missing or the view has the wrong type.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    viewRlBack = view;
    // The debouncing listener drops further taps until the first one has been handled before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'mIvRefresh' and method 'onViewClicked'");
    target.mIvRefresh = Utils.castView(view, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    viewIvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
    target.mRvHotCity = Utils.findRequiredViewAsType(source, R.id.rv_hot_city, "field 'mRvHotCity'", RecyclerView.class);
    target.mLlHotCity = Utils.findRequiredViewAsType(source, R.id.ll_hot_city, "field 'mLlHotCity'", LinearLayout.class);
    target.mTvOverlay = Utils.findRequiredViewAsType(source, R.id.tv_overlay, "field 'mTvOverlay'", TextView.class);
    target.mSibLetter = Utils.findRequiredViewAsType(source, R.id.sib_letter, "field 'mSibLetter'", SideIndexBar.class);
    target.mCetWord = Utils.findRequiredViewAsType(source, R.id.cet_word, "field 'mCetWord'", ClearEditText.class);
    target.mRvSearchCity = Utils.findRequiredViewAsType(source, R.id.rv_search_city, "field 'mRvSearchCity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'mRlSearch' and method 'onViewClicked'");
    target.mRlSearch = Utils.castView(view, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSearchCityNone = Utils.findRequiredViewAsType(source, R.id.tv_search_city_none, "field 'mTvSearchCityNone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeCityActivity target = this.target;
    // Binding may be cleared only once per instance; the target is nulled first so a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mRlBack = null;
    target.mTvCity = null;
    target.mIvRefresh = null;
    target.mRvCity = null;
    target.mRvHotCity = null;
    target.mLlHotCity = null;
    target.mTvOverlay = null;
    target.mSibLetter = null;
    target.mCetWord = null;
    target.mRvSearchCity = null;
    target.mRlSearch = null;
    target.mTvSearchCityNone = null;

    // Listeners are removed through the stored views because the target's fields are already null
    // at this point.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
  }
}
