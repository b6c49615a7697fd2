/*
 * Shows a list of home-visit products that can be filtered by store, sort order, price and
 * service-time range, and category. Each filter control writes its choice into fields on the
 * activity and then calls initData, which rebuilds the whole query map from every field and asks
 * the presenter for a fresh list. The presenter answers through the StoreProductListView
 * callbacks: showStoreProductList and getStoreProductList fill the list, and moreStoreProductList
 * appends a page. The store filter popup exists only after the presenter has delivered the store
 * list to showStoreList, whereas the sort and range popups are built in init.
 */
package com.daltanor.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.CategoryAdapter;
import com.daltanor.appointment.adapter.ProductAdapter;
import com.daltanor.appointment.adapter.TechnicianCommonAdapter;
import com.daltanor.appointment.adapter.TypeSelectAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.CategoryBean;
import com.daltanor.appointment.model.StoreBean;
import com.daltanor.appointment.model.StoreProductListBean;
import com.daltanor.appointment.pop.CommendPopupView;
import com.daltanor.appointment.pop.ProductPopupView;
import com.daltanor.appointment.pop.StorePopupView;
import com.daltanor.appointment.presenter.StoreProductListPresenter;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.RecycleViewDivider;
import com.daltanor.appointment.view.StoreProductListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 上门服务列表
 */
