/*
 * Connects StoreQualificationActivity's annotated fields and its three click targets to the
 * layout, and releases them in unbind. Each id is looked up under the source view and cast to the
 * field's declared type, failing fast if a view is missing or of another type. The back row, the
 * code image and the commit button each get a debounced listener that calls the activity's
 * onViewClicked, which branches on the view id. These three views are also kept here so unbind can
 * remove their listeners after nulling the activity's fields.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;

/**
 * 门店资质 ViewBinding
 */
public class StoreQualificationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind's null check relies on this.
     */
    private StoreQualificationActivity target;
    /**
     * Cached click targets, needed because unbind clears the matching activity fields before it
     * detaches listeners.
     */
    private View mRlBackView;
    private View mIvCodeView;
    private View mTvCommitView;

    @UiThread
    public StoreQualificationActivity_ViewBinding(StoreQualificationActivity target) {
        // Searches the whole window from the decor view, so the activity's layout has to be set
        // before this binding is built.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public StoreQualificationActivity_ViewBinding(final StoreQualificationActivity target, View source) {
        this.target = target;
        // findRequiredView throws IllegalStateException when the id is absent, with the quoted
        // description in the message.
        View rlBackView = Utils.findRequiredView(source, R.id.rl_back,
                "field 'mRlBack' and method 'onViewClicked'");

        target.mRlBack = Utils.castView(rlBackView, R.id.rl_back, "field 'mRlBack'",
                RelativeLayout.class);
        mRlBackView = rlBackView;
        rlBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'",
                TextView.class);
        // Tapping the code image reaches onViewClicked, where a fresh code is drawn.
        View codeView = Utils.findRequiredView(source, R.id.iv_code,
                "field 'mIvCode' and method 'onViewClicked'");
        target.mIvCode = Utils.castView(codeView, R.id.iv_code, "field 'mIvCode'",
                ImageView.class);
        mIvCodeView = codeView;
        codeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Wired even though the activity starts it disabled; a disabled view fires no click, so
        // onViewClicked only sees it after four characters are typed.
        View tvCommitView = Utils.findRequiredView(source, R.id.tv_commit,
                "field 'mTvCommit' and method 'onViewClicked'");
        target.mTvCommit = Utils.castView(tvCommitView, R.id.tv_commit, "field 'mTvCommit'",
                TextView.class);
        mTvCommitView = tvCommitView;
        tvCommitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are plain fields with no listener, so unbind only nulls them.
        target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'",
                EditText.class);
        target.mLlCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'mLlCode'",
                LinearLayout.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'",
                TextView.class);
        target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'",
                TextView.class);
        target.mOperName = Utils.findRequiredViewAsType(source, R.id.operName, "field 'mOperName'",
                TextView.class);
        target.mRegistCapi = Utils.findRequiredViewAsType(source, R.id.registCapi, "field 'mRegistCapi'",
                TextView.class);
        target.mStartDate = Utils.findRequiredViewAsType(source, R.id.startDate, "field 'mStartDate'",
                TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'",
                TextView.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'",
                TextView.class);
        target.mScope = Utils.findRequiredViewAsType(source, R.id.scope, "field 'mScope'",
                TextView.class);
        target.mIvBusiness = Utils.findRequiredViewAsType(source, R.id.iv_business, "field 'mIvBusiness'",
                ImageView.class);
        target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'",
                LinearLayout.class);
        target.mRlBusiness = Utils.findRequiredViewAsType(source, R.id.rl_business, "field 'mRlBusiness'",
                RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target first makes a second unbind fail fast with the exception above.
        StoreQualificationActivity boundTarget = target;
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        boundTarget.mRlBack = null;
        boundTarget.mTvTitle = null;
        boundTarget.mIvCode = null;
        boundTarget.mTvCommit = null;
        boundTarget.mEditCode = null;
        boundTarget.mLlCode = null;
        boundTarget.mName = null;
        boundTarget.mNumber = null;
        boundTarget.mOperName = null;
        boundTarget.mRegistCapi = null;
        boundTarget.mStartDate = null;
        boundTarget.mAddress = null;
        boundTarget.mStatus = null;
        boundTarget.mScope = null;

        boundTarget.mIvBusiness = null;
        boundTarget.mLlCompany = null;
        boundTarget.mRlBusiness = null;

        // Listeners are detached through the cached views, since the activity's fields are already
        // null here.
        mRlBackView.setOnClickListener(null);
        mRlBackView = null;
        mIvCodeView.setOnClickListener(null);
        mIvCodeView = null;
        mTvCommitView.setOnClickListener(null);
        mTvCommitView = null;
    }
}
