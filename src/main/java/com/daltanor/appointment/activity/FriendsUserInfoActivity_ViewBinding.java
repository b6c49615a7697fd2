/*
 * Connects the views of FriendsUserInfoActivity's layout to its fields and routes clicks on seven
 * of those views to its single onViewClicked method. The constructor looks up each id under the
 * source view, casts it to the field's declared type and stores it on the target. For clickable
 * views it also keeps the raw View in a private field, so unbind can later detach the listener.
 * unbind should run once after construction: it clears the target's fields and the stored
 * listeners, and a second call throws.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.wight.LabelsView;
import com.daltanor.appointment.wight.RoundImageView;
import com.google.android.material.tabs.TabLayout;

public class FriendsUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private FriendsUserInfoActivity target;

  /**
   * Raw references for the seven clickable views, kept apart from the typed target fields so
   * unbind can remove their listeners after those fields have been nulled.
   */
  private View mLlVoiceView;

  private View mLlGiftView;

  private View mLlWechatView;

  private View mIvCoverView;

  private View mTvCommitView;

  private View mRlBackView;

  private View mTvMoreView;

  @UiThread
  public FriendsUserInfoActivity_ViewBinding(FriendsUserInfoActivity target) {
    // Using the window's decor view as the lookup root lets any id in the activity's content be
    // found, so the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsUserInfoActivity_ViewBinding(final FriendsUserInfoActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws when the id is absent under source or the view is
    // not of the given class; the quoted text only labels the field in that error. Lookups run in
    // order, so an exception leaves earlier fields assigned and later ones untouched.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mIvGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    // Clickable views are first found as plain View so one reference can serve the typed field,
    // the saved copy for unbind and the listener; the description names both the field and the
    // method for error messages.
    View view = Utils.findRequiredView(source, R.id.ll_voice, "field 'mLlVoice' and method 'onViewClicked'");
    target.mLlVoice = Utils.castView(view, R.id.ll_voice, "field 'mLlVoice'", LinearLayout.class);
    mLlVoiceView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one's re-enable
    // is posted back to the main thread, so a fast double tap reaches onViewClicked once; the
    // activity tells the seven sources apart by the id of the passed View.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'mIvVoice'", ImageView.class);
    // The local view variable is reused for each clickable id, and its value is copied into the
    // matching private field before it is overwritten.
    view = Utils.findRequiredView(source, R.id.ll_gift, "field 'mLlGift' and method 'onViewClicked'");
    target.mLlGift = Utils.castView(view, R.id.ll_gift, "field 'mLlGift'", LinearLayout.class);
    mLlGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'mLlWechat' and method 'onViewClicked'");
    target.mLlWechat = Utils.castView(view, R.id.ll_wechat, "field 'mLlWechat'", LinearLayout.class);
    mLlWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvLife = Utils.findRequiredViewAsType(source, R.id.rv_life, "field 'mRvLife'", RecyclerView.class);
    target.mLlDailyLife = Utils.findRequiredViewAsType(source, R.id.ll_daily_life, "field 'mLlDailyLife'", LinearLayout.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mLvTag = Utils.findRequiredViewAsType(source, R.id.lv_tag, "field 'mLvTag'", LabelsView.class);
    target.mLlTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'mLlTag'", LinearLayout.class);
    target.mLvPurpose = Utils.findRequiredViewAsType(source, R.id.lv_purpose, "field 'mLvPurpose'", LabelsView.class);
    target.mLlPurpose = Utils.findRequiredViewAsType(source, R.id.ll_purpose, "field 'mLlPurpose'", LinearLayout.class);
    target.mLlIntro = Utils.findRequiredViewAsType(source, R.id.ll_intro, "field 'mLlIntro'", LinearLayout.class);
    target.mRlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'mRlTopContent'", RelativeLayout.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    target.mLlUserinfo = Utils.findRequiredViewAsType(source, R.id.ll_userinfo, "field 'mLlUserinfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'mIvCover' and method 'onViewClicked'");
    target.mIvCover = Utils.castView(view, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    mIvCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    target.mCvVideo = Utils.findRequiredViewAsType(source, R.id.cv_video, "field 'mCvVideo'", CardView.class);
    target.mLlRealNameAuth = Utils.findRequiredViewAsType(source, R.id.ll_realname_auth, "field 'mLlRealNameAuth'", LinearLayout.class);
    target.mLlVideoNone = Utils.findRequiredViewAsType(source, R.id.ll_video_none, "field 'mLlVideoNone'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    mTvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvToolBg = Utils.findRequiredViewAsType(source, R.id.iv_tool_bg, "field 'mIvToolBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    mRlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    mTvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAvatarAuth = Utils.findRequiredViewAsType(source, R.id.tv_avatarAuth, "field 'mTvAvatarAuth'", TextView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local and nulling the field before clearing anything makes a
    // second unbind call throw instead of repeating the work.
    FriendsUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references into the view tree; activity code
    // that touches these fields after unbind sees null.
    target.mIvBg = null;
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mIvGender = null;
    target.mTvAge = null;
    target.mTvCity = null;
    target.mLlVoice = null;
    target.mIvVoice = null;
    target.mLlGift = null;
    target.mLlWechat = null;
    target.mRvLife = null;
    target.mLlDailyLife = null;
    target.mTvCategory = null;
    target.mLvTag = null;
    target.mLlTag = null;
    target.mLvPurpose = null;
    target.mLlPurpose = null;
    target.mLlIntro = null;
    target.mRlTopContent = null;
    target.mTvIntro = null;
    target.mLlUserinfo = null;
    target.mIvCover = null;
    target.mIvPlay = null;
    target.mCvVideo = null;
    target.mLlRealNameAuth = null;
    target.mLlVideoNone = null;
    target.mScrollView = null;
    target.mLoadLayout = null;
    target.mTvCommit = null;
    target.mIvToolBg = null;
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvMore = null;
    target.mTvAvatarAuth = null;
    target.mRlHead = null;
    target.mRlTop = null;
    target.mTabLayout = null;

    // Listeners are removed through the saved raw references because the typed target fields were
    // nulled above; this also drops each anonymous listener's capture of the target activity.
    mLlVoiceView.setOnClickListener(null);
    mLlVoiceView = null;
    mLlGiftView.setOnClickListener(null);
    mLlGiftView = null;
    mLlWechatView.setOnClickListener(null);
    mLlWechatView = null;
    mIvCoverView.setOnClickListener(null);
    mIvCoverView = null;
    mTvCommitView.setOnClickListener(null);
    mTvCommitView = null;
    mRlBackView.setOnClickListener(null);
    mRlBackView = null;
    mTvMoreView.setOnClickListener(null);
    mTvMoreView = null;
  }
}
