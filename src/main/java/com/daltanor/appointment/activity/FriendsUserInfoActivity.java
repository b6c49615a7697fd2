/*
 * Shows another member's profile page and lets the viewer play the member's voice intro, open
 * their photos and video, report them, send gifts, recharge diamonds and unlock the member's
 * WeChat number. The presenter fetches data and calls back into the show* and result methods,
 * which fill the views and cache lists, balance and profile in fields that the click handlers and
 * dialogs read later. A recharge runs as a chain: a diamond order is created, then a pay id is
 * requested, then WeChat Pay or Alipay is launched. Success on either path ends in onCoinChange,
 * which reloads the balance into showBean. The balance is kept in mCoin and mirrored to the shared
 * preference "coin_key" so that other screens and onResume see the same value.
 */
package com.daltanor.appointment.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.daltanor.appointment.App;
import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.FriendsLifePhotoAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.dialog.CenterHintDialog;
import com.daltanor.appointment.dialog.CoinPayDialog;
import com.daltanor.appointment.dialog.FriendsCheckWechatDialog;
import com.daltanor.appointment.dialog.FriendsServiceDialog;
import com.daltanor.appointment.dialog.FriendsVipDialog;
import com.daltanor.appointment.dialog.FriendsWechatDialog;
import com.daltanor.appointment.dialog.TechnicianCoinRechargeDialog;
import com.daltanor.appointment.dialog.TechnicianGiftDialog;
import com.daltanor.appointment.event.CoinChangeEvent;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.BagGiftBean;
import com.daltanor.appointment.model.CoinInfoBean;
import com.daltanor.appointment.model.CoinListBean;
import com.daltanor.appointment.model.GiftListBean;
import com.daltanor.appointment.model.MakingFriendsConfigBean;
import com.daltanor.appointment.model.MemberInfoFriendBean;
import com.daltanor.appointment.model.PayResult;
import com.daltanor.appointment.model.PayWxBean;
import com.daltanor.appointment.presenter.FriendsUserinfoPresenter;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.MediaManager;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.ToastSimple;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.view.FriendsUserinfoView;
import com.daltanor.appointment.wight.LabelsView;
import com.daltanor.appointment.wight.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人主页
 */
