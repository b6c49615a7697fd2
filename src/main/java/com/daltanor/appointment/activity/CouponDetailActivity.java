/*
 * Shows one coupon's details, loaded by id through a CouponDetailPresenter, and lets the user
 * claim, buy or share that coupon. startActivity puts the coupon id in an intent extra. init reads
 * the id back and builds the tabs and product list, and onCreate asks the presenter to load the
 * coupon. The presenter answers through showCouponDetail, which fills the views and caches the
 * bean in mDetailBean. The claim/buy button sends a create-order request whose reply arrives at
 * showResult. mDetailBean is shared by the click handlers, the share path and showResult.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.CouponProductAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.dialog.ShareDialog;
import com.daltanor.appointment.event.CouponSuccessEvent;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.CouponDetailBean;
import com.daltanor.appointment.model.ShareInfoBean;
import com.daltanor.appointment.presenter.CouponDetailPresenter;
import com.daltanor.appointment.utils.DateUtil;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.view.CouponDetailView;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class CouponDetailActivity extends MvpBaseActivity<CouponDetailView, CouponDetailPresenter> implements CouponDetailView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.rl_more)
    RelativeLayout mRlMore;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_coupon_title)
    TextView mTvCouponTitle;
    @BindView(R.id.tv_buy_price)
    TextView mTvBuyPrice;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.cardview)
    CardView mCardview;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_use_price)
    TextView mTvUsePrice;
    @BindView(R.id.tv_remake)
    TextView mTvRemake;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.rv_product_detail)
    RecyclerView mRvProductDetail;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.ll_product)
    LinearLayout mLlProduct;
    /**
     * Coupon id taken from the intent. It is 0 when the extra is absent, and that 0 is still sent
     * to the presenter.
     */
    private int mCoupontId;
    /**
     * Last coupon loaded. It stays null until showCouponDetail gets a non-null bean, and share,
     * commit and showResult all read it.
     */
    private CouponDetailBean mDetailBean;
    private CouponProductAdapter mCouponProductAdapter;
    /**
     * Order type sent with createOrder and passed on to PayActivity. commit sets it to 5 before
     * every request.
     */
    private int orderType = 5;

    /**
     * The id travels under the "coupon_id" key, which init reads back, so the two keys must match.
     */
    public static void startActivity(Context context, int couponId) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        intent.putExtra("coupon_id", couponId);
        context.startActivity(intent);
    }


    @NonNull
    @Override
    public CouponDetailPresenter createPresenter() {
        return new CouponDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("领券");
        mCoupontId = getIntent().getIntExtra("coupon_id", 0);
        // The layout starts at status 4 before any data arrives. showCouponDetail later switches
        // it to 0 on success or 1 on a null bean.
        mLoadLayout.setStatus(4);
        initView();

    }

    private void initView() {
        // Tab order matters: onTabSelected maps position 0 to the product list and position 1 to
        // the order-notice text.
        mTablayout.addTab(mTablayout.newTab().setText("优惠详情"));
        mTablayout.addTab(mTablayout.newTab().setText("下单须知"));
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    // Only one of the two panels is visible at a time. Any other position leaves
                    // visibility unchanged.
                    case 0:
                        mLlProduct.setVisibility(View.VISIBLE);
                        mTvRemake.setVisibility(View.GONE);
                        break;
                    case 1:
                        mLlProduct.setVisibility(View.GONE);
                        mTvRemake.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The adapter starts empty. showCouponDetail fills it through setNewData once the coupon
        // loads.
        mRvProductDetail.setLayoutManager(new LinearLayoutManager(CouponDetailActivity.this));
        mCouponProductAdapter = new CouponProductAdapter(R.layout.item_coupon_product);
        mRvProductDetail.setAdapter(mCouponProductAdapter);
    }

    @Override
    public void showCouponDetail(CouponDetailBean detailBean) {
        // A null bean means nothing usable came back. The error status is shown and mDetailBean
        // keeps its previous value.
        if (detailBean != null) {
            mLoadLayout.setStatus(0);
            mDetailBean = detailBean;
            // offsetPrice and minPrice arrive as strings and go through Double.parseDouble, while
            // price is already a double. For example, minPrice "100" and offsetPrice "20" build
            // the title from 100 and 20, each formatted by doubleTrans2.
            mTvPrice.setText(DensityUtil.doubleTrans2(Double.parseDouble(detailBean.offsetPrice)));
            // Exact equality with 0.00 picks the free path. A price of 0 puts the same fixed text
            // on both views, while a price of 9.9 shows a line built from the formatted price and
            // a different button label.
            mTvBuyPrice.setText(detailBean.price == 0.00 ? "免费领取" : ("购买价格:" + DensityUtil.doubleTrans2(detailBean.price) + "元"));
            mTvDetail.setText(detailBean.price == 0.00 ? "免费领取" : "立即购买");
            mTvCouponTitle.setText("满" + DensityUtil.doubleTrans2(Double.parseDouble(detailBean.minPrice)) + "减" + DensityUtil.doubleTrans2(Double.parseDouble(detailBean.offsetPrice)) + "优惠券");
            // createTime is parsed to milliseconds and reformatted as a yyyy-MM-dd date. deadline
            // is appended as received, giving a start-to-deadline range.
            String dateMilli = DateUtil.getDateMilli(DateUtil.parseToLoong(detailBean.createTime), "yyyy-MM-dd");
            mTvTime.setText("截止时间：" + dateMilli + " - " + detailBean.deadline);
            mTvRemake.setText(detailBean.orderNotice);
            mCouponProductAdapter.setNewData(detailBean.applicativeProduct);
        } else {
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void showResult(ResultBean<Boolean> resultBean) {
        // This is the reply to createOrder, and it uses the same price == 0 test as
        // showCouponDetail to choose the next screen. A free coupon opens the order detail for
        // relatedId with mode 2 and posts a CouponSuccessEvent to EventBus subscribers. A paid
        // coupon opens PayActivity with orderType. On failure, only the server message is shown.
        if (resultBean.result) {
            if (mDetailBean.price == 0.00) {
                //领取优惠券成功,跳转到预下单成功
                OrderDetailActivity.startActivity(this, resultBean.relatedId, 2);
                EventBus.getDefault().post(new CouponSuccessEvent());
            } else {
                PayActivity.startActivity(this, resultBean.relatedId, orderType);
            }
        } else
            getShortToastByString(resultBean.message);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadLayout.setStatus(4);
        // The load request is issued on every onCreate, including a recreation of the activity.
        initData();
    }

    private void initData() {
        presenter.getStoreCouponById(this, mCoupontId);
    }


    /**
     * One handler serves three ids and dispatches by view id. Share does nothing when the loaded
     * coupon has no shareInfo.
     */
    @OnClick({R.id.rl_back, R.id.ll_share, R.id.tv_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_share:
                if (mDetailBean.shareInfo != null) {
                    showShareDialog();
                }
                break;
            case R.id.tv_detail:
                commit();
                break;
        }
    }

    private void commit() {
        // Without a saved token, the user is sent to login and no order is created, so the tap
        // must be repeated after logging in.
        if (TextUtils.isEmpty(NetUtil.getToken())) {
            LoginActivity.startActivity(CouponDetailActivity.this);
            return;
        }
        orderType = 5;
        // Starts from NetUtil's parameter map and adds the order fields. productPrice is
        // String.valueOf of the double, for example "0.0" or "9.9".
        HashMap<String, String> map = NetUtil.getUrlMap();
        map.put("orderType", String.valueOf(orderType));
        map.put("productId", String.valueOf(mDetailBean.id));
        map.put("productPrice", String.valueOf(mDetailBean.price));
        // Contact name and number come from preferences under name_key and mobile_key, passed
        // through NetUtil.isStringNull before sending.
        map.put("contactName", NetUtil.isStringNull(SPUtil.getString(CouponDetailActivity.this, "name_key")));
        map.put("contactNumber", NetUtil.isStringNull(SPUtil.getString(CouponDetailActivity.this, "mobile_key")));
        presenter.createOrder(CouponDetailActivity.this, map);
    }

    /**
     * Only the dialog's shareFriend callback is handled, and it always shares to
     * SHARE_MEDIA.WEIXIN.
     */
    private void showShareDialog() {
        ShareDialog dialog = new ShareDialog(this);
        dialog.setDialogClickListener(new ShareDialog.DialogClickListener() {
            @Override
            public void shareFriend() {
                share2Friend(SHARE_MEDIA.WEIXIN);
            }
        });
        dialog.builder();
    }

    private void share2Friend(SHARE_MEDIA shareMedia) {
        ShareInfoBean shareInfo = mDetailBean.shareInfo;
        // The web URL given to UMMin is fixed. Thumb, title, description, path and user name all
        // come from the coupon's shareInfo.
        String webUrl = "http://www.shop.example";
        UMMin umMin = new UMMin(webUrl);
        UMImage thumb = new UMImage(this, shareInfo.thumb);
        umMin.setThumb(thumb);
        umMin.setTitle(shareInfo.title);
        umMin.setDescription(shareInfo.description);
        umMin.setPath(shareInfo.path);
        umMin.setUserName(shareInfo.originalId);
        // ShareAction is tied to this activity and sends the built media to the chosen platform.
        new ShareAction(this).withMedia(umMin).setPlatform(shareMedia).share();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, this releases the ImmersionBar state set up in init.
        ImmersionBar.with(this).destroy();
    }
}
