/*
 * Paged list of comments, filtered by the tab position and the store and technician ids from the
 * arguments, which are passed unchanged to every presenter request. The first page comes from
 * getOrderCommentList and lands in showCommentList, which replaces the data and sets the loading
 * layout to 0, or to 1 when the result is null. Further pages come from moreOrderCommentList
 * through the adapter's load-more listener and land in moreCommentList, which appends.
 * showNumberResult is part of the view interface but does nothing here.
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
import com.daltanor.appointment.adapter.CommentListAdapter;
import com.daltanor.appointment.base.MvpFragment;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.CommentListBean;
import com.daltanor.appointment.model.CommentNumberBean;
import com.daltanor.appointment.presenter.CommentListPresenter;
import com.daltanor.appointment.utils.Constants;
import com.daltanor.appointment.view.CommentListView;

import java.util.List;

/**
 * 评论列表查询
 */
public class CommentListFragment extends MvpFragment<CommentListView, CommentListPresenter> implements CommentListView {
    @BindView(R.id.rv_order)
    RecyclerView mRvOrder;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;

    /**
     * All three stay 0 when no arguments are set, and are then sent to the presenter as 0.
     */
    private int mPosition, mStoreId, mStoreTechnicianId;

    Unbinder unbinder;
    private CommentListAdapter mAdapter;
    private Activity mContext;

    /**
     * The index is stored with putSerializable, while both ids use putInt; getInt reads all three
     * back under their keys.
     */
    public static CommentListFragment newInstance(int index, int storeId, int storeTechnicianId) {
        Bundle args = new Bundle();
        args.putSerializable("position", index);
        args.putInt("storeId", storeId);
        args.putInt("storeTechnicianId", storeTechnicianId);
        CommentListFragment fragmentFirst = new CommentListFragment();
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @NonNull
    @Override
    public CommentListPresenter createPresenter() {
        return new CommentListPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        View v = View.inflate(mContext, R.layout.fragment_comment_list, null);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mPosition = getArguments().getInt("position");
            mStoreId = getArguments().getInt("storeId", 0);
            mStoreTechnicianId = getArguments().getInt("storeTechnicianId", 0);
        }
        mLoadLayout.setEmptyText("暂时还没有人填写评价哦！");
        mLoadLayout.setEmptyImage(R.mipmap.ic_comment_empty);
        // The adapter must exist before initData, because the result callbacks write straight into
        // mAdapter.
        initRecycler();
        // Status 4 is set before the first request; showCommentList replaces it with 0 or 1.
        mLoadLayout.setStatus(4);
        initData();
    }

    private void initData() {
        presenter.getOrderCommentList(mContext, mPosition, mStoreId, mStoreTechnicianId);
    }

    private void initRecycler() {
        mRvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommentListAdapter(R.layout.item_comment_list);
        mRvOrder.setAdapter(mAdapter);
        // Each next-page request reuses the same position and ids, so paging stays on one filter.
        mAdapter.setOnLoadMoreListener(() -> presenter.moreOrderCommentList(mContext, mPosition, mStoreId, mStoreTechnicianId), mRvOrder);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showCommentList(List<CommentListBean> data) {
        // Any non-null list takes this branch, an empty one included, which sets status 0 and
        // clears the list.
        if (data != null) {
            mLoadLayout.setStatus(0);
            mAdapter.setNewData(data);
            // A first page shorter than Constants.PAGE_SIZE_INT turns paging off, since no later
            // page can follow.
            if (data.size() < Constants.PAGE_SIZE_INT) {
                mAdapter.setEnableLoadMore(false);
            }
        } else {
            mAdapter.loadMoreEnd(false);
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void moreCommentList(List<CommentListBean> data) {
        if (data != null) {
            mAdapter.addData(data);
            // A full page calls loadMoreComplete so the next scroll can ask again; a shorter one
            // calls loadMoreEnd, which keeps the end footer visible.
            if (data.size() >= Constants.PAGE_SIZE_INT) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd(false);
            }
        } else {
            // A null page ends paging the same way as a short page, leaving the items already
            // loaded in place.
            mAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void showNumberResult(ResultBean<CommentNumberBean> resultBean) {

    }
}
