/*
 * Reads the store id in init(), builds the six tab fragments with that id in initView(), and
 * reloads the store detail on every onResume(). The loaded StoreConfigBean is kept in
 * mStoreDetail. That field feeds the header, the favourite toggle and the share dialog, and is
 * also returned by getStoreDetail(). Favourite taps need a login token. Share and favourite taps
 * do nothing until a detail has loaded.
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
import com.daltanor.appointment.dialog.ShareDialog;
import com.daltanor.appointment.fragment.StoreAboutFragment;
import com.daltanor.appointment.fragment.StoreCommentFragment;
import com.daltanor.appointment.fragment.StoreCouponFragment;
import com.daltanor.appointment.fragment.StoreHomeFragment;
import com.daltanor.appointment.fragment.StoreProductFragment;
import com.daltanor.appointment.fragment.StoreTechnicianFragment;
import com.daltanor.appointment.model.ShareInfoBean;
import com.daltanor.appointment.model.StoreConfigBean;
import com.daltanor.appointment.presenter.StoreDetailPresenter;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ServiceHelper;
import com.daltanor.appointment.view.StoreDetailView;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Page of a home-visit store, keyed by the "store_id" extra, with six tabs (home, services,
 * technicians, coupons, about, reviews). It shows the store header, favourite state and counts,
 * and offers sharing to WeChat, as StoreDetailArriveActivity does for in-store shops.
 */
