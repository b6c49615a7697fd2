/*
 * One tab of the favorites screen: position 1 lists favorite technicians, and any other value
 * lists favorite stores, both in a two-column grid. The position read from the arguments decides
 * the empty-state image and text, where the empty-state button leads, which adapter is built, and
 * the type code sent to the presenter (2 for technicians, 1 for stores). The first load and
 * pull-to-refresh go through initData and land in showTechnicianList, which replaces the data;
 * paging goes through moreMemberFavoriteList and lands in moreTechnicianList, which appends. Only
 * the adapter that matches the position is created, so every method that touches an adapter must
 * test mPosition the same way.
 */
package com.daltanor.appointment.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daltanor.appointment.MainActivity;
import com.daltanor.appointment.R;
import com.daltanor.appointment.activity.CollectionListActivity;
import com.daltanor.appointment.activity.StoreDetailActivity;
import com.daltanor.appointment.activity.StoreDetailArriveActivity;
import com.daltanor.appointment.activity.StoreListActivity;
import com.daltanor.appointment.activity.TechnicianDetailActivity;
import com.daltanor.appointment.adapter.CollectionStoreAdapter;
import com.daltanor.appointment.adapter.TechnicianCollectionListAdapter;
import com.daltanor.appointment.base.MvpFragment;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.StoreTechnicianListBean;
import com.daltanor.appointment.presenter.CollectionListPresenter;
import com.daltanor.appointment.utils.Constants;
import com.daltanor.appointment.view.CollectionListView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 收藏-店铺和技师
 * 0：商户 1技师
 */
public class CollectionListFragment extends MvpFragment<CollectionListView, CollectionListPresenter> implements CollectionListView, CollectionListActivity.OnManagerListener {
    @BindView(R.id.rv_collection)
    RecyclerView mRvCollection;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;

    Unbinder unbinder;
    private Activity mContext;
    /**
     * Stays 0 when no arguments are set, which puts the tab in store mode.
     */
    private int mPosition;
    private CollectionStoreAdapter mAdapter;
    private TechnicianCollectionListAdapter mTechnicianAdapter;

