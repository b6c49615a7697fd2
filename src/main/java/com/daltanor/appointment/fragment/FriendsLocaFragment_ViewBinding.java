/*
 * Connects a FriendsLocaFragment to its inflated layout. The constructor finds each required view
 * by id, casts it to the field's type and stores it in the fragment, and it attaches click
 * forwarding to four views. unbind later reverses all of it. The four clickable views are also
 * kept in this object's own fields, because unbind still needs them to detach the listeners after
 * the fragment's fields are cleared. The constructor runs on the UI thread once per inflated view,
 * and unbind may run only once after it.
 */
package com.daltanor.appointment.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class FriendsLocaFragment_ViewBinding implements Unbinder {
  private FriendsLocaFragment target;

  /**
   * Held only so unbind can remove the click listener. The other three View fields below serve the
   * same purpose for their rows.
   */
  private View tvMoreView;

  private View llSelectCommonView;

  private View llSelectGenderView;

  private View llSelectScreenView;

  @UiThread
  public FriendsLocaFragment_ViewBinding(final FriendsLocaFragment target, View view) {
    this.target = target;

    // Reused scratch variable. Each clickable view is first found as a plain View and then cast,
    // so one instance gets both the field assignment and the listener.
    View view_;
    // A missing id or a wrong view type makes Utils throw, and the quoted text names the field in
    // that error.
    target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view_ = Utils.findRequiredView(view, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view_, R.id.tv_more, "field 'mTvMore'", TextView.class);
    tvMoreView = view_;
    // All four listeners call the same target.onViewClicked, so that method must tell the rows
    // apart by the clicked view's id. The debouncing base class swallows rapid repeat clicks.
    view_.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSelectCommon = Utils.findRequiredViewAsType(view, R.id.tv_select_common, "field 'mTvSelectCommon'", TextView.class);
    target.mIvArrCommon = Utils.findRequiredViewAsType(view, R.id.iv_arr_common, "field 'mIvArrCommon'", ImageView.class);
    view_ = Utils.findRequiredView(view, R.id.ll_select_common, "field 'mLlSelectCommon' and method 'onViewClicked'");
    target.mLlSelectCommon = Utils.castView(view_, R.id.ll_select_common, "field 'mLlSelectCommon'", LinearLayout.class);
    llSelectCommonView = view_;
    view_.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSelectGender = Utils.findRequiredViewAsType(view, R.id.tv_select_gender, "field 'mTvSelectGender'", TextView.class);
    target.mIvArrGender = Utils.findRequiredViewAsType(view, R.id.iv_arr_gender, "field 'mIvArrGender'", ImageView.class);
    view_ = Utils.findRequiredView(view, R.id.ll_select_gender, "field 'mLlSelectGender' and method 'onViewClicked'");
    target.mLlSelectGender = Utils.castView(view_, R.id.ll_select_gender, "field 'mLlSelectGender'", LinearLayout.class);
    llSelectGenderView = view_;
    view_.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSelectScreen = Utils.findRequiredViewAsType(view, R.id.tv_select_screen, "field 'mTvSelectScreen'", TextView.class);
    target.mIvArrScreen = Utils.findRequiredViewAsType(view, R.id.iv_arr_screen, "field 'mIvArrScreen'", ImageView.class);
    view_ = Utils.findRequiredView(view, R.id.ll_select_screen, "field 'mLlSelectScreen' and method 'onViewClicked'");
    target.mLlSelectScreen = Utils.castView(view_, R.id.ll_select_screen, "field 'mLlSelectScreen'", LinearLayout.class);
    llSelectScreenView = view_;
    view_.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(view, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // Bound as a plain View with no cast and no listener.
    target.mViewTranslucent = Utils.findRequiredView(view, R.id.view_translucent, "field 'mViewTranslucent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind fails fast
    // with IllegalStateException instead of touching released views.
    FriendsLocaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMore = null;
    target.mTvSelectCommon = null;
    target.mIvArrCommon = null;
    target.mLlSelectCommon = null;
    target.mTvSelectGender = null;
    target.mIvArrGender = null;
    target.mLlSelectGender = null;
    target.mTvSelectScreen = null;
    target.mIvArrScreen = null;
    target.mLlSelectScreen = null;
    target.mRvList = null;
    target.mLoadLayout = null;
    target.mRefreshLayout = null;
    target.mViewTranslucent = null;

    // Listeners are cleared so these views stop holding the anonymous listeners, which reach the
    // fragment through the captured target.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    llSelectCommonView.setOnClickListener(null);
    llSelectCommonView = null;
    llSelectGenderView.setOnClickListener(null);
    llSelectGenderView = null;
    llSelectScreenView.setOnClickListener(null);
    llSelectScreenView = null;
  }
}
