/*
 * Shows one tab's list of member cards. When its view is created, it reads the
 * MakingFriendsConfigBean passed through newInstance, turns it into a query map and asks the
 * presenter for the first page. The presenter answers through getMakingFriendsMemberList, which
 * replaces the list, and through moreMakingFriendsMemberList, which appends the pages asked for by
 * the adapter's load-more callback. Both requests reuse the same mUrlMap. Each first-page answer
 * posts HomeRefreshEvent so the hosting HomeFragment can stop its pull-to-refresh spinner, and
 * refresh lets that host reload the visible page.
 */
package com.daltanor.appointment.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.daltanor.appointment.activity.FriendsUserInfoActivity;
import com.daltanor.appointment.adapter.FriendsMakingAdapter;
import com.daltanor.appointment.base.MvpFragment;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.event.HomeRefreshEvent;
import com.daltanor.appointment.loading.LoadingLayoutViewpage;
import com.daltanor.appointment.model.MakingFriendsBean;
import com.daltanor.appointment.model.MakingFriendsConfigBean;
import com.daltanor.appointment.presenter.FriendsMakingFragmentPresenter;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.view.FriendsMakingFragmentView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FriendsMakingFragment extends MvpFragment<FriendsMakingFragmentView, FriendsMakingFragmentPresenter> implements FriendsMakingFragmentView {

    Unbinder unbinder;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.load_layout)
    LoadingLayoutViewpage mLoadLayout;


    private FriendsMakingAdapter mAdapter;
    private Activity mContext;
    /**
     * Query parameters built once in onViewCreated from the config. The map is null until then and
     * stays null if no config arrived.
     */
    private HashMap<String, Object> mUrlMap;

    /**
     * The bean goes in as a Serializable argument, so it survives the fragment being recreated
     * from its arguments.
     */
    public static FriendsMakingFragment newInstance(MakingFriendsConfigBean makingFriendsConfigBean) {
        Bundle args = new Bundle();
        args.putSerializable("config", makingFriendsConfigBean);
        FriendsMakingFragment fragment = new FriendsMakingFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // Inflated with a null parent, so layout attributes on the root of the XML are not applied
        // against a container.
        View view = View.inflate(mContext, R.layout.fragment_load_refresh_list, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecycler();
        // Status 4 is set before any request. Status 2 is used below when no config is available,
        // and the result callbacks later switch to 0 or 1.
        mLoadLayout.setStatus(4);
        if (getArguments() != null) {
            MakingFriendsConfigBean makingFriendsConfigBean = (MakingFriendsConfigBean) getArguments().getSerializable("config");
            if (makingFriendsConfigBean != null) {
                mUrlMap = new HashMap<>();
                // The two fixed tabs that HomeFragment prepends both carry id "0", so they are
                // matched by name. The first sends isRecommend, the second sends the user's
                // coordinates with orderType 1, and any other tab filters by its own id as
                // category.
                if (TextUtils.equals(makingFriendsConfigBean.name, "热门")) {
                    mUrlMap.put("isRecommend", true);
                } else if (TextUtils.equals(makingFriendsConfigBean.name, "附近")) {
                    mUrlMap.put("longitude", NetUtil.getUserLongitude());
                    mUrlMap.put("latitude", NetUtil.getUserLatitude());
                    mUrlMap.put("orderType", 1);
                } else {
                    mUrlMap.put("category", makingFriendsConfigBean.id);
                }
                initData();
            } else {
                mLoadLayout.setStatus(2);
            }
        } else {
            mLoadLayout.setStatus(2);
        }

    }

    private void initData() {
        // Skipped silently while no presenter exists, so a call made before the presenter is
        // created loads nothing.
        if (presenter != null) {
            presenter.getMakingFriendsMemberList(mContext, mUrlMap);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Removing this key before super.onCreate keeps saved child-fragment state from being
            // restored, so pages are rebuilt rather than restored.
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    private void initRecycler() {
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new FriendsMakingAdapter(R.layout.item_making_friends);
        mRvList.setAdapter(mAdapter);
        mRvList.setNestedScrollingEnabled(true);
        // Passing mRvList ties load-more to this list's scrolling. The request reuses mUrlMap, so
        // every page uses the same filters as the first.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.moreMakingFriendsMemberList(mContext, mUrlMap);
            }
        }, mRvList);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so a tap opens the profile of the
                // member shown in that row, passing its id and nickname.
                MakingFriendsBean makingFriendsBean = mAdapter.getData().get(position);
                FriendsUserInfoActivity.startActivity(mContext, makingFriendsBean.id, makingFriendsBean.nickname);
            }
        });
    }

    @NonNull
    @Override
    public FriendsMakingFragmentPresenter createPresenter() {
        return new FriendsMakingFragmentPresenter();
    }

    /**
     * Called by HomeFragment's pull-to-refresh on the current page. It refetches the first page,
     * and that answer posts the event that stops the spinner.
     */
    public void refresh() {
        initData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views after the framework tears down the view. Any later use of mRvList
        // or mLoadLayout would hit null fields.
        unbinder.unbind();
    }

    @Override
    public void getMakingFriendsMemberList(ResultBean<List<MakingFriendsBean>> result) {
        // Posted before the result is checked, so the host's spinner also stops on empty and null
        // answers.
        EventBus.getDefault().post(new HomeRefreshEvent());
        if (result != null && result.result != null && result.result.size() > 0) {
            mLoadLayout.setStatus(0);
            mAdapter.setNewData(result.result);
            // Example: a first page of 20 with totalCount 20 turns load-more off, while totalCount
            // 45 leaves it on.
            if (mAdapter.getData().size() >= result.totalCount) {
                mAdapter.setEnableLoadMore(false);
            }
        } else {
            // An empty or null result ends load-more and shows status 1 on the loading layout.
            mAdapter.loadMoreEnd(false);
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void moreMakingFriendsMemberList(ResultBean<List<MakingFriendsBean>> result) {
        if (result != null) {
            if (result.result != null) {
                mAdapter.addData(result.result);
            }
            // Example: 20 shown plus 10 appended with totalCount 45 gives 30 < 45, so loading
            // continues. A later page of 15 reaches 45 and ends it. A page with null data still
            // runs this check against the count already shown.
            if (mAdapter.getData().size() < result.totalCount) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd(false);
            }
        } else {
            mAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the page becomes visible in the pager. The adapter check keeps this
        // from running before onViewCreated has built the list.
        if (isVisibleToUser && presenter != null && mAdapter != null) {
            initData();
        }
    }
}
