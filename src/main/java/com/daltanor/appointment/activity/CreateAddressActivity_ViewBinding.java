/*
 * Binds each annotated view field of CreateAddressActivity by its id. It wires the back row, the
 * location row, the commit button and the delete button to the activity's onViewClicked through
 * debouncing click listeners. unbind() reverses all of this and can run only once per binding.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.wight.ClearEditText;
import com.daltanor.appointment.wight.SwitchButton;

public class CreateAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether the binding has already been cleared.
   */
  private CreateAddressActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View rlBackView;

  private View llSelectLocationView;

  private View tvCommitView;

  private View tvDeleteView;

  @UiThread
  public CreateAddressActivity_ViewBinding(CreateAddressActivity target) {
    // Binds against the whole window, so every id must be found somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAddressActivity_ViewBinding(final CreateAddressActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an ImageView; the quoted text only names the
    // field in that error.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Found first as a plain View and cast afterwards, because the same view is both stored in the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops taps that come in too quickly after one already accepted;
    // each accepted tap goes to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    target.mRlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvLocationDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'mTvLocationDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_location, "field 'mLlSelectLocation' and method 'onViewClicked'");
    target.mLlSelectLocation = Utils.castView(view, R.id.ll_select_location, "field 'mLlSelectLocation'", LinearLayout.class);
    llSelectLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtAddressNumber = Utils.findRequiredViewAsType(source, R.id.edt_address_number, "field 'mEdtAddressNumber'", EditText.class);
    target.mEdtContact = Utils.findRequiredViewAsType(source, R.id.edt_contact, "field 'mEdtContact'", EditText.class);
    // The mobile field is bound as the custom ClearEditText, so the layout must use that class at
    // this id.
    target.mEdtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'mEdtMobile'", ClearEditText.class);
    // Likewise, the default switch must be the custom SwitchButton.
    target.mSbDefault = Utils.findRequiredViewAsType(source, R.id.sb_default, "field 'mSbDefault'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The group and both gender buttons are only bound, with no listeners; the activity reads
    // mRbGender1 directly when committing.
    target.mRgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'mRgGender'", RadioGroup.class);
    target.mRbGender1 = Utils.findRequiredViewAsType(source, R.id.rb_gender1, "field 'mRbGender1'", RadioButton.class);
    target.mRbGender2 = Utils.findRequiredViewAsType(source, R.id.rb_gender2, "field 'mRbGender2'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAddressActivity target = this.target;
    // A second unbind throws instead of passing silently, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor so the activity no longer holds its views.
    target.mIvBack = null;
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvMore = null;
    target.mIvMore = null;
    target.mIvLocation = null;
    target.mRlMore = null;
    target.mTvLocation = null;
    target.mTvLocationDetail = null;
    target.mLlSelectLocation = null;
    target.mEdtAddressNumber = null;
    target.mEdtContact = null;
    target.mEdtMobile = null;
    target.mSbDefault = null;
    target.mTvCommit = null;
    target.mTvDelete = null;
    target.mRgGender = null;
    target.mRbGender1 = null;
    target.mRbGender2 = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // former target.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llSelectLocationView.setOnClickListener(null);
    llSelectLocationView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
