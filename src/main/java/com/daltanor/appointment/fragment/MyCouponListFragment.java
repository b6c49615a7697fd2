/*
 * Shows one tab of the user's coupons. The tab index passed to newInstance becomes searchMode,
 * which picks the empty-state text, is given to the adapter, and is sent with every presenter
 * request. onViewCreated requests the first page, and the presenter answers through showOrderList;
 * pulling down repeats that request, and scrolling to the end asks for the next page, answered
 * through moreOrderList. Each non-null first page also reports its total count to the hosting
 * MyCouponActivity for the tab title.
 */
package com.daltanor.appointment.fragment;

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
import com.daltanor.appointment.activity.MyCouponActivity;
import com.daltanor.appointment.activity.OrderDetailActivity;
import com.daltanor.appointment.activity.StoreDetailActivity;
import com.daltanor.appointment.adapter.CouponOrderListAdapter;
import com.daltanor.appointment.base.MvpFragment;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.CouponOrderListBean;
import com.daltanor.appointment.presenter.MyCouponPresenter;
import com.daltanor.appointment.utils.Constants;
import com.daltanor.appointment.view.MyCouponView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 我的优惠券
 */
public class MyCouponListFragment extends MvpFragment<MyCouponView, MyCouponPresenter> implements MyCouponView {

    /**
     * Set in onCreateView by casting the host activity, so this fragment must be hosted by
     * MyCouponActivity; it supplies the context for requests and receives setTablayoutTitle.
     */
    private MyCouponActivity mContext;
    /**
     * Tab index read from the arguments, with 1, 2 and 3 picking the unused, used and expired
     * empty texts; it stays 0 when no arguments are set.
     */
    private int searchMode;
    @BindView(R.id.rv_order)
    RecyclerView mRvOrder;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;

    private CouponOrderListAdapter mAdapter;
    Unbinder unbinder;

    /**
     * 实例化
     */
    public static MyCouponListFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        // The index is stored as a boxed Integer through putSerializable, and getInt in
        // onViewCreated reads it back under the same "position" key.
        bundle.putSerializable("position", position);
        MyCouponListFragment fragment = new MyCouponListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public MyCouponPresenter createPresenter() {
        return new MyCouponPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = (MyCouponActivity) getActivity();
        View rootView = View.inflate(mContext, R.layout.fragment_my_coupon, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            searchMode = getArguments().getInt("position");
            if (searchMode == 1) {
                mLoadLayout.setEmptyText("暂时还没有未使用的优惠券哦！");
            } else if (searchMode == 2) {
                mLoadLayout.setEmptyText("暂时还没有已使用的优惠券哦！");
            } else if (searchMode == 3) {
                mLoadLayout.setEmptyText("暂时还没有已过期的优惠券哦！");
            }
        }
        // searchMode has to be read before this call, because initRecycler hands it to the adapter
        // when it builds it.
        initRecycler();
        mLoadLayout.setStatus(4);
        mLoadLayout.setEmptyImage(R.mipmap.ic_coupon_none);
        initData();
    }

    private void initData() {
        presenter.getCouponOrderList(mContext, searchMode);
    }

    private void initRecycler() {
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(() -> {
            // A refresh requests the first page again; showOrderList then stops the spinner and
            // replaces the list.
            initData();
        });
        mRvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CouponOrderListAdapter(R.layout.item_coupon_list, searchMode);
        mRvOrder.setAdapter(mAdapter);
        //上拉加载
        mAdapter.setOnLoadMoreListener(() -> presenter.moreCouponOrderList(mContext, searchMode), mRvOrder);
        //点击条目跳转详情页
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CouponOrderListBean bean = mAdapter.getData().get(position);
                //优惠券为未使用时，跳转页面
                if (searchMode == 1) {
                    //判断服务类型：1-跳转到订单详情，其他-跳转到门店详情
                    if (bean.serviceMode == 1) {
                        OrderDetailActivity.startActivity(mContext, String.valueOf(bean.id), 2);
                    } else {
                        //跳转门店详情，若返回门店id为0，不自动跳转；
                        if (bean.storeId != 0) {
                            StoreDetailActivity.startActivity(mContext, bean.storeId);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, so the bound views must not be
        // used after this.
        unbinder.unbind();
    }

    @Override
    public void showOrderList(ResultBean<List<CouponOrderListBean>> bean) {
        // The spinner is stopped before the result is checked, so it stops for both a filled and a
        // null answer.
        mRefreshLayout.setRefreshing(false);
        List<CouponOrderListBean> result = bean.result;
        if (result != null) {
            mLoadLayout.setStatus(0);
            mAdapter.setNewData(result);
            // A first page shorter than PAGE_SIZE_INT means nothing further exists, so load-more
            // is switched off and reaching the end sends no more requests.
            if (result.size() < Constants.PAGE_SIZE_INT) {
                mAdapter.setEnableLoadMore(false);
            }
            mContext.setTablayoutTitle(searchMode, bean.totalCount);
        } else {
            // A null result puts the LoadingLayout into status 1 and ends load-more.
            mAdapter.loadMoreEnd(false);
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void moreOrderList(ResultBean<List<CouponOrderListBean>> bean) {
        List<CouponOrderListBean> result = bean.result;
        if (result != null) {
            mAdapter.addData(result);
            // A full page means another may follow, so loadMoreComplete lets the next scroll ask
            // again; a shorter page or a null result ends paging.
            if (result.size() >= Constants.PAGE_SIZE_INT) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd(false);
            }
        } else {
            mAdapter.loadMoreEnd(false);
        }
    }
}
