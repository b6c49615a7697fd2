/*
 * Builds the home tab of a store detail screen from one aggregated request: a horizontal product
 * row, a two-column technician grid and a coupon list. Each section is hidden when its part of the
 * response is empty. The data is requested in onViewCreated, on every onResume, and whenever a
 * CouponSuccessEvent arrives, each time with the same store id from the arguments.
 * showStoreAggregatedData makes new product and coupon adapters on each response that has items
 * and picks their layouts by item count. The technician adapter is made once in initRecycler and
 * only refilled. Coupon taps need a login token and record the tapped coupon for
 * showCreateCouponResult.
 */
package com.daltanor.appointment.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daltanor.appointment.R;
import com.daltanor.appointment.activity.CouponDetailActivity;
import com.daltanor.appointment.activity.LoginActivity;
import com.daltanor.appointment.activity.StoreDetailArriveActivity;
import com.daltanor.appointment.activity.TechnicianDetailArriveActivity;
import com.daltanor.appointment.adapter.StoreCouponArriveAdapter;
import com.daltanor.appointment.adapter.StoreProductArriveAdapter;
import com.daltanor.appointment.adapter.TechnicianStoreArriveAdapter;
import com.daltanor.appointment.base.MvpFragment;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.dialog.LoginDialog;
import com.daltanor.appointment.event.CouponSuccessEvent;
import com.daltanor.appointment.model.CouponListBean;
import com.daltanor.appointment.model.StoreAggregatedDataBean;
import com.daltanor.appointment.model.StoreConfigBean;
import com.daltanor.appointment.model.StoreProductListBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.presenter.StoreHomePresenter;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.view.StoreHomeView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreHomeArriveFragment extends MvpFragment<StoreHomeView, StoreHomePresenter> implements StoreHomeView {

    @BindView(R.id.ll_product)
    LinearLayout mLlProduct;
    @BindView(R.id.rv_product)
    RecyclerView mRvProduct;
    @BindView(R.id.ll_technician)
    LinearLayout mLlTechnician;
    @BindView(R.id.rv_technician)
    RecyclerView mRvTechnician;
    @BindView(R.id.rv_coupon)
    RecyclerView mRvCoupon;
    Unbinder unbinder;

    private StoreProductArriveAdapter mAdapter;
    private TechnicianStoreArriveAdapter mTechnicianAdapter;
    private StoreCouponArriveAdapter mCouponAdapter;

    /**
     * Cast from getActivity in onCreateView. The fragment must be hosted by
     * StoreDetailArriveActivity, or the cast throws ClassCastException.
     */
    private StoreDetailArriveActivity mContext;
    /**
     * The most recently tapped coupon, null until the first tap. showCreateCouponResult writes the
     * returned order id into it and marks it as got.
     */
    private CouponListBean mCouponListBean;

    /**
     * Read from the arguments in onViewCreated. It stays 0 if there were none, and onResume still
     * requests with that value.
     */
    private int mStoreId;

    public static StoreHomeArriveFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("store_id", id);
        StoreHomeArriveFragment fragment = new StoreHomeArriveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private LoginDialog mLoginDialog;

    @NonNull
    @Override
    public StoreHomePresenter createPresenter() {
        return new StoreHomePresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        mContext = (StoreDetailArriveActivity) getActivity();
        View view = View.inflate(mContext, R.layout.fragment_store_home_arrive, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Balanced by the unregister in onDestroyView, because EventBus throws on a second
        // registration of the same subscriber.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            initRecycler();
            mStoreId = getArguments().getInt("store_id");
            // The adapters and layout managers from initRecycler must exist before this request,
            // because its response fills them.
            presenter.getStoreAggregatedData(mContext, mStoreId, true);
        }
    }

    private void initRecycler() {
        // Products scroll sideways in one row, and technicians fill a two-column grid. The coupon
        // list gets no layout manager here; showStoreAggregatedData picks one once the coupon
        // count is known.
        mRvProduct.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRvTechnician.setLayoutManager(new GridLayoutManager(mContext, 2));

        mTechnicianAdapter = new TechnicianStoreArriveAdapter(R.layout.item_store_technician_arrive);
        mRvTechnician.setAdapter(mTechnicianAdapter);
        // Technician taps open the technician detail without any login check, unlike coupon taps.
        mTechnicianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TechnicianBean technicianBean = mTechnicianAdapter.getData().get(position);
                TechnicianDetailArriveActivity.startActivity(mContext, technicianBean.id);
            }
        });

        // Disabling nested scrolling stops these two lists from dispatching nested scroll events
        // to a scrolling parent.
        mRvCoupon.setNestedScrollingEnabled(false);
        mRvTechnician.setNestedScrollingEnabled(false);
    }

    @Override
    public void showStoreResult(StoreConfigBean result) {

    }

    @Override
    public void showTechnicianResult(List<TechnicianBean> result) {

    }

    @Override
    public void showStoreAggregatedData(StoreAggregatedDataBean result) {
        // A null response changes nothing, so every section keeps whatever it showed before.
        if (result != null) {
            if (result.storeProductList != null && result.storeProductList.size() > 0) {
                mLlProduct.setVisibility(View.VISIBLE);
                // One product uses the arrive1 item layout with the flag set to true, and two or
                // more use arrive2 with false. A fresh adapter is set on each response, so the row
                // always matches the latest count.
                if (result.storeProductList.size() == 1) {
                    mAdapter = new StoreProductArriveAdapter(R.layout.item_store_product_arrive1, mContext, true);
                } else {
                    mAdapter = new StoreProductArriveAdapter(R.layout.item_store_product_arrive2, mContext, false);
                }
                mRvProduct.setAdapter(mAdapter);
                mAdapter.setNewData(result.storeProductList);
            } else {
                // An empty or missing product list hides the whole product section, title
                // included, rather than showing an empty row.
                mLlProduct.setVisibility(View.GONE);
            }
            if (result.storeTechnicianList != null && result.storeTechnicianList.size() > 0) {
                mLlTechnician.setVisibility(View.VISIBLE);
                // The adapter created once in initRecycler is reused here and only receives new
                // data.
                mTechnicianAdapter.setNewData(result.storeTechnicianList);
            } else {
                mLlTechnician.setVisibility(View.GONE);
            }
            if (result.storeCouponList != null && result.storeCouponList.size() > 0) {
                mRvCoupon.setVisibility(View.VISIBLE);
                // One coupon gets a single-column list with the arrive1 layout. More coupons get a
                // two-column grid with arrive2; for example, 3 coupons fill two rows and leave the
                // last cell empty. The layout manager is swapped along with the adapter because
                // the count can change between responses.
                if (result.storeCouponList.size() == 1) {
                    mRvCoupon.setLayoutManager(new LinearLayoutManager(mContext));
                    mCouponAdapter = new StoreCouponArriveAdapter(R.layout.item_store_coupon_arrive1, true);
                } else {
                    mRvCoupon.setLayoutManager(new GridLayoutManager(mContext, 2));
                    mCouponAdapter = new StoreCouponArriveAdapter(R.layout.item_store_coupon_arrive2, false);
                }
                mRvCoupon.setAdapter(mCouponAdapter);
                // The click listener is attached to each new adapter, because the adapter it
                // replaces took its own listener with it.
                mCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (TextUtils.isEmpty(NetUtil.getToken())) {
                            showLoginDialog();
                            return;
                        }
                        // The tapped coupon is kept so that a later create-coupon result can
                        // update that coupon in place.
                        mCouponListBean = mCouponAdapter.getData().get(position);
                        CouponDetailActivity.startActivity(mContext, mCouponListBean.id);
                    }
                });
                mCouponAdapter.setNewData(result.storeCouponList);
            } else {
                mRvCoupon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showStoreProductList(List<StoreProductListBean> productListBean) {

    }

    @Override
    public void showCreateCouponResult(ResultBean<Boolean> result) {
        // On success with a recorded coupon, relatedId becomes its order id and the coupon is
        // marked as got. On failure, or when no coupon was tapped, result.message is shown as a
        // short toast.
        if (mCouponListBean != null && result.result) {
            mCouponListBean.couponOrderId = result.relatedId;
            mCouponListBean.isGet = true;
            mAdapter.notifyDataSetChanged();
        } else {
            getShortToastByString(mContext, result.message);
        }
    }

    @Override
    public void showCouponList(List<CouponListBean> result) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume, so returning from a detail screen shows fresh data. On
        // the first show, this request follows the one already sent in onViewCreated.
        if (presenter != null) {
            presenter.getStoreAggregatedData(mContext, mStoreId, true);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views are nulled here, and a second unbind would throw.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the refetch starts from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponSuccesss(CouponSuccessEvent messageEvent) {
        presenter.getStoreAggregatedData(mContext, mStoreId, true);
    }

    private void showLoginDialog() {
        // Confirming the dialog opens LoginActivity. Cancelling does nothing, and the tapped
        // coupon is not opened.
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
}
