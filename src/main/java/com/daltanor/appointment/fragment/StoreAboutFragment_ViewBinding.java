/*
 * Binds the views of the store profile layout onto a StoreAboutFragment's fields and connects four
 * tappable views to its onViewClicked: the service button, the telephone button, the address row
 * and the company row. Each required view is found by id and cast to its field's type, and
 * ButterKnife's Utils throws when one is missing or mistyped. unbind, allowed only once, clears
 * every field and removes the four listeners it set.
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

public class StoreAboutFragment_ViewBinding implements Unbinder {
  private StoreAboutFragment target;

  /**
   * Holds the service button so that unbind can detach its listener. The three fields below do the
   * same for the telephone button, the address row and the company row.
   */
  private View view7f0804e5;

  private View view7f0804fe;

  private View view7f0801ad;

  private View view7f0801c3;

  @UiThread
  public StoreAboutFragment_ViewBinding(final StoreAboutFragment target, View source) {
    this.target = target;

    View view;
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'mTvServiceTime'", TextView.class);
    // A clickable view is fetched once and used both as the field value and as the listener host.
    // The message names the field and the method together.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'mTvService' and method 'onViewClicked'");
    target.mTvService = Utils.castView(view, R.id.tv_service, "field 'mTvService'", TextView.class);
    view7f0804e5 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked. That method
    // then picks the action from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_telephone, "field 'mTvTelephone' and method 'onViewClicked'");
    target.mTvTelephone = Utils.castView(view, R.id.tv_telephone, "field 'mTvTelephone'", TextView.class);
    view7f0804fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    // The introduction list and the photo list are bound without listeners. Their item taps are
    // set up by the fragment's adapters instead.
    target.mRvAbout = Utils.findRequiredViewAsType(source, R.id.rv_about, "field 'mRvAbout'", RecyclerView.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onViewClicked'");
    target.mLlAddress = Utils.castView(view, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    view7f0801ad = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAboutFragment target = this.target;
    // After the first unbind, target is null and any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so the guard above holds even if clearing is
    // interrupted.
    this.target = null;

    target.mTvStoreName = null;
    target.mTvServiceTime = null;
    target.mTvService = null;
    target.mTvTelephone = null;
    target.mTvAddress = null;
    target.mRvAbout = null;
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

    // All four listeners are removed, so the detached views keep no reference to the fragment
    // through the anonymous listener classes.
    view7f0804e5.setOnClickListener(null);
    view7f0804e5 = null;
    view7f0804fe.setOnClickListener(null);
    view7f0804fe = null;
    view7f0801ad.setOnClickListener(null);
    view7f0801ad = null;
    view7f0801c3.setOnClickListener(null);
    view7f0801c3 = null;
  }
}
