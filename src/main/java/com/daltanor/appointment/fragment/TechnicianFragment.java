/*
 * Shows a pageable list of technicians that the user can narrow by keyword search, a filter
 * drawer, a store popup and a sort popup. onViewCreated wires the views, asks the presenter for
 * the store list (answered in showStoreList, which builds the store popup) and calls initData,
 * which turns the current filter fields into a query map for getStoreProductList. Results come
 * back through showTechnicianList, getStoreTechnicianList, moreTechnicianList or
 * showTechnicianListError. The filter fields are shared state: drawerConfirm, the two popup
 * listeners and the search box each change them and then call updateData, which rebuilds mMap so
 * that later pages use the same query.
 */
package com.daltanor.appointment.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daltanor.appointment.MainActivity;
import com.daltanor.appointment.R;
import com.daltanor.appointment.activity.LoginActivity;
import com.daltanor.appointment.activity.StoreDetailActivity;
import com.daltanor.appointment.activity.TechnicianDetailActivity;
import com.daltanor.appointment.activity.VipDredgeActivity;
import com.daltanor.appointment.adapter.SearchTagsAdapter;
import com.daltanor.appointment.adapter.TechnicianListAdapter;
import com.daltanor.appointment.base.MvpFragment;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.dialog.LoginDialog;
import com.daltanor.appointment.dialog.MemberVipDialog;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.StoreBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.pop.CommendPopupView;
import com.daltanor.appointment.pop.StorePopupView;
import com.daltanor.appointment.presenter.HomeTechnicianPresenter;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.KeyboardUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.HomeTechnicianView;
import com.daltanor.appointment.wight.LabelsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：技师
 */
public class TechnicianFragment extends MvpFragment<HomeTechnicianView, HomeTechnicianPresenter> implements HomeTechnicianView {

