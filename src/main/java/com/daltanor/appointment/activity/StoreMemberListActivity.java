/*
 * Shows one store's members in a pull-to-refresh list that pages as the user scrolls. The store id
 * comes from the launch intent. The presenter fetches the first page through getStoreMemberList
 * and further pages through moreStoreMemberList, then calls back the matching view method with
 * each list. The first-page callback replaces the adapter data and sets the loading layout's
 * status. The next-page callback appends rows and decides from the page's size whether more may
 * follow.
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
import com.daltanor.appointment.adapter.StoreMemberListAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.StoreMemberListBean;
import com.daltanor.appointment.presenter.StoreMemberListPresenter;
import com.daltanor.appointment.utils.Constants;
import com.daltanor.appointment.view.StoreMemberListView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Paged list of a store's members (consumers), keyed by the "store_id" extra.
 */
public class StoreMemberListActivity extends MvpBaseActivity<StoreMemberListView, StoreMemberListPresenter> implements StoreMemberListView {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * Read once in init(). It is 0 when the intent has no "store_id" extra, and that 0 is still
     * sent to the presenter.
     */
    private int mStoreId;
    private StoreMemberListAdapter mAdapter;

    /**
     * Puts the store id under the same "store_id" key that init() reads.
     */
    public static void startActivity(Context context, int storeId) {
        Intent intent = new Intent(context, StoreMemberListActivity.class);
        intent.putExtra("store_id", storeId);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public StoreMemberListPresenter createPresenter() {
        return new StoreMemberListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_member_list;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("门店会员");
        mStoreId = getIntent().getIntExtra("store_id", 0);
        initRecycler();
    }

    private void initRecycler() {
        // A pull reloads from the first page, whose callback replaces the list and resets paging.
        mRefreshLayout.setOnRefreshListener(() -> initData());
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StoreMemberListAdapter(R.layout.item_store_member);
        mRvList.setAdapter(mAdapter);
        // Registered with mRvList so the adapter can request the next page when the user reaches
        // the end of the list.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.moreStoreMemberList(StoreMemberListActivity.this, mStoreId);
            }
        }, mRvList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, since mLoadLayout, mAdapter and mStoreId must already be set.
        // Status 4 stays until the first reply, which getStoreMemberList replaces with 0 or 1.
        mLoadLayout.setStatus(4);
        mLoadLayout.setEmptyText("暂无会员");
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    private void initData() {
        presenter.getStoreMemberList(this, mStoreId);
    }

    @Override
    public void getStoreMemberList(List<StoreMemberListBean> list) {
        // The spinner stops on every reply, empty ones included.
        mRefreshLayout.setRefreshing(false);
        if (list != null && list.size() > 0) {
            mLoadLayout.setStatus(0);
            mAdapter.setNewData(list);
            // A first page shorter than a full page is the last one.
            if (list.size() < Constants.PAGE_SIZE_INT) {
                mAdapter.loadMoreEnd(false);
            }
        } else {
            // Null clears rows left from an earlier load, so a refresh that finds nothing does not
            // keep stale members.
            mAdapter.setNewData(null);
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void moreStoreMemberList(List<StoreMemberListBean> list) {
        if (list != null && list.size() > 0) {
            mAdapter.addData(list);
            // A page of exactly PAGE_SIZE_INT rows calls loadMoreComplete so the next scroll asks
            // again. A page of PAGE_SIZE_INT minus one rows ends paging, with the end footer kept
            // because of the false argument.
            if (list.size() >= Constants.PAGE_SIZE_INT) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd(false);
            }
        } else {
            // An empty or null page also ends paging, which covers a previous page that was
            // exactly full.
            mAdapter.loadMoreEnd(false);
        }
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        // Only rl_back is bound to this handler, so the view is not inspected.
        finish();
    }
}