public class StoreProductListActivity extends MvpBaseActivity<StoreProductListView, StoreProductListPresenter>
    implements StoreProductListView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.rl_more)
    RelativeLayout mRlMore;
    @BindView(R.id.rv_title)
    RecyclerView mRvTitle;
    @BindView(R.id.tv_select_store)
    TextView mTvSelectStore;
    @BindView(R.id.ll_select_store)
    LinearLayout mLlSelectStore;
    @BindView(R.id.iv_arr_store)
    ImageView mIvArrStore;
    @BindView(R.id.tv_select_common)
    TextView mTvSelectCommon;
    @BindView(R.id.ll_select_common)
    LinearLayout mLlSelectCommon;
    @BindView(R.id.iv_arr_common)
    ImageView mIvArrCommon;
    @BindView(R.id.iv_select_screen)
    ImageView mIvSelectScreen;
    @BindView(R.id.tv_select_screen)
    TextView mTvSelectScreen;
    @BindView(R.id.rv_technician)
    RecyclerView mRvTechnician;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;
    /**
     * Stays null until showStoreList delivers stores; onViewClicked uses that null to decide
     * whether to fetch the stores or show the popup.
     */
    private StorePopupView mStorePopupView;
    private CommendPopupView mCommendPopupView;
    private PopupWindow popMenu;
    private PopupWindow popCommon;
    private ProductAdapter mAdapter;
    private RecyclerView mRvList;
    private TechnicianCommonAdapter mCommonAdapter;
    private TypeSelectAdapter mSelectAdapter;
    private CategoryAdapter mCategoryAdapter;
    private ProductPopupView mProductPopupView;
    /**
     * Replaced by a new map on every initData call, so each request carries the current value of
     * every filter, not only the one just changed.
     */
    private HashMap<String, String> mMap;
    public String minPrice;
    public String maxPrice;
    public String minServiceTime;
    public String maxServiceTime;
    /**
     * Comma-joined ids of the checked stores, such as "3,7", or empty when none is checked; built
     * in initPopMenu.
     */
    public String storeIds;
    /**
     * 0 when no sort is chosen; otherwise set from the sort popup's position, as commonPopup maps
     * it.
     */
    public int orderType;
    public String orderTypeString;
    /**
     * Comma-joined names of the checked stores; whether it is empty decides the highlighted or
     * plain arrow icons for the store filter.
     */
    public String storeIdString;

    /**
     * True when any of the four range fields is non-empty; read when the range popup closes to
     * colour its label.
     */
    private boolean mIsSelectProduct;
    /**
     * Id of the last tapped category; it stays 0 until one is tapped, so the first requests send
     * "0".
     */
    private int mProductCategory;

    /**
     * Starts the screen with no extras, since every filter begins from the field defaults.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, StoreProductListActivity.class);
        activity.startActivity(intent);
    }

    @NonNull
    @Override
    public StoreProductListPresenter createPresenter() {
        return new StoreProductListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_product_list;
    }

    @Override
    protected void init() {
        // Makes the status bar transparent; onDestroy releases the same ImmersionBar.
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("上门服务");
        initRecycler();
        // The sort and range popups are built here so they are ready on the first tap; the store
        // popup waits for server data.
        commonPopup();
        pricePopup();
    }

    private void initRecycler() {
        // A pull-to-refresh re-sends the current filters; showStoreProductList clears the spinner
        // when the reply arrives.
        mRefreshLayout.setOnRefreshListener(() -> {
            initData();
        });
        // Categories are laid out in a grid five columns wide.
        mRvTitle.setLayoutManager(new GridLayoutManager(this, 5));
        mCategoryAdapter = new CategoryAdapter(R.layout.item_category);
        mRvTitle.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is stored before initData runs because initData reads mProductCategory to
                // build the request.
                mProductCategory = mCategoryAdapter.getData().get(position).id;
                mCategoryAdapter.checkPosi(position);
                initData();
                mLoadLayout.setStatus(4);
            }
        });
        mRvTechnician.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProductAdapter(R.layout.item_home_product, this);
        mRvTechnician.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with both the product id and the id of the store that
                // offers it.
                StoreProductListBean juniorProductListBean = mAdapter.getData().get(position);
                int id = juniorProductListBean.id;
                int storeId = juniorProductListBean.storeId;
                ProductDetailActivity.startActivity(StoreProductListActivity.this, id, storeId);
            }
        });

        mRvTechnician.setNestedScrollingEnabled(false);
        mRvTechnician.addItemDecoration(new RecycleViewDivider(this, 0, ScreenUtils.dip2px(this, 5),
            ContextCompat.getColor(this, R.color.color_f8)));

        // Pull-to-refresh only while the list is scrolled to the top
        mRvTechnician.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Takes the top edge of the first attached child; an empty list counts as 0. For
                // example, if that child has scrolled to a top of -20 px, the swipe refresh is
                // disabled, so an upward drag scrolls the list instead of refreshing; at 0 or
                // above it is enabled again.
                View topView = recyclerView == null || recyclerView.getChildCount() == 0 ? null : recyclerView.getChildAt(0);
                int topY = topView == null ? 0 : topView.getTop();
                if (topY >= 0) {
                    mRefreshLayout.setEnabled(true);
                } else {
                    mRefreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store list and categories are requested once here; initData then sends the first
        // product query with every filter at its default.
        presenter.getVisitStoreList(this);//可上门的店铺列表
        presenter.getProductCategory(this);//商品分类
        initData();
    }

    private void initData() {
        mMap = new HashMap<>();
        mMap.put("storeIds", NetUtil.isStringNull(storeIds));
        // An unset sort goes out as "0" rather than being left out of the map.
        mMap.put("orderType", String.valueOf(orderType));
        mMap.put("productCategory", String.valueOf(mProductCategory));
        mMap.put("minPrice", NetUtil.isStringNull(minPrice));
        mMap.put("maxPrice", NetUtil.isStringNull(maxPrice));
        mMap.put("minServiceTime", NetUtil.isStringNull(minServiceTime));
        mMap.put("maxServiceTime", NetUtil.isStringNull(maxServiceTime));
        presenter.getStoreProductList(this, mMap);
    }

    /**
     * Butter Knife routes the clicks on the back button and on the three filter controls here.
     */
    @OnClick({R.id.rl_back, R.id.ll_select_store, R.id.ll_select_common, R.id.ll_select_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_select_store:
                // If the store list has not arrived yet, the tap only requests it again;
                // showStoreList then builds the popup without showing it, so the user must tap
                // once more.
                if (mStorePopupView == null) {
                    presenter.getVisitStoreList(this);//可服务的店铺列表
                } else {
                    new XPopup.Builder(StoreProductListActivity.this)
                        .atView(mLlSelectStore)        // 设置PopupView依赖的View
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onShow(BasePopupView popupView) {
                                // The arrow is drawn highlighted while any store is selected and
                                // plain otherwise; onDismiss does the same with the downward
                                // icons.
                                if (!TextUtils.isEmpty(storeIdString)) {
                                    mIvArrStore.setImageResource(R.mipmap.ic_arr_product_up_true);
                                } else {
                                    mIvArrStore.setImageResource(R.mipmap.ic_arr_product_up_false);
                                }
                            }

                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                if (!TextUtils.isEmpty(storeIdString)) {
                                    mIvArrStore.setImageResource(R.mipmap.ic_arr_product_down_true);
                                } else {
                                    mIvArrStore.setImageResource(R.mipmap.ic_arr_product_down_false);
                                }
                            }
                        })
                        .asCustom(mStorePopupView).show();
                }
                break;
            case R.id.ll_select_common:
                new XPopup.Builder(StoreProductListActivity.this)
                    .atView(mLlSelectStore)        // 设置PopupView依赖的View
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            // The sort arrow follows the same rule, keyed on whether a sort label
                            // has been chosen.
                            if (!TextUtils.isEmpty(orderTypeString)) {
                                mIvArrCommon.setImageResource(R.mipmap.ic_arr_product_up_true);
                            } else {
                                mIvArrCommon.setImageResource(R.mipmap.ic_arr_product_up_false);
                            }
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            if (!TextUtils.isEmpty(orderTypeString)) {
                                mIvArrCommon.setImageResource(R.mipmap.ic_arr_product_down_true);
                            } else {
                                mIvArrCommon.setImageResource(R.mipmap.ic_arr_product_down_false);
                            }
                        }
                    })
                    .asCustom(mCommendPopupView).show();
                break;
            case R.id.ll_select_screen:
                new XPopup.Builder(StoreProductListActivity.this)
                    .atView(mLlSelectStore)        // 设置PopupView依赖的View
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            // mIsSelectProduct is set by the range popup's listener, so the label
                            // and icon are coloured according to the filter that was last applied.
                            if (mIsSelectProduct) {
                                mTvSelectScreen.setTextColor(DensityUtil.getColor(R.color.color_f308fe));
                                mIvSelectScreen.setImageResource(R.mipmap.ic_arr_search_true);
                            } else {
                                mTvSelectScreen.setTextColor(DensityUtil.getColor(R.color.color_666666));
                                mIvSelectScreen.setImageResource(R.mipmap.ic_arr_search_false);
                            }
                        }
                    })
                    .asCustom(mProductPopupView).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status-bar setup made in init.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void showStoreList(List<StoreBean> result) {
        initPopMenu(result);
    }

    @Override
    public void showCategoryList(List<CategoryBean> result) {
        mCategoryAdapter.setNewData(result);
    }

    @Override
    public void showStoreProductList(ResultBean<List<StoreProductListBean>> result) {
        // The refresh spinner is stopped whether or not the reply has data.
        mRefreshLayout.setRefreshing(false);
        if (mAdapter != null) {
            // For a non-empty page, any header added by getStoreProductList is removed and the
            // list is replaced. Load-more is turned off once the rows held reach totalCount: with
            // 10 rows and a totalCount of 10 nothing more is fetched, but with 10 of 35 load-more
            // stays on.
            if (result != null && result.result != null && result.result.size() > 0) {
                mAdapter.removeAllHeaderView();
                mLoadLayout.setStatus(0);
                mAdapter.setNewData(result.result);
                if (mAdapter.getData().size() >= result.totalCount) {
                    mAdapter.setEnableLoadMore(false);
                }
            } else {
                // With no matching products, load-more is ended and the one-argument overload of
                // the presenter request is sent instead.
                mAdapter.loadMoreEnd(false);
                presenter.getStoreProductList(this);
            }
        } else {
            // This branch is reached only when no adapter has been created yet.
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void getStoreProductList(ResultBean<List<StoreProductListBean>> result) {
        // Load-more is turned off because this list is shown as a single block.
        mAdapter.setEnableLoadMore(false);
        if (result != null && result.result != null && result.result.size() > 0) {
            mLoadLayout.setStatus(0);
            // The header count check adds the layout_home_product_none header only once, so
            // repeated replies do not stack copies above the list.
            if (mAdapter.getHeaderLayoutCount() == 0) {
                View headerView = View.inflate(this, R.layout.layout_home_product_none, null);
                mAdapter.addHeaderView(headerView);
            }
            mAdapter.setNewData(result.result);
        } else {
            // An empty or missing result sets the loading layout to status 1.
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void moreStoreProductList(ResultBean<List<StoreProductListBean>> result) {
        // A page that arrives is appended. Paging continues while the rows held are still fewer
        // than totalCount: 20 of 35 calls loadMoreComplete, while 35 of 35 ends it. A null reply
        // also ends paging.
        if (result != null) {
            if (result.result != null) {
                mAdapter.addData(result.result);
            }
            if (mAdapter.getData().size() < result.totalCount) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd(false);
            }
        } else {
            mAdapter.loadMoreEnd(false);
        }
    }

    private void initPopMenu(List<StoreBean> storeList) {
        mStorePopupView = new StorePopupView(this, storeList);
        mStorePopupView.setListener(new StorePopupView.onClickResultListener() {
            @Override
            public void onClickResult(List<StoreBean> list) {
                // Both strings are reset and then rebuilt from the checked entries, so stores that
                // were unchecked drop out. For checked stores with ids 3 and 7 the loop yields
                // "3,7," and the trim below leaves "3,7".
                storeIds = "";
                storeIdString = "";
                for (StoreBean bean : list) {
                    if (bean.isCheck) {
                        storeIds = storeIds + bean.id + ",";
                        storeIdString = storeIdString + bean.name + ",";
                    }
                }
                // The trailing comma is trimmed only when something was appended, which keeps
                // substring from getting a negative end on an empty string.
                if (!TextUtils.isEmpty(storeIdString)) {
                    storeIds = storeIds.substring(0, storeIds.length() - 1);
                    storeIdString = storeIdString.substring(0, storeIdString.length() - 1);
                    mTvSelectStore.setText(storeIdString);
                    mTvSelectStore.setTextColor(DensityUtil.getColor(R.color.color_f308fe));
                    mIvArrStore.setImageResource(R.mipmap.ic_arr_product_down_true);
                } else {
                    // With no store checked, storeIds stays empty, and the label and arrow go back
                    // to their default look.
                    mTvSelectStore.setText("服务商");
                    mTvSelectStore.setTextColor(DensityUtil.getColor(R.color.color_666666));
                    mIvArrStore.setImageResource(R.mipmap.ic_arr_product_down_false);
                }
                initData();
            }
        });
    }

    private void commonPopup() {
        ArrayList<String> list = new ArrayList<>();
        list.add("综合排序");
        list.add("销量最多");
        list.add("价格最高");
        list.add("价格最低");
        mCommendPopupView = new CommendPopupView(this, list);
        mCommendPopupView.setListener(new CommendPopupView.onClickResultListener() {
            @Override
            public void onClickResult(int position, String orderTypestr) {
                // The popup reports -1 when the sort is cleared, and that resets the field to 0
                // and an empty label. Any other position maps to position + 1, so position 2 gives
                // orderType 3, except that position 4 maps to 6.
                if (position != -1) {
                    if (position == 4) {
                        orderType = 6;
                    } else {
                        orderType = position + 1;
                    }
                    orderTypeString = orderTypestr;
                } else {
                    orderType = 0;
                    orderTypeString = "";
                }
                // The chosen label replaces the default "综合排序" text and is shown highlighted; a
                // cleared sort restores the default.
                if (!TextUtils.isEmpty(orderTypeString)) {
                    mTvSelectCommon.setText(orderTypeString);
                    mTvSelectCommon.setTextColor(DensityUtil.getColor(R.color.color_f308fe));
                    mIvArrCommon.setImageResource(R.mipmap.ic_arr_product_down_true);
                } else {
                    mTvSelectCommon.setText("综合排序");
                    mTvSelectCommon.setTextColor(DensityUtil.getColor(R.color.color_666666));
                    mIvArrCommon.setImageResource(R.mipmap.ic_arr_product_down_false);
                }
                initData();
            }
        });
    }

    private void pricePopup() {
        mProductPopupView = new ProductPopupView(this);
        mProductPopupView.setListener(new ProductPopupView.onClickResultListener() {
            @Override
            public void onClickResult(String minPriceStr, String maxPriceStr, String minServiceTimeStr, String maxServiceTimeStr) {
                // All four range values are copied as given, empty ones included, so a cleared
                // field also clears the matching request parameter.
                mIsSelectProduct = false;

                maxPrice = maxPriceStr;
                minPrice = minPriceStr;
                minServiceTime = minServiceTimeStr;
                maxServiceTime = maxServiceTimeStr;

                // The flag is true if any single value is set: for example, a minPrice of "50"
                // with the other three empty still counts as an active filter.
                if (TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice) && TextUtils.isEmpty(minServiceTime) && TextUtils.isEmpty(maxServiceTime)) {
                    mIsSelectProduct = false;
                } else {
                    mIsSelectProduct = true;
                }
                initData();//请求新的数据
            }
        });
    }


}
