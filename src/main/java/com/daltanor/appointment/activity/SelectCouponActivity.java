/*
 * Reads the order price, the coupon applied now and the store id from the starting intent, then
 * asks the presenter for the member's coupons for that price and store. The answer comes to
 * showCouponList, which fills MemberCouponAdapter. The adapter is given the current coupon id to
 * mark. LoadingLayout is set to status 4 before the request, to 0 when coupons came back and to 1
 * when none did. A tap on a coupon finishes the screen with the tapped bean; back finishes with no
 * result.
 */
package com.daltanor.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.MemberCouponAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.CouponOrderListBean;
import com.daltanor.appointment.presenter.SelectCouponPresenter;
import com.daltanor.appointment.view.SelectCouponView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 选择优惠券
 * The member's coupons usable for the order amount at the store. The tapped one goes back as
 * "couponBean" with result code 34.
 */
public class SelectCouponActivity extends MvpBaseActivity<SelectCouponView, SelectCouponPresenter> implements SelectCouponView {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_coupon)
    RecyclerView mRvCoupon;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;

    /**
     * The adapter is created in init with the applied coupon id, and its data is set only in
     * showCouponList.
     */
    private MemberCouponAdapter mAdapter;

    /**
     * selectedCouponId is the couponOrderId of the coupon applied now (0 for none), checked in the
     * list.
     */
    public static void startActivity(Activity activity, double orderPrice, int selectedCouponId, int storeId, int requestCode) {
        // The keys here match the ones init reads back.
        Intent intent = new Intent(activity, SelectCouponActivity.class);
        intent.putExtra("order_price", orderPrice);
        intent.putExtra("coupon_id", selectedCouponId);
        intent.putExtra("store_id", storeId);
        activity.startActivityForResult(intent, requestCode);
    }

    @NonNull
    @Override
    public SelectCouponPresenter createPresenter() {
        return new SelectCouponPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_coupon;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("选择优惠券");
        // Any missing extra becomes 0, so a start without extras asks for price 0, store 0 and no
        // coupon marked.
        double orderPrice = getIntent().getDoubleExtra("order_price", 0);
        int couponId = getIntent().getIntExtra("coupon_id", 0);
        int storeId = getIntent().getIntExtra("store_id", 0);
        mLoadLayout.setStatus(4);
        mLoadLayout.setEmptyImage(R.mipmap.ic_coupon_none);
        mLoadLayout.setEmptyText("暂无可用的优惠券");
        mRvCoupon.setLayoutManager(new LinearLayoutManager(this));
        // Passing couponId lets each row compare itself with the coupon applied now.
        mAdapter = new MemberCouponAdapter(R.layout.item_select_coupon, couponId);
        mRvCoupon.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The tapped bean goes back whole. The caller must test for result code 34 rather
                // than RESULT_OK to read it from "couponBean".
                intent.putExtra("couponBean", mAdapter.getData().get(position));
                setResult(34, intent);
                finish();
            }
        });
        // The answer comes to showCouponList.
        presenter.getMemberCouponList(this, orderPrice, storeId);
    }

    @Override
    public void showCouponList(ResultBean<List<CouponOrderListBean>> bean) {
        List<CouponOrderListBean> result = bean.result;
        // A null list and an empty list are both handled as having no coupons.
        if (result != null && result.size() > 0) {
            mLoadLayout.setStatus(0);
            mAdapter.setNewData(result);
        } else {
            mLoadLayout.setStatus(1);
        }
    }

    /**
     * No result is set, so the caller gets RESULT_CANCELED and keeps the coupon it had.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
