/*
 * Binds the views of a store details layout onto the fields of a StoreAboutArriveFragment and
 * sends taps on the address and company rows to the fragment's onViewClicked. The constructor
 * finds each required view by id in the inflated source and casts it to the field's type.
 * ButterKnife's Utils throws if a view is missing or has the wrong type, so the layout must
 * contain every id used here. unbind later clears those fields and the two click listeners, and it
 * may run only once per binding.
 */
package com.daltanor.appointment.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.loading.LoadingLayout;

public class StoreAboutArriveFragment_ViewBinding implements Unbinder {
  private StoreAboutArriveFragment target;

  /**
   * Keeps the address row after construction so that unbind can remove the click listener set on
   * it.
   */
  private View view7f0801ad;

  /**
   * Keeps the company row for the same reason: unbind needs it to remove the listener.
   */
  private View view7f0801c3;

  @UiThread
  public StoreAboutArriveFragment_ViewBinding(final StoreAboutArriveFragment target, View source) {
    this.target = target;

    View view;
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'mTvServiceTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    // The view is first fetched without a type because it is used twice, as the field value and as
    // the holder of the click listener. The description string names both, so a lookup failure
    // message points at each.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onViewClicked'");
    target.mLlAddress = Utils.castView(view, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    view7f0801ad = view;
    // The debouncing listener drops a rapid repeat tap before it reaches onViewClicked. That
    // method tells the rows apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCompanyNumber = Utils.findRequiredViewAsType(source, R.id.tv_company_number, "field 'mTvCompanyNumber'", TextView.class);
    target.mIvIdent = Utils.findRequiredViewAsType(source, R.id.iv_ident, "field 'mIvIdent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'mLlCompany' and method 'onViewClicked'");
    target.mLlCompany = Utils.castView(view, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    view7f0801c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mViewAbout = Utils.findRequiredView(source, R.id.view_about, "field 'mViewAbout'");
    target.mLlAbout = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'mLlAbout'", LinearLayout.class);
    target.mRvAbout = Utils.findRequiredViewAsType(source, R.id.rv_about, "field 'mRvAbout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAboutArriveFragment target = this.target;
    // A second unbind on the same binding fails here instead of clearing fields that may already
    // belong to a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    target.mTvStoreName = null;
    target.mTvServiceTime = null;
    target.mTvAddress = null;
    target.mRvPhoto = null;
    target.mLoadLayout = null;
    target.mTvDistance = null;
    target.mLlAddress = null;
    target.mTvCompanyName = null;
    target.mTvCompanyNumber = null;
    target.mIvIdent = null;
    target.mLlCompany = null;
    target.mViewAbout = null;
    target.mLlAbout = null;
    target.mRvAbout = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the
    // detached views no longer reach it.
    view7f0801ad.setOnClickListener(null);
    view7f0801ad = null;
    view7f0801c3.setOnClickListener(null);
    view7f0801c3 = null;
  }
}
