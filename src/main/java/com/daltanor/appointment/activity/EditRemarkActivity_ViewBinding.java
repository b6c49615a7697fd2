/*
 * Binds EditRemarkActivity's title bar, its two input fields and its commit button, and sends
 * clicks on the back row and the commit button to the activity's onViewClicked. The constructor
 * looks up every view by id under a root view. A missing or mistyped view throws at once. unbind
 * reverses the binding and may run only once.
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

public class EditRemarkActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bindings; nulled by unbind so a second call can be detected.
     */
    private EditRemarkActivity target;

    /**
     * Click targets kept so unbind can detach their listeners, whose anonymous classes capture the
     * activity.
     */
    private View rlBackView;
    private View commitView;

    @UiThread
    public EditRemarkActivity_ViewBinding(EditRemarkActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditRemarkActivity_ViewBinding(final EditRemarkActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
        // another type; the quoted text names the field in that message.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        // Debounced: clicks arriving before the listener re-enables itself on a later main-thread
        // pass are ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        target.mRlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
        target.mEdtNickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'mEdtNickname'", EditText.class);
        target.mEdtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'mEdtMobile'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
        target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        EditRemarkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mRlBack = null;
        target.mTvTitle = null;
        target.mTvMore = null;
        target.mIvMore = null;
        target.mRlMore = null;
        target.mEdtNickname = null;
        target.mEdtMobile = null;
        target.mTvCommit = null;

        // Removing the listeners breaks the link from the views back to the activity through the
        // captured target.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
