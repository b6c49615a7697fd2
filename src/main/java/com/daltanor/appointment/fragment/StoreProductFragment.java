/*
 * Shows a store's product list on its own page, with a LoadingLayout for the loading and empty
 * states. onViewCreated sets the empty image, builds the adapter, switches to the loading status
 * and asks StoreHomePresenter for the product list. showStoreProductList then either fills the
 * adapter or switches to the empty status. Tapping a product opens its detail page, and the other
 * StoreHomeView callbacks are empty.
 */
package com.daltanor.appointment.fragment;

import android.app.Activity;
import android.os.Bundle;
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
import com.daltanor.appointment.activity.ProductDetailActivity;
import com.daltanor.appointment.adapter.StoreProductAdapter;
import com.daltanor.appointment.base.MvpFragment;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.CouponListBean;
import com.daltanor.appointment.model.StoreAggregatedDataBean;
import com.daltanor.appointment.model.StoreConfigBean;
import com.daltanor.appointment.model.StoreProductListBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.presenter.StoreHomePresenter;
import com.daltanor.appointment.view.StoreHomeView;
import com.daltanor.appointment.wight.ListDeviderDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class StoreProductFragment extends MvpFragment<StoreHomeView,StoreHomePresenter> implements StoreHomeView{
    /**
     * Bound to the rv_technician id inside fragment_store_technician. The field name and the id
     * differ, so search by the id when editing the layout.
     */
    @BindView(R.id.rv_technician)
    RecyclerView mRvProduct;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;

    /**
     * Set from getActivity() in onCreateView and used as the context for the layout manager,
     * adapter, navigation and presenter call.
     */
    private Activity mContext;
    Unbinder unbinder;
    private StoreProductAdapter mAdapter;

    private int mStoreId;

    /**
     * The id is stored as a boxed Integer and read back with getInt in onViewCreated, which gives
     * 0 if the key is missing.
     */
    public static StoreProductFragment newInstance(int storeId) {
        Bundle args = new Bundle();
        args.putSerializable("store_id", storeId);
        StoreProductFragment fragment = new StoreProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public StoreHomePresenter createPresenter() {
        return new StoreHomePresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        View view = View.inflate(mContext, R.layout.fragment_store_technician,null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the arguments check, so the empty image is in place on either path.
        mLoadLayout.setEmptyImage(R.mipmap.ic_store_product_none);
        // With no arguments the adapter is never built and the loading status is never set.
        if(getArguments() != null ){
            // Built before the request, so showStoreProductList finds an adapter to fill.
            initRecycler();
            mStoreId = getArguments().getInt("store_id");
            // loading
            mLoadLayout.setStatus(4);
            presenter.getStoreProductList(mContext, mStoreId);
        }
    }

    private void initRecycler() {
        mRvProduct.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new StoreProductAdapter(R.layout.item_store_product_page, mContext);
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
    }

    @Override
    public void showStoreResult(StoreConfigBean data) {

    }

    @Override
    public void showTechnicianResult(List<TechnicianBean> data) {

    }

    @Override
    public void showStoreProductList(List<StoreProductListBean> data) {
        // A null list and an empty one both lead to the empty status. For example, 0 products
        // shows ic_store_product_none, while 3 products sets status 0 and fills three rows.
        if(data != null && data.size() > 0){
            mLoadLayout.setStatus(0);
            mAdapter.setNewData(data);
        }else {
            // empty
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void showStoreAggregatedData(StoreAggregatedDataBean data) {

    }

    @Override
    public void showCouponList(List<CouponListBean> data) {

    }

    @Override
    public void showCreateCouponResult(ResultBean<Boolean> data) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. A second call would throw, so this runs once for each created
        // view.
        unbinder.unbind();
    }
}
