/*
 * Binds ChatQuickReplyFragment's views by id and sends clicks on the create and modify rows to its
 * onViewClicked. The constructor fills the fragment's fields and attaches debouncing click
 * listeners; unbind nulls those fields and detaches the listeners. Calling unbind a second time
 * throws IllegalStateException.
 */
package com.daltanor.appointment.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;

public class ChatQuickReplyFragment_ViewBinding implements Unbinder {
  private ChatQuickReplyFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the fragment's
   * own fields are cleared.
   */
  private View llCreateView;

  private View llModifyView;

  @UiThread
  public ChatQuickReplyFragment_ViewBinding(final ChatQuickReplyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the text
    // names the field in that error.
    target.mRvQuickList = Utils.findRequiredViewAsType(source, R.id.rv_quick_list, "field 'mRvQuickList'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_create, "field 'mLlCreate' and method 'onViewClicked'");
    target.mLlCreate = Utils.castView(view, R.id.ll_create, "field 'mLlCreate'", LinearLayout.class);
    llCreateView = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not start the
    // target activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify, "field 'mLlModify' and method 'onViewClicked'");
    target.mLlModify = Utils.castView(view, R.id.ll_modify, "field 'mLlModify'", LinearLayout.class);
    llModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatQuickReplyFragment target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind fails loudly instead
    // of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvQuickList = null;
    target.mTvNoData = null;
    target.mLlCreate = null;
    target.mLlModify = null;

    // Detaching the listeners drops their references to the fragment, which the anonymous classes
    // captured as target.
    llCreateView.setOnClickListener(null);
    llCreateView = null;
    llModifyView.setOnClickListener(null);
    llModifyView = null;
  }
}
