/*
 * Lists nearby stores in a two-column staggered grid, loaded page by page through the presenter.
 * onCreate sets the loading layout's status and requests the first page; pull-to-refresh requests
 * it again. The presenter returns a first page through showList and later pages through moreList.
 * showList puts a header item at the top of the list, which item taps skip. Tapping any other
 * store opens one of two detail screens, chosen by its isVisit flag.
 */
package com.daltanor.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.StoreAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.dialog.CallPhoneDialog;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.StoreBean;
import com.daltanor.appointment.presenter.StoreListPresenter;
import com.daltanor.appointment.utils.Constants;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.view.StoreListView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoreListActivity extends MvpBaseActivity<StoreListView, StoreListPresenter> implements StoreListView {

    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.rl_more)
    RelativeLayout mRlMore;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_store)
    RecyclerView mRvStore;

    /**
     * The adapter's starting list; setNewData later swaps in each first page that the presenter
     * returns.
     */
    private List<StoreBean> data = new ArrayList<>();
    private StoreAdapter mAdapter;
    @BindView(R.id.tv_telephone)
    TextView mTvTelephone;
    @BindView(R.id.ll_none)
    LinearLayout mLlNone;
    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, StoreListActivity.class));
    }

    @NonNull
    @Override
    public StoreListPresenter createPresenter() {
        return new StoreListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_list;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("附近门店");
        initRecycler();
    }

    private void initRecycler() {
        // Refresh goes through the same first-page request, and showList stops the spinner when
        // the result arrives.
        mRefreshLayout.setOnRefreshListener(() -> {
            initData();
        });

        mRvStore.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new StoreAdapter(data);
        mRvStore.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position counts the header item at index 0, so it indexes the adapter's own
                // data, not a page list.
                StoreBean bean = mAdapter.getData().get(position);
                // The header item is skipped. Visit stores open StoreDetailActivity; all others
                // open StoreDetailArriveActivity.
                if (!bean.isCityBoolean) {
                    if (bean.isVisit) {
                        StoreDetailActivity.startActivity(StoreListActivity.this, bean.id);
                    } else {
                        StoreDetailArriveActivity.startActivity(StoreListActivity.this, bean.id);
                    }
                }

            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passes the same empty argument as the first-page request; the presenter keeps
                // track of which page comes next.
                presenter.moreStoreList(StoreListActivity.this, "");
            }
        }, mRvStore);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the loading layout's status before the first request; showList later sets it to 0
        // or 1.
        mLoadLayout.setStatus(4);
        mLoadLayout.setEmptyImage(R.mipmap.ic_nearby_store_none);
        mLoadLayout.setEmptyText("暂无门店，敬请期待");
        initData();
    }

    private void initData() {
        presenter.getStoreList(this, "");
    }

    @Override
    public void showList(List<StoreBean> list) {
        // The spinner is stopped whether or not any stores came back.
        mRefreshLayout.setRefreshing(false);
        if (list != null && list.size() > 0) {
            mLoadLayout.setStatus(0);
            // Header item shown at the top of the list
            StoreBean bean = new StoreBean();
            bean.isCityBoolean = true;
            // This inserts into the list passed in, so the size check below leaves the header out.
            list.add(0,bean);
            mAdapter.setNewData(list);
            // Example with a page size of 10: 7 stores plus the header give 8 items, and 8 - 1 = 7
            // < 10, so load-more is turned off.
            if (list.size() - 1 < Constants.PAGE_SIZE_INT) mAdapter.setEnableLoadMore(false);
            mLlNone.setVisibility(View.GONE);
        } else {
            // A null or empty first page ends paging, puts the loading layout in its empty state
            // and shows the ll_none panel.
            mAdapter.loadMoreEnd(false);
            mLoadLayout.setStatus(1);
            mLlNone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void moreList(List<StoreBean> list) {
        if (list != null) {
            mAdapter.addData(list);
            // A full page means more may follow, so loading stays on. A shorter page, such as 4
            // when the page size is 10, ends paging.
            if (list.size() >= Constants.PAGE_SIZE_INT) mAdapter.loadMoreComplete();
            else mAdapter.loadMoreEnd(false);
        } else {
            // A null page is treated like the last page.
            mAdapter.loadMoreEnd(false);
        }
    }


    @OnClick({R.id.rl_back, R.id.iv_cancel, R.id.tv_telephone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_cancel:
                // Closes the ll_none panel shown when there were no stores.
                mLlNone.setVisibility(View.GONE);
                break;
            case R.id.tv_telephone:
                // The phone number is read from preferences under "business_key"; when none is
                // stored, the tap does nothing.
                String phone = SPUtil.getString(UiUtil.getContext(), "business_key");
                if (!TextUtils.isEmpty(phone)) {
                    showCallDialog(phone);
                }
                break;
        }
    }

    private void showCallDialog(final String telephone) {
        // Shows the call dialog for the stored number, the same dialog the store detail screen
        // uses for its service number.
        new CallPhoneDialog(this,telephone).builder().show();

    }
}
