/*
 * Shows a store's technicians as a full-page list, with a LoadingLayout for the loading and empty
 * states. onViewCreated builds the adapter, switches to loading and asks StoreHomePresenter for
 * the technician list. showTechnicianResult then fills the list or shows the empty image. A
 * technician's detail opens only from a click on the cardview child of a row, because no
 * item-click listener is set. All other StoreHomeView callbacks are empty.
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
import com.daltanor.appointment.activity.TechnicianDetailActivity;
import com.daltanor.appointment.adapter.TechnicianStorePageAdapter;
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
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class StoreTechnicianFragment extends MvpFragment<StoreHomeView,StoreHomePresenter> implements StoreHomeView{
    @BindView(R.id.rv_technician)
    RecyclerView mRvTechnician;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;

    /**
     * Set in onCreateView and used as the context for the layout manager, the detail navigation
     * and the presenter request.
     */
    private Activity mContext;
    Unbinder unbinder;
    private TechnicianStorePageAdapter mTechnicianAdapter;

    private int mStoreId;

    /**
     * The id is stored as a boxed Integer under "store_id" and read with getInt, which gives 0 if
     * the key is absent.
     */
    public static StoreTechnicianFragment newInstance(int storeId) {
        Bundle args = new Bundle();
        args.putSerializable("store_id", storeId);
        StoreTechnicianFragment fragment = new StoreTechnicianFragment();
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
        View view = View.inflate(mContext, R.layout.fragment_store_technician_page,null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applied before the arguments check, so the empty image is ready before any result can
        // arrive.
        mLoadLayout.setEmptyImage(R.mipmap.ic_store_tech_none);
        // With no arguments the adapter is never built and no request is made.
        if(getArguments() != null ){
            // The adapter is built first and the request follows, because showTechnicianResult
            // writes into the adapter.
            initRecycler();
            mStoreId = getArguments().getInt("store_id");
            // loading
            mLoadLayout.setStatus(4);
            presenter.getStoreTechnicianList(mContext, mStoreId);
        }
    }

    private void initRecycler() {
        mRvTechnician.setLayoutManager(new LinearLayoutManager(mContext));
        mTechnicianAdapter = new TechnicianStorePageAdapter(R.layout.item_store_technician_page);
        mRvTechnician.setAdapter(mTechnicianAdapter);
        // Reports clicks on child views rather than whole rows. Of these, only R.id.cardview opens
        // a detail page, and any other id is ignored.
        mTechnicianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read before the switch, so it is fetched even for ids that are then
                // ignored.
                TechnicianBean listBean = mTechnicianAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.cardview:
                        TechnicianDetailActivity.startActivity(mContext, listBean.id);
                        break;
                }
            }
        });
    }

    @Override
    public void showStoreResult(StoreConfigBean data) {

    }

    @Override
    public void showTechnicianResult(List<TechnicianBean> data) {
        // A null list and an empty one both show the empty status. For example, 2 technicians set
        // status 0 and fill two rows.
        if(data != null && data.size() > 0){
            mLoadLayout.setStatus(0);
            mTechnicianAdapter.setNewData(data);
        }else {
            // empty
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void showStoreProductList(List<StoreProductListBean> data) {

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
        // Clears the bound fields. Calling unbind again would throw, so this runs once for each
        // created view.
        unbinder.unbind();
    }
}
