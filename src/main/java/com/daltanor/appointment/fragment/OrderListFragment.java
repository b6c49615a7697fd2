/*
 * Shows one tab of the user's orders as a paged, pull-to-refresh list, and an integer argument
 * read in onViewCreated picks the tab. initData asks OrderPresenter for the first page of the
 * current searchMode, and the answer comes back through showOrderList; scrolling to the end asks
 * for further pages, which come back through moreOrderList. Row buttons either open another screen
 * or confirm an action in a dialog and then hand it to the presenter, and each successful action
 * reloads the first page. EventBus order-change and login events, and the tab becoming visible,
 * also trigger a reload.
 */
package com.daltanor.appointment.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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

import com.daltanor.appointment.MainActivity;
import com.daltanor.appointment.R;
import com.daltanor.appointment.activity.CommentOrderActivity;
import com.daltanor.appointment.activity.ConfirmProductOrderActivity;
import com.daltanor.appointment.activity.OrderDetailActivity;
import com.daltanor.appointment.activity.PayActivity;
import com.daltanor.appointment.adapter.OrderListAdapter;
import com.daltanor.appointment.base.MvpFragment;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.dialog.CenterHintDialog;
import com.daltanor.appointment.event.LoginEvent;
import com.daltanor.appointment.event.OrderChangeEvent;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.OrderListBean;
import com.daltanor.appointment.presenter.OrderPresenter;
import com.daltanor.appointment.utils.Constants;
import com.daltanor.appointment.view.OrderView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends MvpFragment<OrderView, OrderPresenter> implements OrderView {

    /**
     * Set by a cast in onCreateView, so the host must be MainActivity or the cast throws
     * ClassCastException; the empty-state button also relies on it to switch main tabs.
     */
    private MainActivity mContext;

    Unbinder unbinder;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_order)
    RecyclerView mRvOrder;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;

    private OrderListAdapter mAdapter;

    /**
     * Tab value from the "position" argument; values 1 to 4 get their own empty text, and the
     * value is passed unchanged to every list request, including load-more.
     */
    private int searchMode;

    public static OrderListFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        // Stored as a boxed Integer; onViewCreated reads it back with getInt, which yields 0 when
        // the key is absent.
        bundle.putSerializable("position", position);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Drops the saved child-fragment entry before super.onCreate runs, so the superclass
        // restores nothing from that key when the fragment is recreated.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mContext = (MainActivity) getActivity();

        View view = View.inflate(mContext, R.layout.fragment_order_list, null);
        // The Unbinder is kept so onDestroyView can release the bound view references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered once the view exists, with the matching unregister in onDestroy; both
        // @Subscribe handlers below can fire at any point between the two.
        EventBus.getDefault().register(this);

        if (getArguments() != null) {
            searchMode = getArguments().getInt("position");
            // Each known tab value gets its own empty-state message; any other value keeps the
            // layout's default text.
            if (searchMode == 1) {
                mLoadLayout.setEmptyText("您还没有订单，赶快去下单吧！");
            } else if (searchMode == 2) {
                mLoadLayout.setEmptyText("您还没有待支付订单，赶快去逛逛吧！");
            } else if (searchMode == 3) {
                mLoadLayout.setEmptyText("您还没有待消费订单，赶快去下单吧！");
            } else if (searchMode == 4) {
                mLoadLayout.setEmptyText("您还没有已消费订单，赶快去逛逛吧！");
            }
        }
        initRecycler();

        // The layout is put in status 4 before the first request; showOrderList later switches it
        // to 0 when data arrives or to 1 when the result is null.
        mLoadLayout.setStatus(4);

        mLoadLayout.setEmptyReloadBtnVisible(true);
        // The empty-state button does not retry the request; it switches MainActivity to its tab
        // 1.
        mLoadLayout.setEmptyReloadButtonText("去下单");
        mLoadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mContext.showFragment(1);
            }
        });

        initData();
    }

    private void initData() {
        presenter.getOrderList(mContext, searchMode);
    }

    private void initRecycler() {
        // Pull-to-refresh reloads the first page, and showOrderList turns the spinner off on both
        // the data and null paths.
        mRefreshLayout.setOnRefreshListener(() -> initData());

        mRvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new OrderListAdapter(R.layout.item_order_list);
        mRvOrder.setAdapter(mAdapter);

        // Load-more sends the same searchMode; the presenter tracks paging and reports back
        // through moreOrderList.
        mAdapter.setOnLoadMoreListener(() -> presenter.moreOrderList(mContext, searchMode), mRvOrder);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is whatever the last
                // setNewData or addData left there.
                OrderListBean bean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_content:
                        OrderDetailActivity.startActivity(mContext, String.valueOf(bean.id), 1);
                        break;
                    case R.id.tv_delete:
                        showCancelDialog(1, bean.id, "确定删除订单吗？", "订单删除后将会在您的订单列表消失并且不能恢复哦！");
                        break;
                    case R.id.tv_cancel:
                        showCancelDialog(2, bean.id, "确定取消订单吗？", "订单取消后将不能恢复，如有需要必须重新下单哦！");
                        break;
                    case R.id.tv_consume:
                        showCancelDialog(3, bean.id, "确定服务完成吗？", "订单服务完成后将不能恢复哦！");
                        break;
                    case R.id.tv_pay:
                        PayActivity.startActivity(mContext, String.valueOf(bean.id),2);
                        break;
                    case R.id.tv_comment:
                        CommentOrderActivity.startActivity(mContext, bean);
                        break;
                    case R.id.tv_apply_money:
                        showCancelDialog(4, bean.id, "确定申请退款吗？", "订单申请退款后将不能恢复哦！");
                        break;
                    case R.id.tv_again:
                        // Reordering applies only to orderType 2, which opens product confirmation
                        // with the product and technician ids; every other type does nothing.
                        if (bean.orderType == 2) {
                            // 产品下单
                            ConfirmProductOrderActivity.startActivity(mContext, bean.storeTechnicianProductId,
                                bean.storeTechnicianId);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * type picks the action taken on confirm: 1 delete, 2 cancel, 3 consume, 4 refund, and any
     * other value makes confirm a no-op. Nothing reaches the presenter unless the user confirms.
     */
    private void showCancelDialog(int type, int id, String title, String content) {
        CenterHintDialog dialog = new CenterHintDialog(mContext, title, content);
        dialog.setDialogClickListener(new CenterHintDialog.DialogClickListener() {
            @Override
            public void onConfirm() {
                if (type == 1) {
                    presenter.deleteOrder(mContext, id);
                } else if (type == 2) {
                    presenter.cancelOrder(mContext, id);
                } else if (type == 3) {
                    presenter.consumeOrder(mContext, id);
                } else if (type == 4) {
                    presenter.refundOrder(mContext, id);
                }
            }
        });
        dialog.builder();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void moreOrderList(List<OrderListBean> result) {
        if (result != null) {
            mAdapter.addData(result);
            // A full page keeps load-more active and a shorter page ends it; with PAGE_SIZE_INT of
            // 10, a reply of 10 items allows another request and a reply of 7 stops paging.
            if (result.size() >= Constants.PAGE_SIZE_INT) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd(false);
            }
        } else {
            // A null page is treated like the last page, so no further load-more requests follow.
            mAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void showOrderList(List<OrderListBean> result) {
        mRefreshLayout.setRefreshing(false);
        if (result != null) {
            mLoadLayout.setStatus(0);
            mAdapter.setNewData(result);
            // A first page shorter than the page size means nothing more exists, so load-more is
            // switched off for this list.
            if (result.size() < Constants.PAGE_SIZE_INT) {
                mAdapter.setEnableLoadMore(false);
            }
        } else {
            // A null first page ends load-more and switches the layout to status 1 instead of
            // showing rows.
            mAdapter.loadMoreEnd(false);
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void showRefundResult(ResultBean<Boolean> result) {
        // All four result callbacks follow the same pattern. On success they toast and reload the
        // first page so the row shows its new state, and on failure they show the server's message
        // and leave the list unchanged.
        if (result.result) {
            getShortToastByString(mContext, "正在申请退款，请耐心等候");
            initData();
        } else {
            getShortToastByString(mContext, result.message);
        }
    }

    @Override
    public void showConsumeResult(ResultBean<Boolean> result) {
        if (result.result) {
            getShortToastByString(mContext, "确认消费成功");
            initData();
        } else {
            getShortToastByString(mContext, result.message);
        }
    }

    @Override
    public void showCancelResult(ResultBean<Boolean> result) {
        if (result.result) {
            getShortToastByString(mContext, "取消订单成功");
            initData();
        } else {
            getShortToastByString(mContext, result.message);
        }
    }

    @Override
    public void showDeleteResult(ResultBean<Boolean> result) {
        if (result.result) {
            getShortToastByString(mContext, "删除订单成功");
            initData();
        } else {
            getShortToastByString(mContext, result.message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderChange(OrderChangeEvent event) {
        // TextUtils.isEmpty is also true for null, so an event with no index always reloads. A
        // "home" index reloads only while this tab is visible, and any other index is ignored.
        if (TextUtils.isEmpty(event.index)) {
            // 订单列表刷新
            initData();
        } else {
            // 首页刷新
            if (TextUtils.equals(event.index, "home")) {
                if (getUserVisibleHint()) {
                    initData();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        // Reloads after login so the list reflects the account that just signed in.
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view exists, while presenter or mAdapter is still null;
        // the guard skips the request until onViewCreated performs the first load.
        if (isVisibleToUser && presenter != null && mAdapter != null) {
            initData();
        }
    }
}
