/*
 * Shows one store's detail screen: a header with name, business hours, cover photo, favorite state
 * and counters, above three tabbed fragments in a ViewPager. The store id comes from the
 * "store_id" extra that startActivity puts on the intent, and init reads it. onCreate builds the
 * tabs after super.onCreate returns, so each fragment gets whatever mStoreId holds at that moment.
 * Each onResume asks the presenter for the store detail again, and the presenter hands the result
 * back through showStoreResult, which caches it in mStoreDetail. The share and favorite taps read
 * that cached detail, and the favorite tap calls the presenter to add or remove the store.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.StoreTabAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.dialog.CallPhoneDialog;
import com.daltanor.appointment.dialog.ShareDialog;
import com.daltanor.appointment.fragment.StoreAboutArriveFragment;
import com.daltanor.appointment.fragment.StoreCouponArriveFragment;
import com.daltanor.appointment.fragment.StoreHomeArriveFragment;
import com.daltanor.appointment.model.ShareInfoBean;
import com.daltanor.appointment.model.StoreConfigBean;
import com.daltanor.appointment.presenter.StoreDetailPresenter;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.ServiceHelper;
import com.daltanor.appointment.view.StoreDetailView;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.util.ArrayList;
import java.util.Arrays;

public class StoreDetailArriveActivity extends MvpBaseActivity<StoreDetailView, StoreDetailPresenter> implements StoreDetailView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.rl_more)
    RelativeLayout mRlMore;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.ll_cut)
    LinearLayout mLlCut;
    @BindView(R.id.tv_store_business)
    TextView mTvStoreBusiness;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.iv_is_favorite)
    ImageView mIvIsFavorite;
    @BindView(R.id.iv_service)
    ImageView mIvService;
    @BindView(R.id.tv_collection_status)
    TextView mTvCollectionStatus;
    @BindView(R.id.tv_visitQuantityNum)
    TextView mTvVisitQuantityNum;
    @BindView(R.id.tv_visitQuantity)
    TextView mTvVisitQuantity;
    @BindView(R.id.tv_displayQuantity)
    TextView mTvDisplayQuantity;
    @BindView(R.id.tv_favoriteQuantity)
    TextView mTvFavoriteQuantity;

    /**
     * Tab titles, listed in the same order as the fragments added in initView and passed together
     * with them to the adapter.
     */
    private final String[] mTitles = {"首页", "优惠券", "关于我们"};

    /**
     * Falls back to 0 when the intent has no "store_id" extra; it is sent as a string in every
     * detail request.
     */
    private int mStoreId;
    /**
     * Null until the first showStoreResult; until then the share and favorite taps do nothing.
     */
    private StoreConfigBean mStoreDetail;


    /**
     * Starts this screen for one store, passing the id under the same "store_id" key that init and
     * onNewIntent read.
     */
    public static void startActivity(Context context, int storeId) {
        Intent intent = new Intent(context, StoreDetailArriveActivity.class);
        intent.putExtra("store_id", storeId);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public StoreDetailPresenter createPresenter() {
        return new StoreDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_detail_arrive;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mStoreId = getIntent().getIntExtra("store_id", 0);
        // Turns the top-right text into the share action, which the tv_more case of onViewClicked
        // handles.
        mTvMore.setText("分享");
        mTvMore.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the id used by the next detail request changes here; the tab fragments keep the id
        // they were built with.
        mStoreId = intent.getIntExtra("store_id", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the favorite state and counters are reloaded
        // after visiting other screens.
        initData();
    }

    private void initData() {
        presenter.getStoreDetail(this, String.valueOf(mStoreId));
    }


    private void initView() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(StoreHomeArriveFragment.newInstance(mStoreId));
        list.add(StoreCouponArriveFragment.newInstance(mStoreId));
        list.add(StoreAboutArriveFragment.newInstance(mStoreId));
        StoreTabAdapter mAdapter = new StoreTabAdapter(getSupportFragmentManager(), list, Arrays.asList(mTitles));
        mViewpager.setAdapter(mAdapter);
        mTablayout.setupWithViewPager(mViewpager);
        // With three pages, a limit of 3 keeps every page alive once created, so switching tabs
        // does not rebuild the fragments.
        mViewpager.setOffscreenPageLimit(3);
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selected tab shows an inflated text view with the selected look in place of
                // the default tab text.
                TextView v = (TextView) LayoutInflater.from(StoreDetailArriveActivity.this).inflate(R.layout.tab_select_text, null);
                v.setText(tab.getText());
                tab.setCustomView(v);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removing the custom view sends the tab back to its default text, which is set to
                // white whether selected or not.
                mTablayout.setTabTextColors(Color.WHITE, Color.WHITE);
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The first tab starts selected, so give it the selected look right away
        TabLayout.Tab tabAt = mTablayout.getTabAt(0);
        // getTabAt returns null when there is no tab at that index; the listener is not called for
        // the tab that starts selected.
        if (tabAt != null) {
            TextView v = (TextView) LayoutInflater.from(this).inflate(R.layout.tab_select_text, null);
            v.setText(tabAt.getText());
            tabAt.setCustomView(v);
        }
    }

    /**
     * ll_member_list has no field in this class; it is bound only for this click.
     */
    @OnClick({R.id.rl_back, R.id.tv_more, R.id.ll_cut, R.id.iv_service, R.id.ll_member_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_more:
                // Sharing needs a loaded detail that carries share info; before that the tap is
                // ignored.
                if (mStoreDetail != null && mStoreDetail.shareInfo != null) {
                    showShareDialog(mStoreDetail.shareInfo);
                }
                break;
            case R.id.ll_cut:
                // Without a login token the tap only opens the login dialog; no request is made.
                if (TextUtils.isEmpty(NetUtil.getToken())) {
                    ServiceHelper.loginDialog(this);
                    return;
                }
                if (mStoreDetail != null) {
                    // The flag is flipped and the icon and label are updated at once, without
                    // waiting for the presenter's request. The next onResume reload then replaces
                    // the whole cached detail.
                    mStoreDetail.isFavorite = !mStoreDetail.isFavorite;
                    if (mStoreDetail.isFavorite) {
                        presenter.addStoreFavorite(this, mStoreId);
                    } else {
                        presenter.removeStoreFavorite(this, mStoreId);
                    }
                    mIvIsFavorite.setImageResource(mStoreDetail.isFavorite ? R.mipmap.ic_store_collection_true : R.mipmap.ic_store_collection_false);
                    mTvCollectionStatus.setText(mStoreDetail.isFavorite ? "已收藏" : "收藏");
                }
                break;
            case R.id.ll_member_list:
                StoreMemberListActivity.startActivity(this, mStoreId);
                break;
            case R.id.iv_service:
                if (TextUtils.isEmpty(NetUtil.getToken())) {
                    ServiceHelper.loginDialog(this);
                    return;
                }
                // The platform's service number, as the config stored it. With none stored, the
                // tap does nothing.
                String serviceNumber = SPUtil.getString(this, "chat_service_number_key");
                if (!TextUtils.isEmpty(serviceNumber)) {
                    new CallPhoneDialog(this, serviceNumber).builder().show();
                }
                break;
        }
    }

    @Override
    public void showStoreResult(StoreConfigBean info) {
        mStoreDetail = info;
        if (mStoreDetail != null) {
            mTvTitle.setText(mStoreDetail.name);
            mTvStoreBusiness.setText("营业时间:" + mStoreDetail.businessHours);
            // Uses the first album image when the album has any; otherwise it uses the single
            // photo field.
            if (mStoreDetail.album != null && mStoreDetail.album.size() > 0) {
                GlideUtil.loadImgTransNoGray(this, mStoreDetail.album.get(0), mIvPhoto, 3, 1);
            } else {
                GlideUtil.loadImgTransNoGray(this, mStoreDetail.photo, mIvPhoto, 3, 1);
            }
            mIvIsFavorite.setImageResource(mStoreDetail.isFavorite ? R.mipmap.ic_store_collection_true : R.mipmap.ic_store_collection_false);
            mTvCollectionStatus.setText(mStoreDetail.isFavorite ? "已收藏" : "收藏");
            mTvVisitQuantity.setText(mStoreDetail.visitQuantity);
            mTvVisitQuantityNum.setText(mStoreDetail.displayQuantity);
            mTvDisplayQuantity.setText(mStoreDetail.consultQuantity);
            mTvFavoriteQuantity.setText(mStoreDetail.favoriteQuantity);
            // A customService value of 0 hides the service button; any other value shows it.
            mIvService.setVisibility(mStoreDetail.customService == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The dialog's one callback, shareFriend, starts the WeChat share with the share info captured
     * here.
     */
    private void showShareDialog(final ShareInfoBean shareInfo) {
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.setDialogClickListener(new ShareDialog.DialogClickListener() {
            @Override
            public void shareFriend() {
                share2Friend(shareInfo);
            }
        });
        shareDialog.builder();
    }

    private void share2Friend(ShareInfoBean infoBean) {
        // Builds a WeChat mini-program card; the share info supplies the thumbnail, title,
        // description, page path and user name.
        UMMin umMin = new UMMin("http://www.shop.example");
        umMin.setThumb(new UMImage(this, infoBean.thumb));
        umMin.setTitle(infoBean.title);
        umMin.setDescription(infoBean.description);
        umMin.setPath(infoBean.path);
        umMin.setUserName(infoBean.originalId);
        new ShareAction(this)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .share();
    }


    /**
     * Returns the cached detail, which is null until the first result has arrived.
     */
    public StoreConfigBean getStoreDetail() {
        return mStoreDetail;
    }
}