public class StoreDetailActivity extends MvpBaseActivity<StoreDetailView, StoreDetailPresenter> implements StoreDetailView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_more)
    TextView mTvMore;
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
     * The index order must match the fragment list built in initView(). Both are passed to
     * StoreTabAdapter, so a change to one needs the same change in the other.
     */
    private final String[] mTitles = {"首页", "项目", "技师", "优惠券", "关于我们", "评价"};

    private int mStoreId;
    private StoreConfigBean mStoreDetail;

    /**
     * Puts the id under "store_id", the key that init() reads back.
     */
    public static void startActivity(Context context, int storeId) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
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
        return R.layout.activity_store_detail;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        // 0 when the extra is missing. It is still sent as "0" to the presenter and passed to
        // every fragment.
        mStoreId = getIntent().getIntExtra("store_id", 0);
        mTvMore.setText("分享");
        // tv_more becomes the share button. A tap before the detail loads does nothing.
        mTvMore.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView() passes mStoreId to the fragments, so it must run after init() has read it.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Favourite state and counts refresh each time the page comes back into view.
        presenter.getStoreDetail(this, String.valueOf(mStoreId));
    }

    private void initView() {
        // List order sets tab order: 0 home, 1 services (the tab scroll(1) opens), 2 technicians,
        // 3 coupons, 4 about, 5 reviews.
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(StoreHomeFragment.newInstance(mStoreId));
        list.add(StoreProductFragment.newInstance(mStoreId));
        list.add(StoreTechnicianFragment.newInstance(mStoreId));
        list.add(StoreCouponFragment.newInstance(mStoreId));
        list.add(StoreAboutFragment.newInstance(mStoreId));
        list.add(StoreCommentFragment.newInstance(mStoreId));
        // The tab at index i gets the title mTitles[i].
        StoreTabAdapter mAdapter = new StoreTabAdapter(getSupportFragmentManager(), list, Arrays.asList(mTitles));
        mViewpager.setAdapter(mAdapter);
        mTablayout.setupWithViewPager(mViewpager);
        // Six titles do not fit side by side on a narrow screen.
        mTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Keeps every page alive, so switching tabs never recreates them.
        mViewpager.setOffscreenPageLimit(list.size());
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab shows a custom text view inflated from tab_select_text,
                // carrying the tab's own title.
                TextView v = (TextView) LayoutInflater.from(StoreDetailActivity.this).inflate(R.layout.tab_select_text, null);
                v.setText(tab.getText());
                tab.setCustomView(v);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Resets both text colours to white and drops the custom view, so the tab falls
                // back to plain white text.
                mTablayout.setTabTextColors(Color.WHITE, Color.WHITE);
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener was added after setup, when tab 0 was already selected, so onTabSelected()
        // never ran for it. Tab 0 gets its custom view here by hand.
        TabLayout.Tab tabAt = mTablayout.getTabAt(0);
        if (tabAt != null) {
            TextView v = (TextView) LayoutInflater.from(this).inflate(R.layout.tab_select_text, null);
            v.setText(tabAt.getText());
            tabAt.setCustomView(v);
        }
    }

    /**
     * Switches to the tab at index; StoreHomeFragment's "more" passes 1, the services tab.
     */
    public void scroll(int index) {
        // ViewPager clamps an index outside 0..5 to the nearest page.
        mViewpager.setCurrentItem(index);
    }

    @OnClick({R.id.rl_back, R.id.tv_more, R.id.ll_cut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_more:
                // Ignored until a detail carrying shareInfo has been loaded.
                if (mStoreDetail != null && mStoreDetail.shareInfo != null) {
                    showShareDialog(mStoreDetail.shareInfo);
                }
                break;
            case R.id.ll_cut:
                // Without a token, the login dialog opens and the favourite state is not touched.
                if (TextUtils.isEmpty(NetUtil.getToken())) {
                    ServiceHelper.loginDialog(this);
                    return;
                }
                // A tap before the first detail arrives does nothing.
                if (mStoreDetail != null) {
                    // The change is optimistic: the flag and icon flip before the server answers,
                    // and the next onResume() reload replaces them with the server's state. For
                    // example, false becomes true, addStoreFavorite is sent, and the icon and text
                    // change to ic_store_collection_true and "已收藏".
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
        }
    }

    @Override
    public void showStoreResult(StoreConfigBean info) {
        // Stored even when null. That disables share and favourite until a later reload returns a
        // detail.
        mStoreDetail = info;
        if (mStoreDetail != null) {
            mTvTitle.setText(mStoreDetail.name);
            mTvStoreBusiness.setText("营业时间:" + mStoreDetail.businessHours);
            // Uses the first album image if the album has any, and the single photo otherwise.
            if (mStoreDetail.album != null && mStoreDetail.album.size() > 0) {
                GlideUtil.loadImgTransNoGray(this, mStoreDetail.album.get(0), mIvPhoto, 3, 1);
            } else {
                GlideUtil.loadImgTransNoGray(this, mStoreDetail.photo, mIvPhoto, 3, 1);
            }
            // The same icon and text pair that the favourite toggle sets.
            mIvIsFavorite.setImageResource(mStoreDetail.isFavorite ? R.mipmap.ic_store_collection_true : R.mipmap.ic_store_collection_false);
            mTvCollectionStatus.setText(mStoreDetail.isFavorite ? "已收藏" : "收藏");
            mTvVisitQuantity.setText(mStoreDetail.visitQuantity);
            mTvVisitQuantityNum.setText(mStoreDetail.displayQuantity);
            mTvDisplayQuantity.setText(mStoreDetail.consultQuantity);
            mTvFavoriteQuantity.setText(mStoreDetail.favoriteQuantity);
        }
    }

    private void showShareDialog(final ShareInfoBean shareInfo) {
        // Only the friend callback is set; it passes the store's shareInfo on to share2Friend().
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
        // The card's thumb, title, description, path and user name are all taken from the store's
        // shareInfo.
        UMMin umMin = new UMMin("http://www.shop.example");
        umMin.setThumb(new UMImage(this, infoBean.thumb));
        umMin.setTitle(infoBean.title);
        umMin.setDescription(infoBean.description);
        umMin.setPath(infoBean.path);
        umMin.setUserName(infoBean.originalId);
        // Sent straight to the WEIXIN platform, with no platform picker.
        new ShareAction(this)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .share();
    }

    /**
     * Returns null until showStoreResult() has run at least once.
     */
    public StoreConfigBean getStoreDetail() {
        return mStoreDetail;
    }
}