    /**
     * Bound by ButterKnife in onCreateView; these view references are only usable between that
     * call and unbind in onDestroyView.
     */
    @BindView(R.id.iv_select_screen)
    ImageView mIvSelectScreen;
    @BindView(R.id.tv_select_screen)
    TextView mTvSelectScreen;
    @BindView(R.id.iv_edit_search)
    ImageView mIvEditSearch;
    @BindView(R.id.rv_tags)
    RecyclerView mRvTags;
    @BindView(R.id.rv_technician)
    RecyclerView mRvTechnician;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.lv_auth)
    LabelsView mLvAuth;
    @BindView(R.id.lv_gender)
    LabelsView mLvGender;
    @BindView(R.id.lv_comment)
    LabelsView mLvComment;
    @BindView(R.id.ll_edit)
    LinearLayout mLlEdit;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.iv_edit_cancel)
    ImageView mIvEditCancel;
    @BindView(R.id.ll_search_none)
    LinearLayout mLlSearchNone;
    @BindView(R.id.ll_search_normal)
    LinearLayout mLlSearchNormal;
    @BindView(R.id.iv_arr_store)
    ImageView mIvArrStore;
    @BindView(R.id.tv_select_store)
    TextView mTvSelectStore;
    @BindView(R.id.ll_select_store)
    LinearLayout mLlSelectStore;
    @BindView(R.id.iv_arr_common)
    ImageView mIvArrCommon;
    @BindView(R.id.tv_select_common)
    TextView mTvSelectCommon;
    @BindView(R.id.ll_select_common)
    LinearLayout mLlSelectCommon;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;

    /**
     * Handle returned by ButterKnife.bind, released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Host activity cast from getActivity in onCreateView; the cast throws ClassCastException if
     * this fragment is attached to any other activity type.
     */
    private MainActivity mContext;
    private SearchTagsAdapter mTagsAdapter;
    private TechnicianListAdapter mAdapter;
    /**
     * 筛选商户
     */
    private StorePopupView mStorePopupView;
    /**
     * 综合排序
     */
    private CommendPopupView mCommendPopupView;
    /**
     * Kept as a field so drawerConfirm can turn the selected score label index back into its text,
     * e.g. index 1 gives "4.0分以上".
     */
    private ArrayList<String> mCommentScoreList;

    /**
     * 选择标签：多张图片、红牌推荐、会员专区
     */
    private boolean isSetAlbum;
    /**
     * Set by tag index 1 in drawerConfirm and sent by initData in the filter branch.
     */
    private boolean isQuality;
    /**
     * Set by tag index 2 in drawerConfirm; that tag is only added for VIP members.
     */
    private boolean isHighFaceScore;
    /**
     * 筛选：头像认证、实名认证、手机认证、健康证、从业资格证
     */
    private boolean isAvatarAuth;
    /**
     * Reset and then set in drawerConfirm from auth label index 1, like the next two flags from
     * indexes 3 and 2.
     */
    private boolean isRealnameAuth;
    private boolean isMobileAuth;
    private boolean isHealthCertificate;
    private boolean isQualificationAuth;
    /**
     * 筛选商户Id
     */
    public String storeIds;
    /**
     * Comma-joined names of the checked stores, built alongside storeIds; while it is empty,
     * onResume requests the store list again and the store arrow icons use their plain form.
     */
    public String storeIdString;
    /**
     * 搜索关键字
     */
    public String keywords;
    /**
     * 筛选性别
     */
    public int gender;
    /**
     * 筛选评论评分
     */
    private String minCommentScore;
    /**
     * 排序字段
     */
    public int orderType;
    /**
     * Text of the chosen sort item, empty when the popup reports -1; its emptiness picks the
     * highlighted or the plain arrow icons.
     */
    public String orderTypeString;
    /**
     * Query map last built by initData; load-more reuses it so that later pages keep the same
     * filters as the first.
     */
    private HashMap<String, String> mMap;
    /**
     * Set just before the cancel button clears the edit text, so that the afterTextChanged it
     * triggers skips its own reload; the cancel path reloads once by itself.
     */
    private boolean isCloseEdit;
    /**
     * Becomes true in drawerConfirm when any tag, auth, gender or score choice is active, and
     * decides whether the screen label is highlighted.
     */
    private boolean mIsSelectDrawer;
    private LoginDialog mLoginDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Removing the saved fragment state before super.onCreate stops child fragments from being
        // restored out of it when the fragment is recreated.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = (MainActivity) getActivity();
        // Inflating with a null parent means the root's XML layout params are not resolved against
        // any container.
        View view = View.inflate(mContext, R.layout.fragment_technician, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading layout starts in status 4 before the first request; the reload listener in
        // initRecycler sets the same status before retrying.
        mLoadLayout.setEmptyReloadBtnVisible(false);
        mLoadLayout.setEmptyImage(R.mipmap.ic_tech_none);
        mLoadLayout.setStatus(4);
        // Stores are requested first; the answer arrives in showStoreList, which builds the popup
        // behind the store selector.
        presenter.getVisitStoreList(mContext);
        // Order matters: initRecycler creates mAdapter, which the result callbacks use, and
        // initLabels creates mTagsAdapter and the sort popup, which the click handlers read.
        initRecycler();
        initLabels();
        initSearch();
        initData();
    }

    private void initSearch() {
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit, including deleting characters, stores the trimmed text and reloads
                // page one unless the cancel button is clearing the box; e.g. typing "ab" sends
                // two requests.
                keywords = mEditSearch.getText().toString().trim();
                if (!isCloseEdit) {
                    updateData();
                }
                // Reset after every change so that only the single text change caused by the
                // cancel button is skipped.
                isCloseEdit = false;
            }
        });

    }

    private void initLabels() {
        // Tag order sets the indexes drawerConfirm reads: 0 is multiple photos, 1 is red-card
        // recommendation and 2 is the member area, which non-members do not see.
        ArrayList<String> tags = new ArrayList<>();
        tags.add("多张图片");
        tags.add("红牌推荐");
        if (NetUtil.getMemberIsvip()) {
            tags.add("会员专区");
        }
        // Tags are laid out four per row.
        mRvTags.setLayoutManager(new GridLayoutManager(mContext, 4));
        mTagsAdapter = new SearchTagsAdapter(R.layout.item_search_tags, tags);
        mRvTags.setAdapter(mTagsAdapter);
        mTagsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection state lives in the adapter; nothing is queried until the drawer is
                // confirmed.
                mTagsAdapter.checkPosi(position);
            }
        });
        // drawerConfirm maps indexes 0 to 3 of this list to the avatar, real-name, health
        // certificate and qualification flags, so the order must stay in step with it.
        ArrayList<String> authList = new ArrayList<>();
        authList.add("头像认证");
        authList.add("实名认证");
        authList.add("健康证");
        authList.add("从业资格证");
        mLvAuth.setLabels(authList);
        // The selected index plus one becomes the gender parameter, so male sends 1 and female
        // sends 2.
        ArrayList<String> genderList = new ArrayList<>();
        genderList.add("男性技师");
        genderList.add("女性技师");
        mLvGender.setLabels(genderList);
        mCommentScoreList = new ArrayList<>();
        mCommentScoreList.add("3.5分以上");
        mCommentScoreList.add("4.0分以上");
        mCommentScoreList.add("4.5分以上");
        mLvComment.setLabels(mCommentScoreList);
        // Builds the sort popup once here; every tap on ll_select_common shows this same instance.
        commonPopup();
    }

    private void initRecycler() {
        // Pull-to-refresh reloads page one using the current filters.
        mRefreshLayout.setOnRefreshListener(() -> {
            initData();
        });
        mLoadLayout.setOnReloadListener(view -> {
            mLoadLayout.setStatus(4);
            initData();
        });
        mRvTechnician.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TechnicianListAdapter(R.layout.item_home_technician,mContext);
        mRvTechnician.setAdapter(mAdapter);
        // Routes taps on row children: the content area opens the technician detail and the store
        // name opens that technician's store.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TechnicianBean bean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_content:
                        TechnicianDetailActivity.startActivity(mContext, bean.id);
                        break;
                    case R.id.tv_store_name:
                        StoreDetailActivity.startActivity(mContext, bean.storeId);
                        break;
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page request below runs whether or not a token exists.
                if (TextUtils.isEmpty(NetUtil.getToken())) {
                    showLoginDialog("登录后可以技师聊天以及查看技师照片");
                }
                // In search mode with empty keywords the next page is requested with an empty map,
                // matching the unfiltered first page from initSearchData; in every other case mMap
                // from the last initData keeps page two aligned with page one.
                if (mLlEdit.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(keywords)) {
                        presenter.moreStoreProductList(mContext, new HashMap<>());
                    } else {
                        presenter.moreStoreProductList(mContext, mMap);
                    }
                } else {
                    presenter.moreStoreProductList(mContext, mMap);
                }

            }
        }, mRvTechnician);
        //解决和下拉刷新冲突
        mRvTechnician.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Top edge of the first visible child: a negative value means the list is scrolled
                // past its start, so pull-to-refresh is disabled to keep the two gestures apart.
                // An empty list gives 0 and leaves refresh enabled.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ?
                                0 : recyclerView.getChildAt(0).getTop();
                mRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    /**
     * Builds the login dialog and wires its buttons: confirm opens LoginActivity, and cancel asks
     * the host activity to show its fragment 1.
     */
    private void showLoginDialog(String msg) {
        mLoginDialog = new LoginDialog(mContext, msg).builder();
        mLoginDialog.setDialogClickListener(new LoginDialog.DialogClickListener() {
            @Override
            public void commit() {
                LoginActivity.startActivity(mContext);
            }

            @Override
            public void cancel() {
                mContext.showFragment(1);
            }
        });
    }

    private void initData() {
        // A new map each time, so that parameters from a previous mode never carry over; the same
        // map is kept for load-more.
        mMap = new HashMap<>();

        // Three cases: non-empty keywords send only the keywords; an open search bar with empty
        // keywords also sends only the keywords entry; otherwise the full filter set is sent.
        if (TextUtils.isEmpty(keywords)) {
            if (mLlEdit.getVisibility() == View.VISIBLE) {
                // keywords is still null until text is typed, so it goes through
                // NetUtil.isStringNull before entering the map.
                mMap.put("keywords", NetUtil.isStringNull(keywords));
            } else {
                mMap.put("isAvatarAuth", String.valueOf(isAvatarAuth));
                mMap.put("isRealnameAuth", String.valueOf(isRealnameAuth));
                mMap.put("isMobileAuth", String.valueOf(isMobileAuth));
                //标签
                mMap.put("isSetAlbum", String.valueOf(isSetAlbum));
                mMap.put("isHighFaceScore", String.valueOf(isHighFaceScore));
                //筛选
                mMap.put("isQualificationAuth", String.valueOf(isQualificationAuth));
                mMap.put("isHealthCertificate", String.valueOf(isHealthCertificate));
                mMap.put("minCommentScore", NetUtil.isStringNull(minCommentScore));
                //推荐
                mMap.put("isQuality", String.valueOf(isQuality));
                //商户Id集合
                mMap.put("storeIds", NetUtil.isStringNull(storeIds));
                // orderType and gender are 0 until the sort popup or drawerConfirm sets them, so 0
                // is what is sent when nothing is chosen.
                mMap.put("orderType", String.valueOf(orderType));
                mMap.put("gender", String.valueOf(gender));
            }
        } else {
            mMap.put("keywords", NetUtil.isStringNull(keywords));
        }
        // The answer arrives in showTechnicianList, or in showTechnicianListError on failure.
        presenter.getStoreProductList(mContext, mMap);
    }

    /**
     * Opening search requests the first page with an empty map, so it carries neither keywords nor
     * filters.
     */
    private void initSearchData() {
        if (presenter != null) {
            HashMap<String, String> mMap = new HashMap<>();
            presenter.getStoreProductList(mContext, mMap);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a toast; the store-list request below still runs without a network.
        if (!NetUtil.isNetworkAvailable()) {
            getShortToastByString(mContext, "网络连接失败，请检查网络");
        }
        if (presenter != null) {
            // The store list is fetched again on each resume until at least one store is chosen;
            // each answer builds a new popup instance in showStoreList.
            if (TextUtils.isEmpty(storeIdString)) {
                presenter.getVisitStoreList(mContext);
            }
        }
    }

    @NonNull
    @Override
    public HomeTechnicianPresenter createPresenter() {
        return new HomeTechnicianPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showTechnicianList(ResultBean<List<TechnicianBean>> result) {
        // Stops the refresh spinner on any answer, empty or not.
        mRefreshLayout.setRefreshing(false);
        if (mAdapter != null) {
            // A non-empty page replaces the data, drops any fallback header added by
            // getStoreTechnicianList, and turns paging off once the loaded count reaches
            // totalCount; e.g. 10 rows of totalCount 10 stops load-more, while 10 of 25 keeps it
            // on.
            if (result != null && result.result != null && result.result.size() > 0) {
                mAdapter.removeAllHeaderView();
                mRvTechnician.setVisibility(View.VISIBLE);
                mLlSearchNone.setVisibility(View.GONE);
                mLoadLayout.setStatus(0);
                mAdapter.setNewData(result.result);
                if (mAdapter.getData().size() >= result.totalCount) {
                    mAdapter.setEnableLoadMore(false);
                }
            } else {
                // Empty or missing result: paging ends, and the rest of the handling depends on
                // the mode.
                mAdapter.loadMoreEnd(false);
                // With no keywords and the search bar open, the loading layout shows status 1;
                // with no keywords in normal mode, the fallback list is requested; with keywords,
                // the no-result panel replaces the list.
                if (TextUtils.isEmpty(keywords)) {
                    if (mLlEdit.getVisibility() == View.VISIBLE) {
                        mAdapter.removeAllHeaderView();
                        mLlSearchNone.setVisibility(View.GONE);
                        mLoadLayout.setStatus(1);
                    } else {
                        // The fallback answer comes back through getStoreTechnicianList on this
                        // view.
                        presenter.getStoreTechnicianList(mContext);
                    }
                } else {
                    mAdapter.removeAllHeaderView();
                    mRvTechnician.setVisibility(View.GONE);
                    mLlSearchNone.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void getStoreTechnicianList(ResultBean<List<TechnicianBean>> result) {
        // The header is added only when none exists, so repeated fallbacks do not stack headers;
        // on an empty fallback the view is left as it is.
        if (result != null && result.result != null && result.result.size() > 0) {
            if (mAdapter.getHeaderLayoutCount() == 0) {
                View headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_technician_none, null);
                mAdapter.addHeaderView(headerView);
            }
            mAdapter.setNewData(result.result);
            mRvTechnician.setVisibility(View.VISIBLE);
            mLlSearchNone.setVisibility(View.GONE);
            mLoadLayout.setStatus(0);
        }
        // Paging is turned off for the fallback list whether or not it returned rows.
        mAdapter.setEnableLoadMore(false);
    }

    @Override
    public void moreTechnicianList(ResultBean<List<TechnicianBean>> result) {
        // A null page ends paging without changing the rows already shown.
        if (result == null) {
            mAdapter.loadMoreEnd(false);
        } else {
            if (result.result != null) {
                mAdapter.addData(result.result);
            }
            // Compares the running total after appending; e.g. 20 loaded of 25 keeps paging and 25
            // of 25 ends it.
            if (mAdapter.getData().size() < result.totalCount) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd(false);
            }
        }
    }

    @Override
    public void showStoreList(List<StoreBean> storeBeanList) {
        // Each store-list answer builds a new popup, so ll_select_store shows the latest list.
        initPopMenu(storeBeanList);
    }

    @Override
    public void showTechnicianListError(ProgressSubscriber.ExceptionReason reason) {
        mRefreshLayout.setRefreshing(false);
        // Connection errors, timeouts and bad network all show status 3 and any other reason shows
        // status 2; the reload listener then sets status 4 and retries.
        switch (reason) {
            case CONNECT_ERROR:
                mLoadLayout.setStatus(3);
                break;
            case CONNECT_TIMEOUT:
                mLoadLayout.setStatus(3);
                break;
            case BAD_NETWORK:
                mLoadLayout.setStatus(3);
                break;
            default:
                mLoadLayout.setStatus(2);
                break;
        }
    }

    /**
     * Shared reload entry for the search box, the drawer and both popups; the presenter check
     * keeps calls made before the presenter exists away from initData.
     */
    public void updateData() {
        if (presenter != null) {
            initData();
        }
    }

    @OnClick({R.id.iv_edit_search, R.id.iv_edit_cancel,R.id.ll_select_screen,
            R.id.ll_select_store, R.id.ll_select_common, R.id.tv_reset, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_search:
                // The search icon first closes an open drawer; only a tap while the drawer is
                // closed enters search mode.
                if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                    mDrawerLayout.closeDrawer(GravityCompat.END);
                } else {
                    mLlEdit.setVisibility(View.VISIBLE);
                    mLlSearchNormal.setVisibility(View.GONE);
                    mEditSearch.setFocusable(true);
                    mEditSearch.setFocusableInTouchMode(true);
                    KeyboardUtils.showSoftInput(mEditSearch);
                    // Loads an unfiltered first page as search mode starts.
                    initSearchData();
                }
                break;
            case R.id.iv_edit_cancel:
                // Keywords are cleared first so that the query built by updateData below is not a
                // keyword query.
                if (!TextUtils.isEmpty(keywords)) {
                    keywords = "";
                }
                // Makes the afterTextChanged fired by setText skip its reload; updateData at the
                // end of this case reloads once instead.
                isCloseEdit = true;
                mEditSearch.setText("");
                KeyboardUtils.hideSoftInput(mEditSearch);
                // The search bar is hidden before updateData so that initData takes the full
                // filter branch.
                mLlEdit.setVisibility(View.GONE);
                mLlSearchNormal.setVisibility(View.VISIBLE);
                mEditSearch.setFocusable(false);
                mEditSearch.setFocusableInTouchMode(false);
                updateData();
                break;
            case R.id.ll_select_screen:
                if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                    mDrawerLayout.closeDrawer(GravityCompat.END);
                } else {
                    mDrawerLayout.openDrawer(GravityCompat.END);
                }
                break;
            // Reset clears every drawer selection; drawerConfirm then recomputes all flags from
            // the empty selections, restores the plain screen label and reloads.
            case R.id.tv_reset:
                mTagsAdapter.clearSelect();
                mLvAuth.clearAllSelect();
                mLvGender.clearAllSelect();
                mLvComment.clearAllSelect();
                drawerConfirm();
                break;
            case R.id.tv_confirm:
                drawerConfirm();
                break;
            case R.id.ll_select_store:
                if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                    mDrawerLayout.closeDrawer(GravityCompat.END);
                }
                // Until the store list has arrived, a tap only requests it; the popup appears on a
                // later tap once showStoreList has built it.
                if (mStorePopupView == null) {
                    presenter.getVisitStoreList(mContext);
                } else {
                    new XPopup.Builder(mContext)
                            .atView(mLlSelectStore)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onShow(BasePopupView popupView) {
                                    // The arrow points up while the popup is open and down after
                                    // it closes, using the highlighted icon when stores are
                                    // chosen.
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
                            .asCustom(mStorePopupView)
                            .show();
                }
                break;
            case R.id.ll_select_common:
                if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                    mDrawerLayout.closeDrawer(GravityCompat.END);
                }
                new XPopup.Builder(mContext)
                        .atView(mLlSelectStore)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onShow(BasePopupView popupView) {
                                // Same icon scheme as the store popup, keyed on whether a sort
                                // item is chosen.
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
                        .asCustom(mCommendPopupView)
                        .show();
                break;
        }
    }

    /**
     * Copies every drawer selection into the filter fields, updates the screen label highlight,
     * closes the drawer and reloads.
     */
    private void drawerConfirm() {
        mIsSelectDrawer = false;
        //处理Tags：多张图片、红牌推荐、会员专区
        List<Integer> list = mTagsAdapter.getSelectLabels();
        if (list != null) {
            // Choosing the member tag without VIP shows the upgrade dialog and returns before any
            // flag changes, so the drawer stays open and no request is sent.
            if (list.indexOf(2) != -1) {
                if (!NetUtil.getMemberIsvip()) {
                    showMemberVipDialog();
                    return;
                }
            }
            // Cleared before the loop so that deselected tags switch off; a null list leaves the
            // previous tag flags as they were.
            isSetAlbum = false;
            isQuality = false;
            isHighFaceScore = false;
            for (Integer index : list) {
                switch (index) {
                    case 0:
                        //多张图片
                        isSetAlbum = true;
                        mIsSelectDrawer = true;
                        break;
                    case 1:
                        //设置红牌
                        isQuality = true;
                        mIsSelectDrawer = true;
                        break;
                    case 2:
                        //会员专区
                        isHighFaceScore = true;
                        mIsSelectDrawer = true;
                        break;
                }
            }
        }
        //处理认证：头像认证、实名认证、手机认证=空  健康证、从事资格证
        isAvatarAuth = false;
        isRealnameAuth = false;
        isQualificationAuth = false;
        isHealthCertificate = false;
        List<Integer> list2 = mLvAuth.getSelectLabels();
        if (list2 != null) {
            for (Integer index2 : list2) {
                switch (index2) {
                    case 0:
                        isAvatarAuth = true;
                        mIsSelectDrawer = true;
                        break;
                    case 1:
                        isRealnameAuth = true;
                        mIsSelectDrawer = true;
                        break;
                    case 2:
                        isHealthCertificate = true;
                        mIsSelectDrawer = true;
                        break;
                    case 3:
                        isQualificationAuth = true;
                        mIsSelectDrawer = true;
                        break;
                }
            }
        }
        //处理性别筛选：男，女   需要传1,2其他不要
        List<Integer> list3 = mLvGender.getSelectLabels();
        if (list3 != null && list3.size() > 0) {
            // Only the first selected gender is used: index 0 sends 1, index 1 sends 2, and no
            // selection sends 0.
            gender = list3.get(0) + 1;
            mIsSelectDrawer = true;
        } else {
            gender = 0;
        }
        //处理评论评分：3.5，4.0，4.5
        List<Integer> list5 = mLvComment.getSelectLabels();
        if (list5 != null && list5.size() > 0) {
            // The label text itself becomes minCommentScore, e.g. "4.0分以上" for index 1; an empty
            // string means no minimum.
            minCommentScore = mCommentScoreList.get(list5.get(0));
            mIsSelectDrawer = true;
        } else {
            minCommentScore = "";
        }
        mDrawerLayout.closeDrawer(GravityCompat.END);
        // Grey is set first and replaced by the highlight colour only when some drawer choice is
        // active.
        mTvSelectScreen.setTextColor(DensityUtil.getColor(R.color.color_666666));
        if (mIsSelectDrawer) {
            mTvSelectScreen.setTextColor(DensityUtil.getColor(R.color.color_f308fe));
            mIvSelectScreen.setImageResource(R.mipmap.ic_arr_search_true);
        } else {
            mIvSelectScreen.setImageResource(R.mipmap.ic_arr_search_false);
        }
        updateData();
    }


    /**
     * Creates the store popup from the fetched list; its result listener rebuilds the store filter
     * and reloads.
     */
    private void initPopMenu(List<StoreBean> storeBeanList) {
        mStorePopupView = new StorePopupView(mContext, storeBeanList);
        mStorePopupView.setListener(new StorePopupView.onClickResultListener() {
            @Override
            public void onClickResult(List<StoreBean> storeList) {
                // Rebuilt from scratch on every result: the checked stores are joined with
                // trailing commas, e.g. ids 3 and 7 named A and B give "3,7," and "A,B,", and the
                // last comma is cut below.
                storeIds = "";
                storeIdString = "";
                for (StoreBean bean : storeList) {
                    if (bean.isCheck) {
                        storeIds = storeIds.concat(bean.id + ",");
                        storeIdString = storeIdString.concat(bean.name + ",");
                    }
                }
                // The name string decides emptiness; with no checked stores both strings stay
                // empty and the selector goes back to its default "服务商" label.
                if (!TextUtils.isEmpty(storeIdString)) {
                    storeIds = storeIds.substring(0, storeIds.length() - 1);
                    storeIdString = storeIdString.substring(0, storeIdString.length() - 1);
                    mTvSelectStore.setText(storeIdString);
                    mTvSelectStore.setTextColor(DensityUtil.getColor(R.color.color_f308fe));
                    mIvArrStore.setImageResource(R.mipmap.ic_arr_product_down_true);
                } else {
                    mTvSelectStore.setText("服务商");
                    mTvSelectStore.setTextColor(DensityUtil.getColor(R.color.color_666666));
                    mIvArrStore.setImageResource(R.mipmap.ic_arr_product_down_false);
                }
                updateData();
            }
        });
    }

    private void commonPopup() {
        ArrayList<String> list = new ArrayList<>();
        // List order fixes the indexes the listener maps to orderType, so inserting an item shifts
        // every later value.
        list.add("综合排序");
        list.add("订单最多");
        list.add("距离最近");
        list.add("最近加入");
        list.add("评分最高");
        mCommendPopupView = new CommendPopupView(mContext, list);
        mCommendPopupView.setListener(new CommendPopupView.onClickResultListener() {
            @Override
            public void onClickResult(int index, String itemString) {
                // -1 clears the sort to orderType 0 with an empty label; otherwise, e.g., index 2
                // "距离最近" sends 3.
                if (index != -1) {
                    // 评分最高对应排序类型6，其余为下标加1
                    if (index == 4) {
                        orderType = 6;
                    } else {
                        orderType = index + 1;
                    }
                    orderTypeString = itemString;
                } else {
                    orderType = 0;
                    orderTypeString = "";
                }
                // The label shows the chosen item highlighted, or returns to the default "综合排序"
                // text in grey when the sort is cleared.
                if (!TextUtils.isEmpty(orderTypeString)) {
                    mTvSelectCommon.setText(orderTypeString);
                    mTvSelectCommon.setTextColor(DensityUtil.getColor(R.color.color_f308fe));
                    mIvArrCommon.setImageResource(R.mipmap.ic_arr_product_down_true);
                } else {
                    mTvSelectCommon.setText("综合排序");
                    mTvSelectCommon.setTextColor(DensityUtil.getColor(R.color.color_666666));
                    mIvArrCommon.setImageResource(R.mipmap.ic_arr_product_down_false);
                }
                updateData();
            }
        });

    }

    /**
     * Confirm opens VipDredgeActivity with argument 1; cancel does nothing, so the drawer
     * selections stay as they were and no reload happens.
     */
    private void showMemberVipDialog(){
        new MemberVipDialog(mContext).builder()
                .setDialogClickListener(new MemberVipDialog.DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        //开通VIP
                        VipDredgeActivity.startActivity(mContext,1);
                    }
                    @Override
                    public void onCancel() {
                    }
                });
    }
}