    /**
     * The index is stored with putSerializable as a boxed Integer, and getInt can still read it
     * back under the same key.
     */
    public static CollectionListFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putSerializable("position", index);
        CollectionListFragment fragmentFirst = new CollectionListFragment();
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        View v = View.inflate(mContext, R.layout.fragment_collection, null);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mPosition = getArguments().getInt("position");
        }
        // The loading layout is set to status 4 before the request; the result callbacks later set
        // 0 for a non-null list or 1 for null.
        mLoadLayout.setStatus(4);
        if (mPosition == 1) {
            mLoadLayout.setEmptyImage(R.mipmap.ic_techinician_none);
            mLoadLayout.setEmptyText("暂时还没有关注的技师哦！");
        } else {
            mLoadLayout.setEmptyImage(R.mipmap.ic_store_none);
            mLoadLayout.setEmptyText("暂时还没有关注的商户哦！");
        }
        mLoadLayout.setEmptyReloadButtonText("去关注");
        mLoadLayout.setEmptyReloadBtnVisible(true);
        // The empty-state button navigates away instead of reloading: technician mode opens
        // MainActivity with argument 2, and store mode opens the store list.
        mLoadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                if (mPosition == 1) {
                    MainActivity.startActivity(mContext, 2);
                } else {
                    StoreListActivity.startActivity(mContext);
                }
            }
        });
        initView();
        initData();
    }

    private void initData() {
        // Maps the tab to the presenter's type code, e.g. position 1 sends 2 and position 0 sends
        // 1; the load-more listeners below use the same codes.
        if (mPosition == 1) {
            presenter.getMemberFavoriteList(mContext, 2);
        } else {
            presenter.getMemberFavoriteList(mContext, 1);
        }
    }

    private void initView() {
        // A refresh reloads the first page, and showTechnicianList stops the spinner;
        // moreTechnicianList never touches it.
        mRefreshLayout.setOnRefreshListener(() -> initData());
        if (mPosition == 1) {
            mRvCollection.setLayoutManager(new GridLayoutManager(mContext, 2));
            mTechnicianAdapter = new TechnicianCollectionListAdapter(R.layout.item_technician, mContext);
            mRvCollection.setAdapter(mTechnicianAdapter);
            // Child clicks fire only for child views the adapter registers; the card opens the
            // technician, while the city label opens that technician's store in the activity
            // chosen by isStore.
            mTechnicianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    StoreTechnicianListBean bean = mTechnicianAdapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.cardview:
                            TechnicianDetailActivity.startActivity(mContext, bean.storeTechnicianId);
                            break;
                        case R.id.tv_city:
                            if (bean.isStore) {
                                StoreDetailArriveActivity.startActivity(mContext, bean.storeId);
                            } else {
                                StoreDetailActivity.startActivity(mContext, bean.storeId);
                            }
                            break;
                    }
                }
            });
            // Tied to mRvCollection so that scrolling near the end requests the next technician
            // page with type 2.
            mTechnicianAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    presenter.moreMemberFavoriteList(mContext, 2);
                }
            }, mRvCollection);
        } else {
            mRvCollection.setLayoutManager(new GridLayoutManager(mContext, 2));
            mAdapter = new CollectionStoreAdapter(R.layout.item_collection_store);
            mRvCollection.setAdapter(mAdapter);
            // A tap on a store tile opens one of two detail activities, chosen by the bean's
            // isStore flag.
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //商户详情
                    StoreTechnicianListBean bean = mAdapter.getData().get(position);
                    if (bean.isStore) {
                        StoreDetailArriveActivity.startActivity(mContext, bean.storeId);
                    } else {
                        StoreDetailActivity.startActivity(mContext, bean.storeId);
                    }
                }
            });
            // The next store page is requested with type 1, matching initData in store mode.
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    presenter.moreMemberFavoriteList(mContext, 1);
                }
            }, mRvCollection);
        }
    }

    @NonNull
    @Override
    public CollectionListPresenter createPresenter() {
        return new CollectionListPresenter();
    }

    @Override
    public void showTechnicianList(List<StoreTechnicianListBean> list) {
        // The refresh spinner is stopped first, whatever the result, so it never stays spinning
        // after a failed load.
        mRefreshLayout.setRefreshing(false);
        // Any non-null list takes this branch, an empty one included, so an empty result still
        // sets status 0 and clears the grid.
        if (list != null) {
            mLoadLayout.setStatus(0);
            if (mPosition == 1) {
                mTechnicianAdapter.setNewData(list);
            } else {
                mAdapter.setNewData(list);
            }
            // A first page shorter than Constants.PAGE_SIZE_INT means no later page exists, e.g. 3
            // items when a full page is larger turns paging off; a full page leaves it on.
            if (list.size() < Constants.PAGE_SIZE_INT) {

                if (mPosition == 1) {
                    mTechnicianAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
            }
        } else {
            // A null result ends paging and switches the loading layout to status 1.
            if (mPosition == 1) {
                mTechnicianAdapter.loadMoreEnd(false);
            } else {
                mAdapter.loadMoreEnd(false);
            }
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void moreTechnicianList(List<StoreTechnicianListBean> list) {
        if (list != null) {
            if (mPosition == 1) {
                mTechnicianAdapter.addData(list);
            } else {
                mAdapter.addData(list);
            }
            // A full page, i.e. at least PAGE_SIZE_INT items, calls loadMoreComplete so the next
            // scroll can ask again; a shorter page turns paging off.
            if (list.size() >= Constants.PAGE_SIZE_INT) {
                if (mPosition == 1) {
                    mTechnicianAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreComplete();
                }
            } else {
                if (mPosition == 1) {
                    mTechnicianAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
            }
        } else {
            // With false, loadMoreEnd keeps the end-of-list footer visible rather than hiding it.
            if (mPosition == 1) {
                mTechnicianAdapter.loadMoreEnd(false);
            } else {
                mAdapter.loadMoreEnd(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the adapters and presenter stay on the fragment.
        unbinder.unbind();
    }

    @Override
    public void onShowSelect() {
    }
}
