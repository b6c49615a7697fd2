/*
 * Binds CreateQuickReplyActivity's four view fields and the text field by id. It routes taps on
 * the back row and the title-bar text to onViewClicked through debouncing listeners. unbind()
 * clears the fields and listeners once and throws if called again.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;

public class CreateQuickReplyActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private CreateQuickReplyActivity target;

  private View rlBackView;

  /**
   * Kept so unbind can remove the save button's listener.
   */
  private View tvMoreView;

  @UiThread
  public CreateQuickReplyActivity_ViewBinding(CreateQuickReplyActivity target) {
    // Looks the views up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateQuickReplyActivity_ViewBinding(final CreateQuickReplyActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_more is the save button; it gets a listener as well as being stored in the field.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Throws if edit_text is missing or is not an EditText.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateQuickReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvMore = null;
    target.mEditText = null;

    // Listeners are cleared after the fields, and then the view references are dropped.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
