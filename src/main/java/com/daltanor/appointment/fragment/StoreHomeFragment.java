/*
 * Shows a store's home page inside a StoreDetailActivity, with product, technician and coupon
 * lists filled from one aggregated request to StoreHomePresenter. onViewCreated builds the three
 * adapters and then sends the request with the store id taken from the arguments.
 * showStoreAggregatedData fills the lists and hides the product or technician section when its
 * list is empty. Tapping a coupon whose isGet is false may create an order, and
 * showCreateCouponResult updates that coupon and reloads the data. A CouponSuccessEvent from the
 * EventBus triggers the same reload.
 */
package com.daltanor.appointment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daltanor.appointment.R;
import com.daltanor.appointment.activity.CouponDetailActivity;
import com.daltanor.appointment.activity.OrderDetailActivity;
import com.daltanor.appointment.activity.ProductDetailActivity;
import com.daltanor.appointment.activity.StoreDetailActivity;
import com.daltanor.appointment.activity.TechnicianDetailActivity;
import com.daltanor.appointment.adapter.StoreCouponAdapter;
import com.daltanor.appointment.adapter.StoreProductAdapter;
import com.daltanor.appointment.adapter.TechnicianStoreAdapter;
import com.daltanor.appointment.base.MvpFragment;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.event.CouponSuccessEvent;
import com.daltanor.appointment.model.CouponListBean;
import com.daltanor.appointment.model.StoreAggregatedDataBean;
import com.daltanor.appointment.model.StoreConfigBean;
import com.daltanor.appointment.model.StoreProductListBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.presenter.StoreHomePresenter;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.view.StoreHomeView;
import com.daltanor.appointment.wight.ListDeviderDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 门店详情首页
 */