@SuppressWarnings("all")
public class FriendsUserInfoActivity extends MvpBaseActivity<FriendsUserinfoView, FriendsUserinfoPresenter> implements FriendsUserinfoView {
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.iv_tool_bg)
    ImageView mIvToolBg;
    @BindView(R.id.iv_gender)
    ImageView mIvGender;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_avatar)
    RoundImageView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_avatarAuth)
    TextView mTvAvatarAuth;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.rl_top_content)
    RelativeLayout mRlTopContent;
    @BindView(R.id.rv_life)
    RecyclerView mRvLife;
    @BindView(R.id.ll_daily_life)
    LinearLayout mLlDailyLife;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.ll_video_none)
    LinearLayout mLlVideoNone;
    @BindView(R.id.cv_video)
    CardView mCvVideo;
    @BindView(R.id.ll_realname_auth)
    LinearLayout mLlRealNameAuth;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.lv_tag)
    LabelsView mLvTag;
    @BindView(R.id.lv_purpose)
    LabelsView mLvPurpose;
    @BindView(R.id.ll_intro)
    LinearLayout mLlIntro;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;
    @BindView(R.id.ll_userinfo)
    LinearLayout mLlUserinfo;
    @BindView(R.id.ll_wechat)
    LinearLayout mLlWechat;
    @BindView(R.id.ll_purpose)
    LinearLayout mLlPurpose;
    @BindView(R.id.ll_tag)
    LinearLayout mLlTag;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.iv_voice)
    ImageView mIvVoice;
    @BindView(R.id.ll_voice)
    LinearLayout mLlVoice;
    @BindView(R.id.ll_gift)
    LinearLayout mLlGift;

    private FriendsLifePhotoAdapter mAdapter;
    /**
     * The last profile delivered to showMemberInfo; it stays null until then, and the tab, cover,
     * voice and WeChat handlers all dereference it.
     */
    private MemberInfoFriendBean mResult;
    /**
     * Header height in pixels, taken from the layout params in initView and used to scale the
     * toolbar fade.
     */
    private int mHeadHeight;
    /**
     * Id of the viewed member, read from the "id" extra (default 0) and passed to every
     * member-specific presenter call.
     */
    private int mId;
    /**
     * Gift, diamond-package and bag lists cached from presenter callbacks so the gift and recharge
     * dialogs can be built without another request.
     */
    private List<GiftListBean> mGiftBeans;
    private List<CoinListBean> mCoinBeans;
    private List<BagGiftBean> mBagListBeans;
    //礼物选择弹窗
    private TechnicianGiftDialog mTechnicianGiftDialog;
    //钻石充值弹窗
    private TechnicianCoinRechargeDialog mCoinRechargeDialog;
    //钻石支付弹窗
    private CoinPayDialog mCoinPayDialog;
    //钻石
    private String mCoin;
    //支付类型 1:微信  其他:支付宝
    private int mPayType;
    //充值金额
    private double mRechargePrice;
    //储存用户点击选择的礼物类型
    private GiftListBean mSelectGiftBean;
    /**
     * Voice playback state: idle has both flags false, playing sets mIsPlayAudio, and paused
     * clears mIsPlayAudio and sets mIsPlayPause so the next tap resumes instead of restarting.
     */
    private boolean mIsPlayAudio;
    private boolean mIsPlayPause;
    /**
     * Whether the last gift came from the bag; presentGift uses it to reload the bag after a
     * successful send.
     */
    private boolean mIsFromBag;

    /**
     * Launch helper that packs the member id and nickname as the "id" and "nickname" extras, which
     * init reads back.
     */
    public static void startActivity(Activity activity, int id, String nickname) {
        Intent intent = new Intent(activity, FriendsUserInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("nickname", nickname);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_userinfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadLayout.setStatus(4);
        initData();
    }

    /**
     * Starts the profile, gift list, bag and diamond-package requests together, and each answer
     * lands in its own callback. It sends mId, so init must already have read the intent extra.
     */
    private void initData() {
        presenter.getMemberById(this, String.valueOf(mId));
        presenter.getGiftList(this);
        presenter.getMemberBag(this);
        presenter.getMemberCoinList(this);
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        mTvMore.setText("举报");
        mTvMore.setVisibility(View.VISIBLE);
        mId = getIntent().getIntExtra("id", 0);
        String nickname = getIntent().getStringExtra("nickname");
        mTvTitle.setText(nickname + "个人主页");

        // Starts from the balance stored by earlier screens; showBean and presentGift overwrite it
        // and the stored copy as new values arrive.
        mCoin = SPUtil.getString(UiUtil.getContext(), "coin_key");

        initView();
    }

    private void initView() {
        // The header height must be read before the scroll listener runs, because the listener
        // only uses this cached value.
        mHeadHeight = mRlHead.getLayoutParams().height;
        mIvToolBg.setAlpha(0f);

        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fades the toolbar background in across the first (300 - header height) pixels of
                // scroll. For example, with a 100 px header the range is 200, so scrollY 50 gives
                // alpha 0.25 and scrollY 200 or more gives 1. If the header is 300 px or taller
                // the range is not positive and alpha stays 0.
                int maxHeight = 300;
                maxHeight = maxHeight - mHeadHeight;
                scrollY = (scrollY < 0) ? 0 : scrollY;
                float alpha = 0f;
                if (maxHeight > 0) {
                    alpha = (scrollY < maxHeight) ? ((float) scrollY / maxHeight) : 1;
                }
                mIvToolBg.setAlpha(alpha);
            }
        });

        // Life photos are shown three per row; a tap opens the full album at the tapped index, so
        // the adapter order must match mResult.album.
        mRvLife.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new FriendsLifePhotoAdapter(R.layout.item_life_photo);
        mRvLife.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PhotoViewActivity.startActivity(FriendsUserInfoActivity.this, (ArrayList) mResult.album, position);
            }
        });

        mTabLayout.addTab(mTabLayout.newTab().setText("资料"));
        mTabLayout.addTab(mTabLayout.newTab().setText("视频"));
        // The TabLayout's first child is its strip of tab views, so dividers set here are drawn
        // between the "资料" and "视频" tabs.
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tablayout_divider_vertical));

        mTabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows the profile section; tab 1 hides it and shows either the video card
                // or the empty-video placeholder, depending on whether the profile has a
                // videoIntroduction.
                if (tab.getPosition() == 0) {
                    mLlUserinfo.setVisibility(View.VISIBLE);
                    mLlVideoNone.setVisibility(View.GONE);
                    mCvVideo.setVisibility(View.GONE);
                } else {
                    mLlUserinfo.setVisibility(View.GONE);
                    if (mResult.videoIntroduction == null) {
                        mCvVideo.setVisibility(View.GONE);
                        mLlVideoNone.setVisibility(View.VISIBLE);
                    } else {
                        mCvVideo.setVisibility(View.VISIBLE);
                        mLlVideoNone.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @NonNull
    @Override
    public FriendsUserinfoPresenter createPresenter() {
        return new FriendsUserinfoPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus so events no longer reach this finished activity.
        EventBus.getDefault().unregister(this);
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops and releases any voice intro and resets the play icon and
        // flags, so coming back starts from idle.
        if (mIvVoice != null) {
            releaseVoice();
        }
    }

    @Override
    public void showMemberInfo(MemberInfoFriendBean result) {
        mResult = result;
        if (result != null) {
            mLoadLayout.setStatus(0);
            GlideUtil.loadImg(this, mResult.avatar, mIvAvatar);
            GlideUtil.loadImgTransNoGray(this, mResult.avatar, mIvBg, 50, 1);
            mTvNickname.setText(mResult.nickname);
            // Appends an empty string so setText receives a String; an int would be taken as a
            // string resource id.
            mTvAge.setText(mResult.age + "");
            mIvGender.setImageResource(result.gender == 1 ? R.mipmap.ic_friends_man : R.mipmap.ic_friends_woman);
            if (result.areaInfo != null) {
                mTvCity.setText(result.areaInfo.cityName);
            }
            if (result.videoIntroduction != null) {
                GlideUtil.loadImg(this, result.videoIntroduction.path, mIvCover);
            }
            // The photo section is hidden when the album is null or empty, so the grid never shows
            // blank.
            if (result.album != null && result.album.size() > 0) {
                mAdapter.setNewData(result.album);
                mLlDailyLife.setVisibility(View.VISIBLE);
            } else {
                mLlDailyLife.setVisibility(View.GONE);
            }
            mTvAvatarAuth.setVisibility(result.isAvatarAuth ? View.VISIBLE : View.GONE);
            mLlRealNameAuth.setVisibility(result.isRealnameAuth ? View.VISIBLE : View.GONE);

            mTvCategory.setText(result.categoryDescription);
            //标签
            mLvTag.setLabels(result.tag);
            //目的
            mLvPurpose.setLabels(result.purpose);
            //介绍
            if (TextUtils.isEmpty(result.textIntroduction)) {
                mLlIntro.setVisibility(View.GONE);
            } else {
                mTvIntro.setText(result.textIntroduction);
                mLlIntro.setVisibility(View.VISIBLE);
            }
        } else {
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void showGiftList(List<GiftListBean> beans) {
        mGiftBeans = beans;
    }

    @Override
    public void showCoinList(List<CoinListBean> beans) {
        mCoinBeans = beans;
    }

    @Override
    public void showBagList(List<BagGiftBean> result) {
        mBagListBeans = result;
        if (mTechnicianGiftDialog != null) {
            mTechnicianGiftDialog.changeBag(result);
        }
    }

    @Override
    public void showCreateResult(ResultBean<Boolean> response) {
        if (response.result) {
            presenter.getPayId(this, response.relatedId, 6, NetUtil.isStringNull("" + mRechargePrice));
        } else {
            getShortToastByString(response.message);
        }
    }

    @Override
    public void showCreatePayIdResult(ResultBean<Boolean> response) {
        if (response.result) {
            String payId = response.relatedId;
            if (mPayType == 1) {
                App.mWxType = 11;
                presenter.payWx(this, payId);
            } else {
                presenter.payAli(this, payId);
            }
        } else {
            getShortToastByString(response.message);
        }
    }

    @Override
    public void showWxResult(ResultBean<PayWxBean> response) {
        if (response.result != null) {
            goWechatPay(response.result);
        } else {
            getShortToastByString("支付失败");
        }
    }

    @Override
    public void showAliResult(ResultBean<String> response) {
        // Only the response is null-checked here, and its result string is stored as the Alipay
        // order string that payRunnable reads on the background thread.
        if (response != null) {
            mAliPayLink = response.result;
            goAliPay();
        } else {
            getShortToastByString("支付失败");
        }
    }

    @Override
    public void showBean(ResultBean<CoinInfoBean> response) {
        if (response.result != null) {
            mCoin = response.result.balanceBean;
            SPUtil.putString(UiUtil.getContext(), "coin_key", response.result.balanceBean);
            if (mTechnicianGiftDialog != null) {
                mTechnicianGiftDialog.setCoin(response.result.balanceBean);
            }
            if (mCoinRechargeDialog != null) {
                mCoinRechargeDialog.setCoin(response.result.balanceBean);
                if (mCoinRechargeDialog.isShown()) {
                    mCoinRechargeDialog.cancle();
                }
            }
            if (mCoinPayDialog != null && mCoinPayDialog.isShown()) {
                mCoinPayDialog.cancle();
            }

            // mSelectGiftBean is still set only when the recharge started from the gift dialog;
            // the WeChat-unlock recharge clears it first, so no gift prompt appears there.
            if (mSelectGiftBean != null) {
                CenterHintDialog hintDialog = new CenterHintDialog(this, "送礼提示", "充值成功，是否继续赠送" + mSelectGiftBean.name + "礼物").builder();
                hintDialog.setBtnText("完成赠送", "不赠送");
                hintDialog.setDialogClickListener(new CenterHintDialog.DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        // Compares the new balance with the gift price again. For example, a
                        // balance of "30" against a price of 50 reopens the recharge dialog, while
                        // "80" sends the gift, always as a non-bag gift.
                        if (Double.parseDouble(response.result.balanceBean) < mSelectGiftBean.price) {
                            showCoinRechargeDialog();
                        } else {
                            presenter.presentGift(FriendsUserInfoActivity.this, mId, mSelectGiftBean.id, false);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void presentGift(ResultBean<Boolean> response) {
        if (response.result) {
            if (!TextUtils.isEmpty(response.relatedId)) {
                mCoin = response.relatedId;
                SPUtil.putString(UiUtil.getContext(), "coin_key", response.relatedId);
                if (mTechnicianGiftDialog != null) {
                    mTechnicianGiftDialog.setCoin(response.relatedId);
                }
            }
            if (mSelectGiftBean != null) {
                showSendGiftSuccessToast();
            }
            if (mIsFromBag) {
                presenter.getMemberBag(this);
            }
        } else {
            getShortToastByString(response.message);
        }
    }


    @Override
    public void getMakingFriendsConfigWechat(MakingFriendsConfigBean result) {
        new FriendsServiceDialog(this, "举报用户", "如果您要举报该用户，请添加客服微信号，我们将第一时间为您解决～",
                "添加客服微信时，请备注按个摩平台投诉", result).builder().show();
    }

    @Override
    public void getMemberWechatNumber(ResultBean<Boolean> response) {
        if (response.result) {
            onCoinChange(null);
            mResult.isBuyedWechat = true;
            showMemberWechatDialog(response.relatedName);
        } else {
            getShortToastByString(response.message);
        }
    }

    private void showMemberWechatDialog(String name) {
        new FriendsWechatDialog(this, "查看微信", "亲，添加对方微信时候，请备注按个摩-XX，以便更好的通过，不添加备注的，对方可以不通过，私自向其它人透露微信的直接封号处理哟 ～", name).builder().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mTechnicianGiftDialog != null) {
            mCoin = SPUtil.getString(UiUtil.getContext(), "coin_key");
            mTechnicianGiftDialog.setCoin(mCoin);
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_more, R.id.tv_commit, R.id.ll_wechat, R.id.iv_cover, R.id.ll_voice, R.id.ll_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_more:
                // Asks for config type 5; the answer arrives in getMakingFriendsConfigWechat,
                // which shows the report dialog.
                presenter.getMakingFriendsConfigWechat(this, 5);
                break;
            case R.id.ll_gift:
                sendGift();
                break;
            case R.id.iv_cover:
                // Expects a profile with a video, since the cover is only loaded when
                // videoIntroduction is present.
                VideoCustomActivity.startActivity(FriendsUserInfoActivity.this, mResult.videoIntroduction.path);
                break;
            case R.id.ll_voice:
                if (mResult.voiceIntroduction == null) {
                    getShortToastByString("该用户暂时没有语音介绍哦");
                } else {
                    // A tap while playing pauses and records the pause. A tap while paused
                    // resumes. A tap from idle resets the player and starts the clip, whose
                    // completion callback returns everything to idle.
                    if (mIsPlayAudio) {
                        mIsPlayAudio = false;
                        mIsPlayPause = true;
                        mIvVoice.setImageResource(R.mipmap.ic_friends_info_play);
                        MediaManager.pause();
                    } else {
                        mIsPlayAudio = true;
                        mIvVoice.setImageResource(R.mipmap.ic_friends_info_pause);
                        if (mIsPlayPause) {
                            MediaManager.resume();
                        } else {
                            MediaManager.reset();
                            MediaManager.playSound(this, mResult.voiceIntroduction.path, mediaPlayer -> {
                                LogUtils.d("开始播放结束");
                                releaseVoice();
                            });
                        }
                    }
                }
                break;
            case R.id.ll_wechat:
            case R.id.tv_commit:
                // When the stored "IS_AUDIT_VERSION" flag is set, the number is requested directly
                // with no VIP or diamond checks.
                if (SPUtil.getBoolean(this, "IS_AUDIT_VERSION", false)) {
                    presenter.getMemberWechatNumber(this, mId);
                } else {
                    // Members of category "1" can only be viewed by VIP users; other categories
                    // are paid for once with diamonds at wechatBeanPrice.
                    if (TextUtils.equals(mResult.category, "1")) {
                        //先检查vip
                        if (NetUtil.getMemberIsvip()) {
                            presenter.getMemberWechatNumber(this, mId);
                        } else {
                            showMemberVipDialog();
                        }
                    } else {
                        //先检测是否买过微信
                        if (mResult.isBuyedWechat) {
                            //买过微信
                            presenter.getMemberWechatNumber(this, mId);
                        } else {
                            // Both the balance and the price are strings parsed here. For example,
                            // a balance of 20 against a price of 30 opens dialog type 1 (not
                            // enough diamonds), while 50 against 30 opens type 2 (confirm
                            // viewing).
                            double coin = Double.parseDouble(mCoin);
                            if (coin < Double.parseDouble(mResult.wechatBeanPrice)) {
                                //弹框-钻石不足
                                showCheckWechatDialog(1, mResult.wechatBeanPrice, coin);
                            } else {
                                //弹框-查看微信
                                showCheckWechatDialog(2, mResult.wechatBeanPrice, coin);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Returns the voice state to idle: both flags are cleared, the play icon is restored and the
     * MediaManager player is released. It is called on completion and from onPause.
     */
    private void releaseVoice() {
        mIsPlayAudio = false;
        mIsPlayPause = false;
        mIvVoice.setImageResource(R.mipmap.ic_friends_info_play);
        MediaManager.release();
    }

    private void showCheckWechatDialog(int type, String wechatBeanPrice, double coin) {
        FriendsCheckWechatDialog checkWechatDialog = new FriendsCheckWechatDialog(FriendsUserInfoActivity.this, type, wechatBeanPrice, coin).builder();
        checkWechatDialog.setDialogClickListener(new FriendsCheckWechatDialog.DialogClickListener() {
            @Override
            public void onConfirm(int type) {
                // Type 1 leads to a recharge with no gift selected, so showBean will not offer to
                // send a gift afterwards. Type 2 buys and fetches the number.
                if (type == 1) {
                    //带入未选择礼物
                    mSelectGiftBean = null;
                    showCoinRechargeDialog();
                } else if (type == 2) {
                    presenter.getMemberWechatNumber(FriendsUserInfoActivity.this, mId);
                }
            }
        });
        checkWechatDialog.show();
    }

    private void showMemberVipDialog() {
        // The VIP prompt opens the VIP purchase screen with argument 1 when confirmed.
        FriendsVipDialog dialog = new FriendsVipDialog(this).builder();
        dialog.setDialogClickListener(new FriendsVipDialog.DialogClickListener() {
            @Override
            public void onConfirm() {
                VipDredgeActivity.startActivity(FriendsUserInfoActivity.this, 1);
            }
        });
        dialog.show();
    }

    private void sendGift() {
        // Without a loaded gift list, the tap only requests the list again. With one, the gift
        // dialog is built once and kept, and later taps just show the same instance.
        if (mGiftBeans != null && mGiftBeans.size() > 0) {
            if (mTechnicianGiftDialog == null) {
                mTechnicianGiftDialog = new TechnicianGiftDialog(this, mGiftBeans, mCoin, mBagListBeans).builder();
                mTechnicianGiftDialog.setDialogClickListener(new TechnicianGiftDialog.DialogClickListener() {
                    @Override
                    public void sendGift(GiftListBean bagGiftBean, boolean isFromBag) {
                        // Remembers the gift and its source before the request, because
                        // presentGift and showBean read these fields when the answer arrives.
                        mSelectGiftBean = bagGiftBean;
                        mIsFromBag = isFromBag;
                        presenter.presentGift(FriendsUserInfoActivity.this, mId, bagGiftBean.id, isFromBag);
                    }

                    @Override
                    public void coinRecharge(GiftListBean bagGiftBean) {
                        // Keeps the chosen gift so showBean can offer it after the recharge. If
                        // the diamond packages are not loaded yet, they are fetched instead of
                        // opening the dialog.
                        mSelectGiftBean = bagGiftBean;
                        if (mCoinBeans != null && mCoinBeans.size() > 0) {
                            showCoinRechargeDialog();
                        } else {
                            presenter.getMemberCoinList(FriendsUserInfoActivity.this);
                        }
                    }
                });
            } else {
                mTechnicianGiftDialog.show();
            }
        } else {
            presenter.getGiftList(this);
        }
    }

    private void showCoinRechargeDialog() {
        // The gift dialog is closed first so the recharge dialog does not stack on top of it.
        if (mTechnicianGiftDialog != null) {
            mTechnicianGiftDialog.cancle();
        }
        if (mCoinRechargeDialog != null) {
            mCoinRechargeDialog.show();
        } else {
            // Built once from the cached packages and reused afterwards; choosing a package closes
            // it and opens a fresh pay dialog for that package.
            mCoinRechargeDialog = new TechnicianCoinRechargeDialog(this, mCoinBeans).builder();
            mCoinRechargeDialog.setDialogClickListener(coinListBean -> {
                if (mCoinRechargeDialog != null) {
                    mCoinRechargeDialog.cancle();
                }
                mCoinPayDialog = new CoinPayDialog(FriendsUserInfoActivity.this, coinListBean).builder();
                mCoinPayDialog.setDialogClickListener((bean, payType) -> {
                    // Stores the channel and price for the later callbacks, then creates the order
                    // with the package id and the same price as both the order amount and the pay
                    // amount. For example, a package priced 6.0 sends "6.0" for both.
                    mPayType = payType;
                    mRechargePrice = bean.price;
                    HashMap map = NetUtil.getUrlMap();
                    map.put("beanProductId", bean.id + "");
                    map.put("orderAmount", String.valueOf(mRechargePrice));
                    map.put("payAmount", String.valueOf(mRechargePrice));
                    presenter.createBeanOrder(FriendsUserInfoActivity.this, map);
                });
            });
        }
    }

    private void showSendGiftSuccessToast() {
        // Builds a custom centered toast with the user's own stored avatar, the gift icon and its
        // name, shown for 3.0. Afterwards the selection is cleared so no later balance reload asks
        // about this gift again.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_technician_send_gift, null);
        ImageView ivHead = view.findViewById(R.id.iv_avatar);
        ImageView ivGift = view.findViewById(R.id.iv_gift);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("你送了一个" + mSelectGiftBean.name);
        GlideUtil.loadImg(this, SPUtil.getString(UiUtil.getContext(), "avatar_user_key"), ivHead);
        GlideUtil.loadImg(this, mSelectGiftBean.icon, ivGift);
        ToastSimple.makeText(Gravity.CENTER, 3.0, view).show();

        //置空表示送礼完成
        mSelectGiftBean = null;
    }

    private void goWechatPay(PayWxBean bean) {
        // Copies the server-signed payment fields one for one into the SDK request; the result
        // comes back outside this class and is expected to reach onCoinChange as an event.
        PayReq request = new PayReq();
        request.appId = bean.appid;
        request.partnerId = bean.partnerid;
        request.prepayId = bean.prepayid;
        request.packageValue = bean.packageX;
        request.nonceStr = bean.noncestr;
        request.timeStamp = bean.timestamp;
        request.sign = bean.sign;
        App.mWxApi.sendReq(request);
    }

    /**
     * Message code that marks Alipay results in mHandler.
     */
    private static final int SDK_PAY_FLAG = 68;
    private String mAliPayLink;

    /**
     * The Alipay call waits for the payment to finish, so it runs on a new thread rather than the
     * UI thread.
     */
    private void goAliPay() {
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Runs on the background thread: pays with the stored order string, then hands the result map
     * to mHandler as a SDK_PAY_FLAG message.
     */
    Runnable payRunnable = () -> {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(FriendsUserInfoActivity.this);
        // 调用支付接口，获取支付结果
        Map<String, String> result = alipay.payV2(mAliPayLink, true);

        LogUtils.e("ALIPAY_LINK: " + mAliPayLink);

        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        this.mHandler.sendMessage(msg);
    };

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // Wraps the raw result map to read its status code; only "9000" leads to a
                    // balance reload.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    LogUtils.e("ALIPAY_STATUS: " + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        getShortToastByString("支付成功");
                        onCoinChange(null);
                    } else {
                        getShortToastByString("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinChange(CoinChangeEvent event) {
        if (mCoinPayDialog != null && mCoinPayDialog.isShown()) {
            mCoinPayDialog.cancle();
        }
        presenter.getMemberCoin(this);
    }
}
