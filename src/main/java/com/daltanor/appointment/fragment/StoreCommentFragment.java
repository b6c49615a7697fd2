/*
 * Shows a store's comments in four tabs with counts. When the view is created it asks the
 * presenter for the store's comment counts. showNumberResult then builds titles for all, good,
 * medium and bad comments from those counts. It attaches one CommentListFragment per tab to the
 * ViewPager through the sliding tab bar. The tabs do not exist until that reply arrives.
 */
package com.daltanor.appointment.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daltanor.appointment.R;
import com.daltanor.appointment.base.MvpFragment;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CommentListBean;
import com.daltanor.appointment.model.CommentNumberBean;
import com.daltanor.appointment.presenter.CommentListPresenter;
import com.daltanor.appointment.view.CommentListView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺评论
 */
public class StoreCommentFragment extends MvpFragment<CommentListView, CommentListPresenter> implements CommentListView {
    @BindView(R.id.tablayout)
    SlidingTabLayout mTablayout;
    @BindView(R.id.viewpage)
    ViewPager mViewpage;

    Unbinder unbinder;
    /**
     * Taken from the "storeId" argument, and it stays 0 when that argument is missing.
     */
    private int mStoreId;
    private Activity mContext;

    @NonNull
    @Override
    public CommentListPresenter createPresenter() {
        return new CommentListPresenter();
    }


    public static StoreCommentFragment newInstance(int storeId) {
        Bundle args = new Bundle();
        args.putInt("storeId", storeId);
        StoreCommentFragment fragment = new StoreCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        View inflate = View.inflate(mContext, R.layout.fragment_store_comment, null);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mStoreId = getArguments().getInt("storeId", 0);
        }
        initData();
    }

    private void initData() {
        // The reply comes back through showNumberResult, which sets up the tabs.
        presenter.getOrderCommentNumber(mContext, mStoreId, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the tab bar and pager fields, so no late callback may use them after this
        // point.
        unbinder.unbind();
    }

    /**
     * Left empty, along with showCommentList below, because this fragment only requests the
     * counts. The tab pages load the lists themselves.
     */
    @Override
    public void moreCommentList(List<CommentListBean> result) {

    }

    @Override
    public void showNumberResult(ResultBean<CommentNumberBean> result) {
        CommentNumberBean number = result.result;
        // For example, counts of total 10, good 7, mid 2 and bad 1 give the titles "全部 (10)", "好评
        // (7)", "中评 (2)" and "差评 (1)".
        String[] mTitles = {"全部 (" + number.total + ")", "好评 (" + number.good + ")", "中评 (" + number.mid + ")", "差评 (" + number.bad + ")"};
        ArrayList<Fragment> mFragment = new ArrayList<>();
        // Page i matches title i, so each page gets its tab index, the store id and 0.
        for (int i = 0; i < 4; i++) {
            mFragment.add(CommentListFragment.newInstance(i, mStoreId, 0));
        }
        // The tab bar builds the pager's pages from this list and the activity, and shows the four
        // titles above them.
        mTablayout.setViewPager(mViewpage, mTitles, getActivity(), mFragment);
    }

    @Override
    public void showCommentList(List<CommentListBean> result) {

    }
}