public class StoreHomeFragment extends MvpFragment<StoreHomeView, StoreHomePresenter> implements StoreHomeView {
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.rv_technician)
    RecyclerView mRvTechnician;
    @BindView(R.id.rv_product)
    RecyclerView mRvProduct;
    @BindView(R.id.ll_technician)
    LinearLayout mLlTechnician;
    @BindView(R.id.ll_product)
    LinearLayout mLlProduct;
    @BindView(R.id.rv_coupon)
    RecyclerView mRvCoupon;

    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    /**
     * Cast from getActivity() in onCreateView, so attaching this fragment to any other activity
     * type throws ClassCastException.
     */
    private StoreDetailActivity mContext;
    private StoreProductAdapter mAdapter;
    private TechnicianStoreAdapter mTechnicianAdapter;
    private StoreCouponAdapter mCouponAdapter;
    private int mStoreId;
    /**
     * The coupon last tapped. It is the same instance the coupon adapter holds, so when
     * showCreateCouponResult writes to it, notifyDataSetChanged shows the change.
     */
    private CouponListBean mCouponListBean;

    @NonNull
    @Override
    public StoreHomePresenter createPresenter() {
        return new StoreHomePresenter();
    }

    /**
     * The id is stored as a boxed Integer under "store_id" and read back with getInt in
     * onViewCreated, which yields 0 if the key is absent.
     */
    public static StoreHomeFragment newInstance(int storeId) {
        Bundle args = new Bundle();
        args.putSerializable("store_id", storeId);
        StoreHomeFragment fragment = new StoreHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = (StoreDetailActivity) getActivity();
        View view = View.inflate(mContext, R.layout.fragment_store_home, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so the subscription lasts as long as
        // the view.
        EventBus.getDefault().register(this);
        // Without arguments no adapter is created and nothing is requested.
        if (getArguments() != null) {
            // The adapters must exist before the request starts, because the result callback
            // writes straight into them.
            initRecycler();
            mStoreId = getArguments().getInt("store_id");
            presenter.getStoreAggregatedData(mContext, mStoreId, false);
        }
    }

    private void initRecycler() {
        mRvProduct.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new StoreProductAdapter(R.layout.item_store_product, mContext);
        mRvProduct.setAdapter(mAdapter);
        mRvProduct.addItemDecoration(new ListDeviderDecoration(mContext));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the list last passed to setNewData.
                StoreProductListBean listBean = mAdapter.getData().get(position);
                ProductDetailActivity.startActivity(mContext, listBean.id, listBean.storeId);
            }
        });

        // A grid with five columns: for example, 7 technicians fill two rows, one of 5 and one of
        // 2.
        mRvTechnician.setLayoutManager(new GridLayoutManager(mContext, 5));
        mTechnicianAdapter = new TechnicianStoreAdapter(R.layout.item_store_technician);
        mRvTechnician.setAdapter(mTechnicianAdapter);
        mTechnicianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TechnicianBean listBean = mTechnicianAdapter.getData().get(position);
                TechnicianDetailActivity.startActivity(mContext, listBean.id);
            }
        });

        mRvCoupon.setLayoutManager(new LinearLayoutManager(mContext));
        mCouponAdapter = new StoreCouponAdapter(R.layout.item_store_coupon);
        mRvCoupon.setAdapter(mCouponAdapter);
        mCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCouponListBean = mCouponAdapter.getData().get(position);
                // There are four cases. isGet true with storeIsVisit false opens the order detail
                // for couponOrderId. isGet true with storeIsVisit true does nothing. isGet false
                // with storeIsVisit true creates an order. isGet false with storeIsVisit false
                // opens the coupon detail.
                if (mCouponListBean.isGet) {
                    if (!mCouponListBean.storeIsVisit) {
                        OrderDetailActivity.startActivity(mContext, mCouponListBean.couponOrderId, 2);
                    }
                } else {
                    if (mCouponListBean.storeIsVisit) {
                        // The order request is NetUtil's base map plus orderType "5", the coupon
                        // id as productId and its price as productPrice, all as strings.
                        HashMap<String, String> params = NetUtil.getUrlMap();
                        params.put("orderType", "5");
                        params.put("productId", String.valueOf(mCouponListBean.id));
                        params.put("productPrice", String.valueOf(mCouponListBean.price));
                        presenter.createOrder(mContext, params);
                    } else {
                        CouponDetailActivity.startActivity(mContext, mCouponListBean.id);
                    }
                }
            }
        });
        // Turns off nested scrolling for the coupon list, so it takes no part in nested scrolling
        // with its parents.
        mRvCoupon.setNestedScrollingEnabled(false);
    }

    @Override
    public void showStoreResult(StoreConfigBean data) {

    }

    @Override
    public void showTechnicianResult(List<TechnicianBean> data) {

    }

    @Override
    public void showStoreProductList(List<StoreProductListBean> data) {

    }

    @Override
    public void showStoreAggregatedData(StoreAggregatedDataBean data) {
        // A null result leaves all three lists as they were.
        if (data != null) {
            // A section is shown only for a non-empty list. A product list of size 0 hides the
            // whole product block.
            if (data.storeProductList != null && data.storeProductList.size() > 0) {
                mLlProduct.setVisibility(View.VISIBLE);
                mAdapter.setNewData(data.storeProductList);
            } else {
                mLlProduct.setVisibility(View.GONE);
            }

            if (data.storeTechnicianList != null && data.storeTechnicianList.size() > 0 ) {
                mLlTechnician.setVisibility(View.VISIBLE);
                mTechnicianAdapter.setNewData(data.storeTechnicianList);
            } else {
                mLlTechnician.setVisibility(View.GONE);
            }
            // The coupon list is passed on without a size check, and its section is never hidden
            // here.
            mCouponAdapter.setNewData(data.storeCouponList);
        }
    }

    @Override
    public void showCouponList(List<CouponListBean> data) {

    }

    @Override
    public void showCreateCouponResult(ResultBean<Boolean> data) {
        // The success path needs a tapped coupon and a true result. Otherwise data.message is
        // shown as a short toast.
        if (mCouponListBean != null && data.result){
            // Updating the held instance and refreshing the adapter shows the new state at once.
            // The reload that follows then replaces it with fresh data.
            mCouponListBean.couponOrderId = data.relatedId;
            mCouponListBean.isGet = true;
            mCouponAdapter.notifyDataSetChanged();
            presenter.getStoreAggregatedData(mContext, mStoreId, false);
        }else {
            getShortToastByString(mContext, data.message);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, so it must run once for each onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_more)
    public void onViewClicked() {
        if (mContext != null) {
            mContext.scroll(1);
        }
    }

    /**
     * Delivered on the main thread. The event's contents are not read, and any such event reloads
     * the aggregated data for mStoreId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponSuccesss(CouponSuccessEvent event) {
        presenter.getStoreAggregatedData(mContext, mStoreId, false);
    }
}
