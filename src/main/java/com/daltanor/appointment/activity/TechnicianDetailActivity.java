/*
 * Shows one technician's profile page. It takes a technician id from the launching intent or a
 * deep-link URI, asks the presenter for the profile and the product list, and fills the header
 * views and a three-section RecyclerView when the showResult and showProductnResult callbacks
 * arrive. Two TabLayouts carry the same three tabs: one sits in the content, and a pinned copy
 * appears once the content scrolls far enough. Picking a tab in either strip mirrors it onto the
 * other and smooth-scrolls the NestedScrollView to that section, using cached heights of the top
 * content, header, tab strip and the first three RecyclerView children.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.TechnicianDetailItemAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.dialog.LoginDialog;
import com.daltanor.appointment.dialog.MemberVipDialog;
import com.daltanor.appointment.dialog.ShareTechnicianDialog;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.ProductDetailBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.presenter.TechnicianDetailPresenter;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.view.TechnicianDetailView;
import com.daltanor.appointment.wight.RoundView;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 技师主页
 */
public class TechnicianDetailActivity extends MvpBaseActivity<TechnicianDetailView, TechnicianDetailPresenter> implements TechnicianDetailView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;

    @BindView(R.id.tv_commentScore)
    TextView mTvCommentScore;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.ll_top_content)
    LinearLayout mLlTopContent;


    @BindView(R.id.ll_technician_auth)
    LinearLayout mLlTechnicianAuth;

    @BindView(R.id.iv_gender)
    ImageView mIvGender;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.iv_avatar)
    RoundView mIvAvatar;
    @BindView(R.id.ll_auth)
    LinearLayout mLlAuth;
    @BindView(R.id.ll_gostore)
    LinearLayout mLlGostore;
    @BindView(R.id.rv_product_detail)
    RecyclerView mRvProductDetail;
    /**
     * Built with the tab labels and the technician id; it receives the detail bean, order notice
     * and product list later, as each request returns.
     */
    private TechnicianDetailItemAdapter mProductAdapter;

    private ArrayList<String> mTabList;

    /**
     * Stays null until showResult gets a non-null bean; the click handlers and the share action
     * check it before using storeId or shareInfo.
     */
    private TechnicianBean mDetailBean;

    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.tv_collection_num)
    TextView mTvCollectionNum;

    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.tablayout_top)
    TabLayout mTablayoutTop;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;

    @BindView(R.id.iv_tool_bg)
    ImageView mIvToolBg;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;

    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.rl_more)
    RelativeLayout mRlMore;


    /**
     * Read from rl_head's layout params rather than measured, so it is a pixel height only if the
     * layout gives that view a fixed size.
     */
    private int mHeadHeight;

    /**
     * Measured heights of RecyclerView children 0, 1 and 2 (profile, services, notice); each stays
     * 0 until a layout pass finds that child attached.
     */
    private int mInfoHeight;
    private int mProductHeight;
    private int mNoticeHeight;

    /**
     * Re-read from mLlTopContent before each use, because the top content can change size once the
     * profile data is bound.
     */
    private int mTopContentHeight;

    private int mTablayoutHeight;

    @BindView(R.id.ll_avatar_auth)
    LinearLayout mLlAvatarAuth;

    @BindView(R.id.ll_realname_auth)
    LinearLayout mLlRealnameAuth;
    @BindView(R.id.ll_comment)
    LinearLayout mLlComment;


    /**
     * 0 when the intent carries no "technician_id" extra and no URI.
     */
    private int mTechnicianId;


    /**
     * Uses the "technician_id" key that init and onNewIntent read back.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, TechnicianDetailActivity.class);
        intent.putExtra("technician_id", id);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public TechnicianDetailPresenter createPresenter() {
        return new TechnicianDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_technician_detail;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        mTvTitle.setText("TA的主页");
        // The id must be resolved before initRecycler, which hands it to the adapter's
        // constructor.
        mTechnicianId = getIntent().getIntExtra("technician_id", 0);
        Uri data = getIntent().getData();
        // A deep-link URI takes precedence: its "technician_id" query parameter replaces the
        // extra.
        if (data != null) {
            mTechnicianId = DensityUtil.parseInt(data.getQueryParameter("technician_id"));
        }
        initRecycler();
        mRlMore.setVisibility(View.VISIBLE);
        mIvMore.setImageResource(R.mipmap.ic_more);

    }

    /**
     * Reads only the extra, not URI data, and re-requests both the profile and the product list
     * for the new id.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mTechnicianId = intent.getIntExtra("technician_id", 0);
        initData();
    }


    private void initRecycler() {
        // The three labels serve both as tab titles and as the adapter's row list, so tab position
        // 0, 1 or 2 matches RecyclerView row 0, 1 or 2.
        mTabList = new ArrayList<>();
        mTabList.add("个人资料");
        mTabList.add("服务项目");
        mTabList.add("下单须知");
        mRvProductDetail.setLayoutManager(new LinearLayoutManager(this));
        mProductAdapter = new TechnicianDetailItemAdapter(mTabList, this, mTechnicianId);
        mRvProductDetail.setAdapter(mProductAdapter);
        // Disabling nested scrolling leaves all dragging to the outer NestedScrollView, whose
        // offset drives both the tab sync and the header fade.
        mRvProductDetail.setNestedScrollingEnabled(false);


        // Each listener moves the other strip's indicator with setScrollPosition, which does not
        // select a tab, so the two listeners do not call each other in a loop. Reselecting a tab
        // scrolls back to its section too.
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mTablayoutTop.setScrollPosition(tab.getPosition(), 0, true);
                scrollProduct(tab);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                mTablayoutTop.setScrollPosition(tab.getPosition(), 0, true);
                scrollProduct(tab);
            }
        });
        mTablayoutTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mTablayout.setScrollPosition(tab.getPosition(), 0, true);
                scrollProduct(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                mTablayout.setScrollPosition(tab.getPosition(), 0, true);
                scrollProduct(tab);
            }
        });

        // Tabs are added to both strips in the same order, so the two share positions.
        for (String text : mTabList) {
            mTablayout.addTab(mTablayout.newTab().setText(text));
            mTablayoutTop.addTab(mTablayoutTop.newTab().setText(text));
        }

        // Tab 0 is selected explicitly on both strips; requireNonNull throws if a strip has no tab
        // 0.
        Objects.requireNonNull(mTablayout.getTabAt(0)).select();
        Objects.requireNonNull(mTablayoutTop.getTabAt(0)).select();

        // Runs after every layout pass and is never removed, so the section heights follow content
        // that grows when data arrives. Child indices are attached views, which match rows 0–2
        // only while all three are attached from the top.
        mScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mRvProductDetail.getChildAt(0) != null) {
                    mInfoHeight = mRvProductDetail.getChildAt(0).getMeasuredHeight();
                }
                if (mRvProductDetail.getChildAt(1) != null) {
                    mProductHeight = mRvProductDetail.getChildAt(1).getMeasuredHeight();
                }
                if (mRvProductDetail.getChildAt(2) != null) {
                    mNoticeHeight = mRvProductDetail.getChildAt(2).getMeasuredHeight();
                }
            }
        });
        mLlTopContent.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTablayout.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The tab strip height is taken once, here, before the first layout pass.
        mTablayoutHeight = mTablayout.getMeasuredHeight();
        mHeadHeight = mRlHead.getLayoutParams().height;

        // The toolbar background starts fully transparent and fades in as the page scrolls.
        mIvToolBg.setAlpha(0f);
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Alpha rises linearly over 300 - mHeadHeight px. For example, with a head of 100
                // the range is 200: scrollY 50 gives 0.25, and 200 or more gives 1. If the range
                // is 0 or less, alpha stays 0. Negative scrollY is clamped to 0.
                int height = 300 - mHeadHeight;
                int y = scrollY;
                if (scrollY < 0) {
                    y = 0;
                }
                float alpha = 0;
                if (height > 0) {
                    if (y < height) {
                        alpha = (float) y / height;
                    } else {
                        alpha = 1;
                    }
                }
                mIvToolBg.setAlpha(alpha);


                mTopContentHeight = mLlTopContent.getMeasuredHeight();
                // The pinned strip appears once the in-content strip would pass under the header.
                // With top content 800, head 100 and tabs 50, that happens from scrollY 670.
                if (scrollY >= mTopContentHeight - mHeadHeight - mTablayoutHeight + 20) {
                    mTablayoutTop.setVisibility(View.VISIBLE);
                } else {
                    mTablayoutTop.setVisibility(View.GONE);
                }
                // The highlight sync waits until the services row has a height. The -20 +20 pairs
                // cancel out, so each threshold is the start of a section. With top 800, head 100,
                // tabs 50, info 400 and product 600: scrollY 1650 or more selects tab 2, 1050 or
                // more selects tab 1, otherwise tab 0. Below head+tabs (150) it is always tab 0.
                if (mProductHeight > 0) {
                    if (scrollY >= mHeadHeight + mTablayoutHeight) {
                        if (scrollY >= (mTopContentHeight - mHeadHeight - mTablayoutHeight + mInfoHeight + mProductHeight - 20 + 20)) {
                            mTablayout.setScrollPosition(2, 0, true);
                            mTablayoutTop.setScrollPosition(2, 0, true);
                        } else if (scrollY >= (mTopContentHeight - mHeadHeight - mTablayoutHeight + mInfoHeight - 20 + 20)) {
                            mTablayout.setScrollPosition(1, 0, true);
                            mTablayoutTop.setScrollPosition(1, 0, true);
                        } else {
                            mTablayout.setScrollPosition(0, 0, true);
                            mTablayoutTop.setScrollPosition(0, 0, true);
                        }
                    } else {
                        mTablayout.setScrollPosition(0, 0, true);
                        mTablayoutTop.setScrollPosition(0, 0, true);
                    }
                }
            }
        });
    }

    /**
     * Targets are each section's start plus 20: with the numbers above, tab 0 goes to 670, tab 1
     * to 1070 and tab 2 to 1670. Each lands just past the matching threshold in the scroll
     * listener, so the indicator agrees once scrolling settles. Positions outside 0–2 do not
     * scroll.
     */
    private void scrollProduct(TabLayout.Tab tab) {
        int position = tab.getPosition();
        int y;
        switch (position) {
            case 1:
                mTopContentHeight = mLlTopContent.getMeasuredHeight();
                y = (mTopContentHeight - mHeadHeight - mTablayoutHeight + mInfoHeight + 20);
                mScrollView.smoothScrollTo(0, y);
                break;
            case 2:
                mTopContentHeight = mLlTopContent.getMeasuredHeight();
                y = (mTopContentHeight - mHeadHeight - mTablayoutHeight + mInfoHeight + mProductHeight + 20);
                mScrollView.smoothScrollTo(0, y);
                break;
            case 0:
                mTopContentHeight = mLlTopContent.getMeasuredHeight();
                y = (mTopContentHeight - mHeadHeight - mTablayoutHeight + 20);
                mScrollView.smoothScrollTo(0, y);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state set up in init for this activity.
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading layout is put in state 4 before the requests go out; showResult later
        // switches it to 0 on success or 1 on a null result.
        mLoadLayout.setStatus(4);
        initData();
    }

    /**
     * The two requests are independent, and their results can arrive in either order, since the
     * adapter takes each part through its own setter.
     */
    private void initData() {
        presenter.getTechnicianDetail(this, mTechnicianId);
        presenter.getStoreTechnicianProductList(this, mTechnicianId);
    }


    /**
     * Every target except back and share needs the loaded profile, so clicks before showResult
     * succeeds are ignored.
     */
    @OnClick({R.id.rl_back, R.id.iv_avatar, R.id.ll_gostore, R.id.rl_more, R.id.ll_auth, R.id.ll_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_more:
                showShareDialog();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_avatar:
                if (mDetailBean != null) {
                    StoreTechnicianListActivity.startActivity(TechnicianDetailActivity.this, mDetailBean.storeId, mTechnicianId);
                }

                break;
            case R.id.ll_comment:
                if (mDetailBean != null) {
                    CommentListActivity.startActivity(TechnicianDetailActivity.this, mDetailBean.storeId, mTechnicianId);
                }
                break;
            case R.id.ll_auth:
                // Opens the certificate screen only when at least one certificate string is
                // non-empty, the same test that showResult applies to this row.
                if (mDetailBean != null && (!TextUtils.isEmpty(mDetailBean.healthCertificate) || !TextUtils.isEmpty(mDetailBean.qualificationCertificate))) {
                    TechnicianAuthCodeActivity.startActivity(TechnicianDetailActivity.this, mDetailBean);
                }
                break;
            case R.id.ll_gostore:
                if (mDetailBean != null) {
                    StoreDetailActivity.startActivity(TechnicianDetailActivity.this, mDetailBean.storeId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * shareFriend needs the profile and its shareInfo, while shareCode needs only the id.
     */
    private void showShareDialog() {
        ShareTechnicianDialog dialog = new ShareTechnicianDialog(this).builder();

        dialog.setDialogClickListener(new ShareTechnicianDialog.DialogClickListener() {
            @Override
            public void shareFriend() {
                if (mDetailBean != null && mDetailBean.shareInfo != null) {
                    // The progress indicator is hidden again in onPause, which runs when the share
                    // screen takes over.
                    showProgress();
                    UMWeb web = new UMWeb(mDetailBean.shareInfo.h5Path);
                    web.setTitle(mDetailBean.shareInfo.title);//标题
                    web.setThumb(new UMImage(TechnicianDetailActivity.this, mDetailBean.shareInfo.thumb));  //缩略图
                    web.setDescription(mDetailBean.shareInfo.description);//描述
                    ShareAction action = new ShareAction(TechnicianDetailActivity.this).withMedia(web);
                    action.setPlatform(SHARE_MEDIA.WEIXIN).share();
                }
            }

            @Override
            public void shareCode() {
                ShareCodeActivity.startActivity(TechnicianDetailActivity.this, mTechnicianId);
            }
        });
        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears any progress left from shareFriend when the page loses focus.
        hideProgess();
    }

    @Override
    public void showResult(TechnicianBean detailBean) {
        // A null bean leaves the previous data in place and sets the loading layout to status 1.
        if (detailBean != null) {
            mDetailBean = detailBean;
            mProductAdapter.setDetailBeans(mDetailBean);
            mLoadLayout.setStatus(0);
            GlideUtil.loadImg(TechnicianDetailActivity.this, detailBean.avatar, mIvAvatar);
            GlideUtil.loadImgTransNoGray(TechnicianDetailActivity.this, detailBean.avatar, mIvBg, 50, 1);


            mTvNickname.setText(detailBean.nickname);
            mTvDistance.setText(detailBean.distanceFormat);
            mTvCollectionNum.setText(detailBean.fansNumberFormat + "人");
            // Gender 1 shows the male icon; any other value shows the female icon.
            mIvGender.setImageResource(detailBean.gender == 1 ? R.mipmap.ic_home_man : R.mipmap.ic_home_woman);
            mTvCommentScore.setText(detailBean.commentScore + "分");
            mTvNumber.setText(detailBean.orderQuantity + "单");
            mLlRealnameAuth.setVisibility(detailBean.isRealnameAuth ? View.VISIBLE : View.GONE);
            mLlAvatarAuth.setVisibility(detailBean.isAvatarAuth ? View.VISIBLE : View.GONE);
            // With no certificate, ll_auth still shows on channel "3". On other channels it is
            // hidden, and the technician auth row shows only if real-name or avatar auth is set.
            // When a certificate exists, ll_auth shows and mLlTechnicianAuth keeps its current
            // visibility.
            boolean b = !TextUtils.isEmpty(detailBean.healthCertificate) || !TextUtils.isEmpty(detailBean.qualificationCertificate);
            if (!b) {
                if (TextUtils.equals(NetUtil.getChannelId(UiUtil.getContext()), "3")) {
                    mLlAuth.setVisibility(View.VISIBLE);
                } else {
                    mLlAuth.setVisibility(View.GONE);
                    if (detailBean.isRealnameAuth || detailBean.isAvatarAuth) {
                        mLlTechnicianAuth.setVisibility(View.VISIBLE);
                    } else {
                        mLlTechnicianAuth.setVisibility(View.GONE);
                    }
                }
            } else {
                mLlAuth.setVisibility(View.VISIBLE);
            }
            // The order notice goes to the adapter together with the store id.
            mProductAdapter.setStoreOrderNotice(detailBean.storeOrderNotice, detailBean.storeId);
        } else {
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void showProductnResult(List<ProductDetailBean> list) {
        // A null or empty list only shows a toast, and the adapter keeps whatever products it
        // already had.
        if (list != null && list.size() > 0) {
            mProductAdapter.setProductDetailBeans(list);
        } else {
            getShortToastByString("暂无项目");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so a share started in shareFriend can finish its
        // callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * On confirm, an empty login token leads to the login dialog; otherwise the VIP page opens
     * with argument 1. Cancel does nothing.
     */
    private void showMemberVipDialog() {
        MemberVipDialog dialog = new MemberVipDialog(this).builder();
        dialog.setDialogClickListener(new MemberVipDialog.DialogClickListener() {
            @Override
            public void onConfirm() {
                if (TextUtils.isEmpty(NetUtil.getToken())) {
                    showLoginDialog();
                } else {
                    VipDredgeActivity.startActivity(TechnicianDetailActivity.this, 1);
                }

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Commit opens the login screen and cancel does nothing; the dialog is built with a null
     * second argument.
     */
    private void showLoginDialog() {
        LoginDialog dialog = new LoginDialog(this, null).builder();
        dialog.setDialogClickListener(new LoginDialog.DialogClickListener() {
            @Override
            public void commit() {
                LoginActivity.startActivity(TechnicianDetailActivity.this);
            }

            @Override
            public void cancel() {

            }
        });
    }

}
