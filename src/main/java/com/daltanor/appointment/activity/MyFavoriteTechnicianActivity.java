/*
 * Shows the members the user follows as a paged list. init() sets up the loading layout,
 * pull-to-refresh, the adapter and its load-more hook, then asks the presenter for the first page.
 * The presenter answers through showTechnicianList for a first page and through moreTechnicianList
 * for each further page. Both callbacks write to the one shared adapter, and a row tap opens
 * FriendsUserInfoActivity with that row's id and nickname.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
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
import com.daltanor.appointment.adapter.FriendsMakingAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.MakingFriendsBean;
import com.daltanor.appointment.presenter.MyFavoriteTechnicianPresenter;
import com.daltanor.appointment.utils.Constants;
import com.daltanor.appointment.view.MyFavoriteTechnicianView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 常去的技师
 * The paged list of members the member has followed; a row opens that member's profile.
 */
public class MyFavoriteTechnicianActivity extends MvpBaseActivity<MyFavoriteTechnicianView, MyFavoriteTechnicianPresenter> implements MyFavoriteTechnicianView {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;

    /**
     * Holds every row loaded so far. The load callbacks fill it, and row clicks read from it by
     * position.
     */
    private FriendsMakingAdapter mAdapter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyFavoriteTechnicianActivity.class);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public MyFavoriteTechnicianPresenter createPresenter() {
        return new MyFavoriteTechnicianPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_favorite_technician;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("常去的技师");
        // The loading layout starts in status 4. showTechnicianList then switches it to 0 when
        // rows arrive and to 1 when none do.
        mLoadLayout.setStatus(4);
        mLoadLayout.setEmptyImage(R.mipmap.ic_techinician_none);
        mLoadLayout.setEmptyText("暂时还没有常去的技师哦！");
        // A pull reloads the first page by the same path as init(). showTechnicianList stops the
        // spinner.
        mRefreshLayout.setOnRefreshListener(() -> initData());
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FriendsMakingAdapter(R.layout.item_making_friends);
        mRvList.setAdapter(mAdapter);
        // Fires when the list is scrolled to its end; the next page comes back through
        // moreTechnicianList.
        mAdapter.setOnLoadMoreListener(() -> presenter.moreTechnicianList(this), mRvList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's own data, so it matches the row tapped.
                MakingFriendsBean bean = mAdapter.getData().get(position);
                FriendsUserInfoActivity.startActivity(MyFavoriteTechnicianActivity.this, bean.id, bean.nickname);
            }
        });
        initData();
    }

    private void initData() {
        presenter.getTechnicianList(this);
    }

    @Override
    public void showTechnicianList(List<MakingFriendsBean> bean) {
        // Stops the refresh spinner on both branches.
        mRefreshLayout.setRefreshing(false);
        if (bean != null && bean.size() > 0) {
            mLoadLayout.setStatus(0);
            // Replaces all rows, so a refresh drops the pages loaded before it.
            mAdapter.setNewData(bean);
            // A first page shorter than the page size is the whole list.
            if (bean.size() < Constants.PAGE_SIZE_INT) {
                mAdapter.setEnableLoadMore(false);
            }
        } else {
            // A null or empty first page ends paging. false keeps the adapter's end footer shown
            // rather than hidden.
            mAdapter.loadMoreEnd(false);
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void moreTechnicianList(List<MakingFriendsBean> bean) {
        // A null page ends paging the same way a short page does.
        if (bean != null) {
            mAdapter.addData(bean);
            // A full page may have more after it. If the page size is 20, a page of 20 rows calls
            // loadMoreComplete so the next scroll asks again, and a page of 7 ends paging.
            if (bean.size() >= Constants.PAGE_SIZE_INT) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd(false);
            }
        } else {
            mAdapter.loadMoreEnd(false);
        }
    }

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
