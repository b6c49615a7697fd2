/*
 * Binds the edit-profile screen's views into an EditInfoActivity and sends clicks on eleven of
 * them to the activity's one onViewClicked handler. The constructor looks up each view by resource
 * id under a root view and stores it in the activity's fields. Each clickable view is also kept in
 * a private field here. Only after that does it get a debouncing listener. unbind later nulls
 * every activity field it set and detaches every listener. The views must already be inflated when
 * the binding is built, and unbind may run only once per binding.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.wight.RoundView;

public class EditInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bindings; unbind sets this to null, which is how a second unbind call
     * is detected and rejected.
     */
    private EditInfoActivity target;

    /**
     * Each clickable view is held here apart from the activity's own field, so unbind can still
     * reach it to remove the listener after the activity field has been nulled.
     */
    private View rlBackView;
    private View uploadAvatarView;
    private View genderView;
    private View ageView;
    private View addressView;
    private View techView;
    private View openView;
    private View techTypeView;
    private View verifyMessageView;
    private View commitView;
    /**
     * The real-name row has no activity field at all, so this is the only reference used to detach
     * its listener.
     */
    private View realnameAuthView;

    @UiThread
    public EditInfoActivity_ViewBinding(EditInfoActivity target) {
        // Searches from the window's decor view, so every bound id must already be present in the
        // activity's inflated content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
        this.target = target;

        // Reused holder: a view that is both a field and a click target is found once, cast for
        // the field, then given its listener, with no second lookup.
        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type; the quoted text names the field in that message.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        // castView checks the type of a view already found; a layout that declares rl_back as
        // anything other than a RelativeLayout fails here rather than later in the activity.
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        // Every listener forwards to the same onViewClicked, which must tell sources apart by
        // v.getId(). DebouncingOnClickListener ignores further clicks until it re-enables itself
        // on a later main-thread pass.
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
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_upload_avatar, "field 'mTvUploadAvatar' and method 'onViewClicked'");
        target.mTvUploadAvatar = Utils.castView(view, R.id.tv_upload_avatar, "field 'mTvUploadAvatar'", TextView.class);
        uploadAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'mRvAlbum'", RecyclerView.class);
        target.mEdtWechat = Utils.findRequiredViewAsType(source, R.id.edt_wechat, "field 'mEdtWechat'", EditText.class);
        target.mEdtNickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'mEdtNickname'", EditText.class);
        target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_gender, "field 'mLlGender' and method 'onViewClicked'");
        target.mLlGender = Utils.castView(view, R.id.ll_gender, "field 'mLlGender'", LinearLayout.class);
        genderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_age, "field 'mLlAge' and method 'onViewClicked'");
        target.mLlAge = Utils.castView(view, R.id.ll_age, "field 'mLlAge'", LinearLayout.class);
        ageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onViewClicked'");
        target.mLlAddress = Utils.castView(view, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTech = Utils.findRequiredViewAsType(source, R.id.tv_tech, "field 'mTvTech'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_tech, "field 'mLlTech' and method 'onViewClicked'");
        target.mLlTech = Utils.castView(view, R.id.ll_tech, "field 'mLlTech'", LinearLayout.class);
        techView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'mTvOpen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_open, "field 'mLlOpen' and method 'onViewClicked'");
        target.mLlOpen = Utils.castView(view, R.id.ll_open, "field 'mLlOpen'", LinearLayout.class);
        openView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The tech-type row is the click target; its label mTvTechType is bound separately further
        // down as a plain field.
        view = Utils.findRequiredView(source, R.id.ll_tech_type, "field 'll_tech_type' and method 'onViewClicked'");
        target.ll_tech_type = Utils.castView(view, R.id.ll_tech_type, "field 'll_tech_type'", LinearLayout.class);
        techTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_verify_text = Utils.findRequiredViewAsType(source, R.id.tv_verify_text, "field 'tv_verify_text'", TextView.class);
        // The verify message text itself is clickable, while tv_verify_text beside it is only
        // displayed.
        view = Utils.findRequiredView(source, R.id.tv_verify_message, "field 'tv_verify_message' and method 'onViewClicked'");
        target.tv_verify_message = Utils.castView(view, R.id.tv_verify_message, "field 'tv_verify_message'", TextView.class);
        verifyMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
        target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTechType = Utils.findRequiredViewAsType(source, R.id.tv_tech_type, "field 'mTvTechType'", TextView.class);
        target.mTvRealnameState = Utils.findRequiredViewAsType(source, R.id.tv_realname_state, "field 'mTvRealnameState'", TextView.class);
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
        target.mLlVerify = Utils.findRequiredViewAsType(source, R.id.ll_verify, "field 'mLlVerify'", LinearLayout.class);
        // Bound only for its click: the description names no field because the activity keeps no
        // reference to this row.
        view = Utils.findRequiredView(source, R.id.ll_realname_auth, "method 'onViewClicked'");
        realnameAuthView = view;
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
        EditInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so a repeated call is rejected by the check above
        // even if this one stops partway.
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree; any use of them
        // after this point throws NullPointerException.
        target.mIvBack = null;
        target.mRlBack = null;
        target.mTvTitle = null;
        target.mTvMore = null;
        target.mIvMore = null;
        target.mRlMore = null;
        target.mIvAvatar = null;
        target.mTvNickname = null;
        target.mTvUploadAvatar = null;
        target.mRvAlbum = null;
        target.mEdtWechat = null;
        target.mEdtNickname = null;
        target.mTvGender = null;
        target.mLlGender = null;
        target.mTvAge = null;
        target.mLlAge = null;
        target.mTvAddress = null;
        target.mLlAddress = null;
        target.mTvTech = null;
        target.mLlTech = null;
        target.mTvOpen = null;
        target.mLlOpen = null;
        target.ll_tech_type = null;
        target.tv_verify_text = null;
        target.tv_verify_message = null;
        target.mTvCommit = null;
        target.mTvTechType = null;
        target.mTvRealnameState = null;
        target.mLoadLayout = null;
        target.mLlVerify = null;

        // Listeners are detached through the saved views because each anonymous listener captures
        // target, and would otherwise keep the activity reachable from these views.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        uploadAvatarView.setOnClickListener(null);
        uploadAvatarView = null;
        genderView.setOnClickListener(null);
        genderView = null;
        ageView.setOnClickListener(null);
        ageView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        techView.setOnClickListener(null);
        techView = null;
        openView.setOnClickListener(null);
        openView = null;
        techTypeView.setOnClickListener(null);
        techTypeView = null;
        verifyMessageView.setOnClickListener(null);
        verifyMessageView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        realnameAuthView.setOnClickListener(null);
        realnameAuthView = null;
    }
}
