/*
 * Shows technicians in a pull-to-refresh list with paged loading, as the view side of a presenter
 * pair. After the layout is inflated and bound, the list and its listeners are set up and the
 * presenter is asked for the first page. A pull-down refresh and the adapter's load-more both call
 * back into the presenter. The presenter answers through showTechnicianList for the first page and
 * moreTechnicianList for later ones. Each compares the page length with Constants.PAGE_SIZE_INT to
 * decide whether more pages may be requested. Taps inside an item open either store or technician
 * details.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daltanor.appointment.R;
import com.daltanor.appointment.activity.StoreDetailActivity;
import com.daltanor.appointment.activity.TechnicianDetailActivity;
import com.daltanor.appointment.adapter.TechnicianListAdapter;
import com.daltanor.appointment.base.MvpFragment;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.StoreBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.presenter.TechnicianPresenter;
import com.daltanor.appointment.utils.Constants;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.TechnicianView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class NearbyTechnicianFragment extends MvpFragment<TechnicianView, TechnicianPresenter> implements TechnicianView {
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_technician)
    RecyclerView mRvTechnician;
    private Activity mContext;
    private TechnicianListAdapter mAdapter;

    public static NearbyTechnicianFragment newInstance() {
        // An empty arguments bundle is attached; no parameters are passed in.
        Bundle args = new Bundle();
        NearbyTechnicianFragment fragment = new NearbyTechnicianFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public TechnicianPresenter createPresenter() {
        return new TechnicianPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // With a null parent, the root view's layout parameters from the XML are not applied.
        View v = View.inflate(mContext, R.layout.fragment_nearby_technicain, null);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the first request, since the presenter's reply is written
        // into mAdapter.
        initRecycler();
        initData();
    }

    private void initData() {
        // Requests the first page; used for both the initial load and pull-to-refresh.
        presenter.getStoreProductList(mContext);
    }

    private void initRecycler() {
        mRefreshLayout.setOnRefreshListener(() -> {
            initData();
        });
        mRvTechnician.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TechnicianListAdapter(R.layout.item_home_technician, mContext);
        mRvTechnician.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which holds the first page plus any
                // appended pages.
                TechnicianBean technicianBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_store_name:
                        StoreDetailActivity.startActivity(mContext, technicianBean.storeId);
                        break;
                    //技师个人信息
                    case R.id.ll_content:
                        TechnicianDetailActivity.startActivity(mContext, technicianBean.id);
                        break;
                }
            }
        });
        // Fires when the list scrolls near its end; the presenter returns the next page through
        // moreTechnicianList.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.moreStoreProductList(mContext);
            }
        }, mRvTechnician);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the fragment's bound view fields are null.
        unbinder.unbind();
    }


    @Override
    public void showTechnicianList(List<TechnicianBean> technicianBeanList) {
        // Stops the refresh spinner in both branches, whether or not data arrived.
        mRefreshLayout.setRefreshing(false);
        if (technicianBeanList != null) {
            // status 0: content loaded
            mLoadLayout.setStatus(0);
            // Replaces all items, so a refresh discards pages appended earlier.
            mAdapter.setNewData(technicianBeanList);
            // A short first page means there is nothing more to fetch; for example, if
            // PAGE_SIZE_INT were 10, receiving 7 items turns load-more off.
            if (technicianBeanList.size()< Constants.PAGE_SIZE_INT){
                mAdapter.setEnableLoadMore(false);
            }
        } else {
            // A null list ends load-more before the empty state is shown.
            mAdapter.loadMoreEnd(false);
            // status 1: empty
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void moreTechnicianList(List<TechnicianBean> technicianBeanList) {
        if (technicianBeanList != null) {
            mAdapter.addData(technicianBeanList);
            // A full page keeps load-more open for another request, while a shorter page ends it;
            // if PAGE_SIZE_INT were 10, 10 items call loadMoreComplete and 4 call loadMoreEnd.
            if (technicianBeanList.size() >= Constants.PAGE_SIZE_INT) {
                mAdapter.loadMoreComplete();
            } else
                mAdapter.loadMoreEnd(false);
        } else {
            // A null page also ends load-more, so the footer stops asking for more.
            mAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void showStoreList(List<StoreBean> storeBeanList) {

    }


    @Override
    public void showTechnicianListError(ProgressSubscriber.ExceptionReason reason) {

    }

}
