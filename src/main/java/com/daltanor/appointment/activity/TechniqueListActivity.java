/*
 * Shows a pull-to-refresh, paged list of technicians. The presenter delivers the first page to
 * getTechniqueRecommendTechnicianList and later pages to moreTechniqueRecommendTechnicianList. The
 * first page is requested once in onCreate and again on every swipe refresh. The adapter's
 * load-more callback asks the presenter for the next page, and each result decides whether paging
 * stays open. Tapping a row opens the technician's detail screen; tapping its store name opens the
 * store's detail screen.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.TechniqueListAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.StoreTechnicianListBean;
import com.daltanor.appointment.presenter.TechniqueListPresenter;
import com.daltanor.appointment.utils.Constants;
import com.daltanor.appointment.view.TechniqueListView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class TechniqueListActivity extends MvpBaseActivity<TechniqueListView, TechniqueListPresenter> implements TechniqueListView {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_technician)
    RecyclerView mRvTechnician;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;
    private TechniqueListAdapter mAdapter;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Starts this screen with a plain intent and no extras, so the list it shows does not depend
     * on the caller.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TechniqueListActivity.class);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public TechniqueListPresenter createPresenter() {
        return new TechniqueListPresenter();
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("手法专区");
        initRecycler();
    }

    private void initRecycler() {
        // A swipe refresh reruns the same first-page request as onCreate, so its result also lands
        // in getTechniqueRecommendTechnicianList and replaces the list.
        mRefreshLayout.setOnRefreshListener(this::initData);
        mRvTechnician.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TechniqueListAdapter(R.layout.item_home_technician, this);
        mRvTechnician.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is looked up by adapter position before the clicked child is checked,
                // so both branches read the same row.
                StoreTechnicianListBean bean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_content:
                        TechnicianDetailActivity.startActivity(TechniqueListActivity.this, bean.id);
                        break;
                    case R.id.tv_store_name:
                        StoreDetailActivity.startActivity(TechniqueListActivity.this, bean.storeId);
                        break;
                    default:
                        break;
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The presenter is given this activity and answers through
                // moreTechniqueRecommendTechnicianList, which must end or complete the load-more
                // state each time.
                presenter.moreTechniqueRecommendTechnicianList(TechniqueListActivity.this);
            }
        }, mRvTechnician);
    }

    @Override
    public void getTechniqueRecommendTechnicianList(List<StoreTechnicianListBean> mResult) {
        // The refresh spinner is stopped first, so it stops on success and on a null result alike.
        mRefreshLayout.setRefreshing(false);
        if (mResult != null) {
            mLoadLayout.setStatus(0);
            mAdapter.setNewData(mResult);
            // A first page shorter than Constants.PAGE_SIZE_INT means there is nothing more to
            // fetch. For example, 3 items when the page size is larger turns load-more off.
            if (mResult.size() < Constants.PAGE_SIZE_INT) {
                mAdapter.setEnableLoadMore(false);
            }
        } else {
            // On a null first page, load-more is marked as ended and the loading layout is set to
            // status 1, while the spinner has already stopped.
            mAdapter.loadMoreEnd(false);
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void moreTechniqueRecommendTechnicianList(List<StoreTechnicianListBean> mResult) {
        if (mResult != null) {
            mAdapter.addData(mResult);
            // A full page keeps paging open with loadMoreComplete. A short page or a null result
            // ends it with loadMoreEnd, so the list is appended to only while full pages keep
            // arriving.
            if (mResult.size() >= Constants.PAGE_SIZE_INT) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd(false);
            }
        } else {
            mAdapter.loadMoreEnd(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first page is fetched once per creation; later fetches come only from swipe refresh
        // or load-more.
        initData();
    }

    private void initData() {
        presenter.getTechniqueRecommendTechnicianList(this);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_technique_list;
    }
}
