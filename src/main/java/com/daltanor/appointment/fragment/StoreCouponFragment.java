/*
 * Lists one store's coupons and lets a logged-in user act on each one, loaded through
 * StoreHomePresenter for the store id in the fragment arguments. onViewCreated sets up the list
 * and sends the first request. The presenter answers through the StoreHomeView callbacks, and only
 * showCouponList and showCreateCouponResult act on them. A tap checks the coupon's isGet and
 * storeIsVisit flags and then either opens an order detail, places an order through the presenter,
 * or opens the coupon detail. A CouponSuccessEvent or a create-coupon result reloads the list.
 */
package com.daltanor.appointment.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daltanor.appointment.R;
import com.daltanor.appointment.activity.CouponDetailActivity;
import com.daltanor.appointment.activity.LoginActivity;
import com.daltanor.appointment.activity.OrderDetailActivity;
import com.daltanor.appointment.adapter.CouponListAdapter;
import com.daltanor.appointment.base.MvpFragment;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.dialog.LoginDialog;
import com.daltanor.appointment.event.CouponSuccessEvent;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.CouponListBean;
import com.daltanor.appointment.model.StoreAggregatedDataBean;
import com.daltanor.appointment.model.StoreConfigBean;
import com.daltanor.appointment.model.StoreProductListBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.presenter.StoreHomePresenter;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.view.StoreHomeView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreCouponFragment extends MvpFragment<StoreHomeView, StoreHomePresenter> implements
        StoreHomeView {

    @BindView(R.id.rv_technician)
    RecyclerView mRvCoupon;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;
    Unbinder unbinder;

    private CouponListAdapter mAdapter;

    private Activity mContext;

    /**
     * Set from the "store_id" argument in onViewCreated and used for every reload. It stays 0 when
     * no arguments were given.
     */
    private int mStoreId;

    /**
     * The id is boxed as an Integer, and getInt reads it back as an int.
     */
    public static StoreCouponFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("store_id", id);
        StoreCouponFragment fragment = new StoreCouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public StoreHomePresenter createPresenter() {
        return new StoreHomePresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        mContext = getActivity();
        View view = View.inflate(mContext, R.layout.fragment_store_technician, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Balanced by the unregister in onDestroyView, because EventBus throws if this subscriber
        // is registered twice.
        EventBus.getDefault().register(this);
        mLoadLayout.setEmptyImage(R.mipmap.ic_store_coupon_none);
        // Without arguments, nothing is set up and no request is sent.
        if (getArguments() != null) {
            initRecycler();
            mStoreId = getArguments().getInt("store_id");
            // Status 4 covers the pending request until showCouponList sets 0 or 1.
            mLoadLayout.setStatus(4);
            presenter.getStoreCouponList(mContext, mStoreId);
        }
    }

    private void initRecycler() {
        mRvCoupon.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CouponListAdapter(R.layout.item_store_coupon_list);
        mRvCoupon.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every action below needs a login token. Without one, only the login prompt
                // appears.
                if (TextUtils.isEmpty(NetUtil.getToken())) {
                    showLoginDialog();
                    return;
                }
                CouponListBean couponListBean = mAdapter.getData().get(position);
                // The two flags give four cases. Got but not a store visit opens the order detail
                // for couponOrderId with 2 as the extra argument. Got and a store visit does
                // nothing. Not got and a store visit places an order. Not got and not a store
                // visit opens the coupon detail.
                if (couponListBean.isGet) {
                    if (!couponListBean.storeIsVisit) {
                        OrderDetailActivity.startActivity(mContext, couponListBean.couponOrderId, 2);
                    }
                } else {
                    if (couponListBean.storeIsVisit) {
                        // The map from getUrlMap gets three extra entries: orderType "5", plus the
                        // coupon's id and price, each converted with String.valueOf.
                        HashMap<String, String> map = NetUtil.getUrlMap();
                        map.put("orderType", "5");
                        map.put("productId", String.valueOf(couponListBean.id));
                        map.put("productPrice", String.valueOf(couponListBean.price));
                        presenter.createOrder(mContext, map);
                    } else {
                        // This opens the same coupon detail screen that the other coupon lists
                        // open on a tap.
                        CouponDetailActivity.startActivity(mContext, couponListBean.id);
                    }
                }
            }
        });
    }

    @Override
    public void showCouponList(List<CouponListBean> result) {
        // A null or empty result shows status 1 and keeps the adapter's previous rows. Otherwise
        // status 0 is shown and the new list replaces them.
        if (result != null && result.size() > 0) {
            mLoadLayout.setStatus(0);
            mAdapter.setNewData(result);
        } else {
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void showStoreResult(StoreConfigBean result) {

    }

    @Override
    public void showTechnicianResult(List<TechnicianBean> result) {

    }

    @Override
    public void showStoreAggregatedData(StoreAggregatedDataBean result) {

    }

    @Override
    public void showStoreProductList(List<StoreProductListBean> productListBean) {

    }

    @Override
    public void showCreateCouponResult(ResultBean<Boolean> result) {
        // Any create-coupon result triggers a reload, so the list reflects the server state rather
        // than being patched locally.
        presenter.getStoreCouponList(mContext, mStoreId);
    }

    private void showLoginDialog() {
        // Confirming opens LoginActivity. Cancelling leaves the user on the list.
        new LoginDialog(mContext, null)
                .builder()
                .setDialogClickListener(new LoginDialog.DialogClickListener() {
                    @Override
                    public void commit() {
                        LoginActivity.startActivity(mContext);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views are nulled here, and a second unbind would throw.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs the reload on the main thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponSuccesss(CouponSuccessEvent messageEvent) {
        presenter.getStoreCouponList(mContext, mStoreId);
    }
}
