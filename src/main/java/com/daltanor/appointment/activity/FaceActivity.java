/*
 * Shows a searchable, filterable, paged list of technicians and drives three request flows through
 * FacePresenter: a first page built by initData, extra pages appended when the list is scrolled to
 * its end, and a fallback store technician list when a filtered first page comes back empty.
 * Filter state lives in fields set by the sort popup, the store popup and the end drawer, and each
 * of those ends in updateData, which rebuilds mMap and requests page one again. Opening the search
 * bar switches the query to keywords plus isHighFaceScore only. Paging reuses mMap, so extra pages
 * follow the parameters of the last first-page request, except an open search bar with no
 * keywords, which pages with its own minimal map. Paging, the drawer confirm, opening the search
 * bar and both popups check membership through NetUtil before acting.
 */
package com.daltanor.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.FaceTechnicianListAdapter;
import com.daltanor.appointment.adapter.SearchTagsAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.dialog.LoginDialog;
import com.daltanor.appointment.dialog.MemberVipDialog;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.StoreBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.pop.CommendPopupView;
import com.daltanor.appointment.pop.StorePopupView;
import com.daltanor.appointment.presenter.FacePresenter;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.KeyboardUtils;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.view.FaceView;
import com.daltanor.appointment.wight.LabelsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The presenter reports back through the FaceView callbacks below: showTechnicianList for page
 * one, moreTechnicianList for appended pages, getStoreTechnicianList for the fallback list and
 * showStoreList for the store popup data.
 */
public class FaceActivity extends MvpBaseActivity<FaceView, FacePresenter> implements FaceView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.rl_more)
    RelativeLayout mRlMore;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.ll_select_common)
    LinearLayout mLlSelectCommon;
    @BindView(R.id.ll_select_store)
    LinearLayout mLlSelectStore;
    @BindView(R.id.ll_select_screen)
    LinearLayout mLlSelectScreen;
    @BindView(R.id.ll_search_none)
    LinearLayout mLlSearchNone;
    @BindView(R.id.rv_technician)
    RecyclerView mRvTechnician;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.ll_search_normal)
    LinearLayout mLlSearchNormal;
    @BindView(R.id.rv_tags)
    RecyclerView mRvTags;
    @BindView(R.id.lv_auth)
    LabelsView mLvAuth;
    @BindView(R.id.lv_gender)
    LabelsView mLvGender;
    @BindView(R.id.lv_comment)
    LabelsView mLvComment;
    @BindView(R.id.iv_select_screen)
    ImageView mIvSelectScreen;
    @BindView(R.id.tv_select_screen)
    TextView mTvSelectScreen;
    @BindView(R.id.iv_arr_store)
    ImageView mIvArrStore;
    @BindView(R.id.tv_select_store)
    TextView mTvSelectStore;
    @BindView(R.id.iv_arr_common)
    ImageView mIvArrCommon;
    @BindView(R.id.tv_select_common)
    TextView mTvSelectCommon;
    @BindView(R.id.ll_edit)
    LinearLayout mLlEdit;
    @BindView(R.id.iv_edit_search)
    ImageView mIvEditSearch;
    @BindView(R.id.iv_edit_cancel)
    ImageView mIvEditCancel;
    /**
     * Holds the rows shown in mRvTechnician; first-page results replace its data and later pages
     * are appended to it.
     */
    private FaceTechnicianListAdapter mAdapter;
    private SearchTagsAdapter mTagsAdapter;
    /**
     * Created once in commonPopup during init, so the sort popup always exists when its button is
     * tapped.
     */
    private CommendPopupView mCommendPopupView;
    /**
     * Stays null until showStoreList delivers the store list; the store button checks this before
     * showing anything.
     */
    private StorePopupView mStorePopupView;

    /**
     * Set only by drawerConfirm and used only to style the screen button; it does not enter the
     * request map.
     */
    private boolean mIsSelectDrawer;  // 是否筛选了下拉
    private boolean isSetAlbum;  // 是否设置相册
    private boolean isQuality;     // 是否红牌推荐
    private boolean isAvatarAuth;    // 是否头像认证
    private boolean isRealnameAuth;   // 是否实名认证
    private boolean isMobileAuth;    // 是否手机认证
    private boolean isQualificationAuth;    // 是否从业资格证
    private boolean isHealthCertificate;    // 是否健康证
    private ArrayList<String> mCommentScoreList;
    /**
     * Holds the selected label text itself, for example the second comment label, not a parsed
     * number; an empty string means no score filter.
     */
    private String minCommentScore; // 评分
    /**
     * Comma-joined ids of the checked stores, for example "3,7"; empty when none are checked.
     */
    public String storeIds; // 选中的门店(多选)组成的ids
    /**
     * Comma-joined names of the checked stores, shown on the store button; an empty value also
     * decides the arrow icon style.
     */
    public String storeIdString; // 选中的门店(多选)组成的filter中名字
    public String keywords;

    /**
     * 0 after a reset; the first four sort entries map to 1 to 4 and the fifth entry maps to 6, as
     * computed in commonPopup.
     */
    public int orderType;  //排序方式
    public String orderTypeString;
    public int gender;     //技师性别（1表示男，2表示女，不传或其它表示不限）
    /**
     * Parameters of the last first-page request, rebuilt by each initData call and reused by the
     * scroll listener for later pages.
     */
    private HashMap<String, String> mMap;
    /**
     * Set by the cancel button so that clearing the text does not trigger a query of its own;
     * afterTextChanged resets it.
     */
    private boolean isCloseEdit;
    /**
     * True while a page request is in flight; initData and moreTechnicianList clear it, so at most
     * one page request runs at a time.
     */
    private boolean mIsLoadingMore;


    @Override
    @NonNull
    public FacePresenter createPresenter() {
        return new FacePresenter();
    }

    @Override
    protected void init() {
        // Makes the status bar transparent before the rest of the screen is set up.
        ImmersionBar.with(this).transparentStatusBar().init();
        // The channel id from NetUtil chooses between the two screen titles; any value other than
        // "5" gets the second title.
        if (TextUtils.equals(NetUtil.getChannelId(UiUtil.getContext()), "5")){
            mTvTitle.setText("会员专区");
        }else {
            mTvTitle.setText("颜值专区");
        }
        initRecycler();
        initLabels();
        initSearch();
    }

    private void initRecycler() {
        // Pull-to-refresh calls initData directly, so it requests page one with the current search
        // and filter state, skipping the presenter check done in updateData.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        mRvTechnician.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FaceTechnicianListAdapter(R.layout.item_face_technician, this);
        mRvTechnician.setAdapter(mAdapter);
        // Only two child views react: the content area opens the technician detail screen and the
        // store name opens the store detail screen, both using the tapped row's data.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TechnicianBean data = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_content:
                        TechnicianDetailActivity.startActivity(FaceActivity.this, data.id);
                        break;
                    case R.id.tv_store_name:
                        StoreDetailActivity.startActivity(FaceActivity.this, data.storeId);
                        break;
                }
            }
        });
        mRvTechnician.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils.d("------->isSlideToBottom:" + isSlideToBottom(recyclerView));
                // Checked on every onScrolled callback, not just once per gesture. Each check
                // while at the bottom can show another dialog, but only one page request runs at a time.
                if (isSlideToBottom(recyclerView)) {
                    // Without a stored token a login dialog is built instead of any request.
                    if (TextUtils.isEmpty(NetUtil.getToken())){
                        showLoginDialog();
                    }else {
                        // Members page; non-members get the footer reset and the membership
                        // dialog.
                        if (NetUtil.getMemberIsvip()) {
                            if (mIsLoadingMore) return;
                            mIsLoadingMore = true;
                            if (mLlEdit.getVisibility() == View.VISIBLE){
                                if (!TextUtils.isEmpty(keywords)) {
                                    presenter.moreStoreProductList(FaceActivity.this, mMap);
                                }else {
                                    // With the search bar open and no keywords, paging sends only
                                    // isHighFaceScore, matching the request sent by initSearchData
                                    // when the bar opened.
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("isHighFaceScore", String.valueOf(true));
                                    presenter.moreStoreProductList(FaceActivity.this, map);
                                }
                            }else { // 筛选
                                // With the search bar closed, paging reuses the filter map built
                                // by the last initData.
                                presenter.moreStoreProductList(FaceActivity.this, mMap);
                            }
                        } else {
                            // Marks the load-more footer complete so it does not stay in its
                            // loading state while the dialog is up.
                            mAdapter.loadMoreComplete();
                            showMemberVipDialog();
                        }
                    }
                }
            }
        });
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
                // The text is trimmed, so input of only spaces leaves keywords empty and initData
                // treats it as no keyword.
                keywords = mEditSearch.getText().toString().trim();
                // Each edit refreshes page one, except the one edit caused by the cancel button,
                // which then runs its own refresh after hiding the bar.
                if (!isCloseEdit){
                    updateData();
                }
                isCloseEdit = false;
            }
        });
    }

    private void initLabels() {
        // Label order matters: drawerConfirm reads selections by index, and index 0 sets
        // isSetAlbum while index 1 sets isQuality.
        ArrayList<String> label = new ArrayList<>();
        label.add("多张图片");
        label.add("红牌推荐");
        mRvTags.setLayoutManager(new GridLayoutManager(FaceActivity.this, 4));
        mTagsAdapter = new SearchTagsAdapter(R.layout.item_search_tags, label);
        mRvTags.setAdapter(mTagsAdapter);
        mTagsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped tag in the adapter; nothing is requested until the drawer is
                // confirmed.
                mTagsAdapter.checkPosi(position);
            }
        });

        // Index order 0 to 3 here must match the auth switch in drawerConfirm: avatar, real name,
        // health certificate, qualification certificate.
        ArrayList<String> label1 = new ArrayList<>();
        label1.add("头像认证");
        label1.add("实名认证");
        label1.add("健康证");
        label1.add("从业资格证");
        mLvAuth.setLabels(label1);

        // Index 0 or 1 here becomes gender 1 or 2 in drawerConfirm.
        ArrayList<String> label2 = new ArrayList<>();
        label2.add("男性技师");
        label2.add("女性技师");
        mLvGender.setLabels(label2);

        // Kept as a field because drawerConfirm looks up the selected label text by index in this
        // list.
        mCommentScoreList = new ArrayList<>();
        mCommentScoreList.add("3.5分以上");
        mCommentScoreList.add("4.0分以上");
        mCommentScoreList.add("4.5分以上");
        mLvComment.setLabels(mCommentScoreList);

        commonPopup();

    }

    /**
     * True when the visible extent plus the scroll offset reaches the total range; for example
     * extent 1000, offset 2000 and range 3000 gives true. A list shorter than the view is always
     * at the bottom, since offset 0 and extent already cover the range.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * Builds a fresh mMap and requests page one. With keywords, or with the search bar open and no
     * keywords, it sends only keywords and isHighFaceScore; otherwise it sends every filter field
     * together with isHighFaceScore.
     */
    private void initData() {
        mMap = new HashMap<>();
        // Clears the paging guard so a request left pending from an older query cannot block
        // paging on the new one.
        mIsLoadingMore = false;
        if (TextUtils.isEmpty(keywords)) {
            if (mLlEdit.getVisibility() == View.VISIBLE){
                // With the search bar open and nothing typed, the keyword value passes through
                // NetUtil.isStringNull and no filter fields are sent.
                mMap.put("keywords", NetUtil.isStringNull(keywords));
                mMap.put("isHighFaceScore", String.valueOf(true));
            }else {
                // Filter mode: each boolean is sent as "true" or "false", and storeIds and
                // minCommentScore pass through NetUtil.isStringNull when unset.
                mMap.put("isAvatarAuth", String.valueOf(isAvatarAuth));
                mMap.put("isRealnameAuth", String.valueOf(isRealnameAuth));
                mMap.put("isMobileAuth", String.valueOf(isMobileAuth));
                mMap.put("isSetAlbum", String.valueOf(isSetAlbum));
                mMap.put("isHighFaceScore", String.valueOf(true));
                mMap.put("isQualificationAuth", String.valueOf(isQualificationAuth));
                mMap.put("isHealthCertificate", String.valueOf(isHealthCertificate));
                mMap.put("minCommentScore", NetUtil.isStringNull(minCommentScore));
                mMap.put("isQuality", String.valueOf(isQuality));
                mMap.put("storeIds", NetUtil.isStringNull(storeIds));
                mMap.put("orderType", String.valueOf(orderType));
                mMap.put("gender", String.valueOf(gender));
            }
        }else {
            mMap.put("keywords", NetUtil.isStringNull(keywords));
            mMap.put("isHighFaceScore", String.valueOf(true));
        }
        presenter.getStoreProductList(FaceActivity.this, mMap);
    }

    /**
     * Runs when the search bar opens: asks for page one with only isHighFaceScore, without
     * touching mMap, so later paging with no keywords uses its own matching minimal map.
     */
    private void initSearchData() {
        if (presenter != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("isHighFaceScore", String.valueOf(true));
            presenter.getStoreProductList(FaceActivity.this, map);
        }
    }


    /**
     * Builds the membership dialog; confirming opens VipDredgeActivity with the argument 1, and
     * cancelling does nothing.
     */
    private void showMemberVipDialog() {
        MemberVipDialog commitDialog = new MemberVipDialog(this).builder();
        commitDialog.setDialogClickListener(new MemberVipDialog.DialogClickListener() {
            @Override
            public void onConfirm() {
                VipDredgeActivity.startActivity(FaceActivity.this, 1);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Entry point for other screens; no extras are passed, so every filter starts from its default
     * field values.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, FaceActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face;
    }

    /**
     * Handles page one. Non-empty results replace the list, remove any fallback header and show
     * the list. Empty results lead to one of three outcomes, chosen by whether keywords are set
     * and whether the search bar is open.
     */
    @Override
    public void showTechnicianList(ResultBean<List<TechnicianBean>> technicianList) {
        mRefreshLayout.setRefreshing(false);
        if (mAdapter != null) {
            if (technicianList != null && technicianList.result != null && technicianList.result.size() > 0) {
                mAdapter.removeAllHeaderView();
                mRvTechnician.setVisibility(View.VISIBLE);
                mLlSearchNone.setVisibility(View.GONE);
                mLoadLayout.setStatus(0);

                mAdapter.setNewData(technicianList.result);
                // Disables loading more once the first page holds every record; for example 25
                // rows with totalCount 25 disables it, while 10 of 25 leaves it on.
                if (mAdapter.getData().size() >= technicianList.totalCount) {
                    mAdapter.setEnableLoadMore(false);
                }

            } else {
                // Empty first page: the footer is ended before choosing which empty state to show.
                mAdapter.loadMoreEnd(false);
                if (TextUtils.isEmpty(keywords)) {
                    // Search bar open with no keywords: the loading layout shows status 1 instead
                    // of a fallback list.
                    if (mLlEdit.getVisibility() == View.VISIBLE){
                        mAdapter.removeAllHeaderView();
                        mLlSearchNone.setVisibility(View.GONE);
                        mLoadLayout.setStatus(1);
                    }else {
                        // Filter mode with nothing found: keeps the list visible and asks for the
                        // store technician list, which arrives in getStoreTechnicianList.
                        mRvTechnician.setVisibility(View.VISIBLE);
                        mLlSearchNone.setVisibility(View.GONE);
                        presenter.getStoreTechnicianList(this);
                    }
                } else {
                    // A keyword search with no hits hides the list and shows the no-result view.
                    mAdapter.removeAllHeaderView();
                    mRvTechnician.setVisibility(View.GONE);
                    mLlSearchNone.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * Shows the fallback list after an empty filtered page one; paging is disabled because this
     * list is not requested through the paged calls.
     */
    @Override
    public void getStoreTechnicianList(ResultBean<List<TechnicianBean>> technicianList) {
        mAdapter.setEnableLoadMore(false);
        if (technicianList != null && technicianList.result != null && technicianList.result.size() > 0) {
            mLoadLayout.setStatus(0);
            // Adds the header only when none exists, so repeated fallbacks do not stack headers;
            // showTechnicianList removes it again when real results return.
            if (mAdapter.getHeaderLayoutCount() == 0){
                View headView =LayoutInflater.from(this).inflate(R.layout.layout_home_technician_none, null);
                mAdapter.addHeaderView(headView);
            }
            mAdapter.setNewData(technicianList.result);

        } else {
            // The fallback list is empty too, so the loading layout shows status 1.
            mLoadLayout.setStatus(1);
        }
    }

    /**
     * Appends one more page and clears the paging guard first, so the next scroll to the bottom
     * can request again even if this response is empty.
     */
    @Override
    public void moreTechnicianList(ResultBean<List<TechnicianBean>> technicianList) {
        mIsLoadingMore = false;
        if (technicianList != null){
            if (technicianList.result != null){
                mAdapter.addData(technicianList.result);
            }
            // Compares the appended total to the server count; for example 20 rows of 25 keeps
            // paging open, while 25 of 25 ends it.
            if (mAdapter.getData().size() < technicianList.totalCount) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd(false);
            }
        }else {
            // A null response ends paging for the current query; only a new first-page request
            // through initData, refresh or a filter change starts it again.
            mAdapter.loadMoreEnd(false);
        }

    }

    @Override
    public void showStoreList(List<StoreBean> storeList) {
        initPopMenu(storeList);
    }

    /**
     * The bound views are used right after super.onCreate, so this code relies on them being ready
     * by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Puts the loading layout into status 4 until the first response sets another status.
        mLoadLayout.setStatus(4);
        // The store list result reaches showStoreList, which builds the store popup; until then
        // the store button cannot show it.
        presenter.getVisitStoreList(this);
        // Requests page one with default filters, since no field has been set yet.
        initData();
    }

    @OnClick({R.id.rl_back, R.id.ll_select_common, R.id.ll_select_store, R.id.ll_select_screen,
            R.id.tv_confirm, R.id.tv_reset, R.id.iv_edit_cancel, R.id.iv_edit_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_select_common:
                // Closes the drawer first so the popup does not open over it.
                if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mDrawerLayout.closeDrawer(Gravity.END);
                }
                new XPopup.Builder(this)
                        .atView(mLlSelectStore)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onShow(BasePopupView popupView) {
                                // The arrow icon shows a highlighted variant while a sort is
                                // chosen, pointing up while the popup is open and down after it
                                // closes.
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
                        .asCustom(mCommendPopupView)   // 传入我们自定义的Popup
                        .show();
                break;
            case R.id.ll_select_store:
                if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mDrawerLayout.closeDrawer(Gravity.END);
                }
                // If the store list has not arrived yet, it is requested again and this tap shows
                // nothing; the user must tap once more after showStoreList builds the popup.
                if (mStorePopupView == null) {
                    presenter.getVisitStoreList(FaceActivity.this);
                    return;
                }
                new XPopup.Builder(this)
                        .atView(mLlSelectStore)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onShow(BasePopupView popupView) {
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
                        .asCustom(mStorePopupView)   // 传入我们自定义的Popup
                        .show();
                break;
            // Toggles the end drawer that holds the tag, auth, gender and comment filters.
            case R.id.ll_select_screen:
                if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mDrawerLayout.closeDrawer(Gravity.END);
                } else {
                    mDrawerLayout.openDrawer(Gravity.END);
                }
                break;
            // Reset clears every drawer selection and applies the cleared state at once, without
            // the membership check that confirm has.
            case R.id.tv_reset:
                mTagsAdapter.clearSelect();
                mLvAuth.clearAllSelect();
                mLvGender.clearAllSelect();
                mLvComment.clearAllSelect();
                drawerConfirm();
                break;
            case R.id.tv_confirm:
                // Only members can apply drawer filters; others get the membership dialog and the
                // filter fields stay unchanged.
                if (NetUtil.getMemberIsvip()) {
                    drawerConfirm();
                }else {
                    showMemberVipDialog();
                }
                break;
            case R.id.iv_edit_search:
                // While the drawer is open, the first tap only closes it; a second tap opens the
                // search bar.
                if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mDrawerLayout.closeDrawer(Gravity.END);
                } else {
                    //判断是否是会员
                    if (NetUtil.getMemberIsvip()) {
                        // Members get the search bar with focus and keyboard, then a first request
                        // with isHighFaceScore only.
                        mLlEdit.setVisibility(View.VISIBLE);
                        mLlSearchNormal.setVisibility(View.GONE);
                        mEditSearch.setFocusable(true);
                        mEditSearch.setFocusableInTouchMode(true);
                        KeyboardUtils.showSoftInput(mEditSearch);
                        initSearchData();
                    } else {
                        showMemberVipDialog();
                    }
                }
                break;
            case R.id.iv_edit_cancel:
                // Clears keywords before the text change so that the refresh below runs in filter
                // mode.
                if (!TextUtils.isEmpty(keywords)){
                    keywords = "";
                }
                // Order matters: the flag must be set before setText so afterTextChanged skips its
                // own query, and the bar must be hidden before updateData so initData takes the
                // filter branch.
                isCloseEdit = true;
                mEditSearch.setText("");
                KeyboardUtils.hideSoftInput(mEditSearch);
                mLlEdit.setVisibility(View.GONE);
                mLlSearchNormal.setVisibility(View.VISIBLE);
                mEditSearch.setFocusable(false);
                mEditSearch.setFocusableInTouchMode(false);
                updateData();
                break;
        }
    }

    /**
     * Recomputes every drawer filter field from the current selections, resetting each to its
     * default first, so deselected options cannot stay on. It then closes the drawer, styles the
     * screen button and requests page one.
     */
    private void drawerConfirm() {

        mIsSelectDrawer = false;
        //获取标签
        isSetAlbum = false;
        isQuality = false;
        // Indexes follow the tag order set up in initLabels.
        List<Integer> labels = mTagsAdapter.getSelectLabels();
        if (labels != null) {
            for (int i : labels) {
                switch (i) {
                    case 0:
                        isSetAlbum = true;
                        mIsSelectDrawer = true;
                        break;
                    case 1:
                        isQuality = true;
                        mIsSelectDrawer = true;
                        break;
                }
            }
        }

        // 认证
        isAvatarAuth = false;
        isRealnameAuth = false;
        isQualificationAuth = false;
        isHealthCertificate = false;
        // Indexes follow the auth label order set up in initLabels.
        List<Integer> auths = mLvAuth.getSelectLabels();
        if (auths != null) {
            for (int i : auths) {
                switch (i) {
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

        // 性别
        List<Integer> labels2 = mLvGender.getSelectLabels();
        // Only the first selected gender is used; with none selected gender goes back to 0.
        if (labels2 != null && labels2.size() > 0) {
            gender = labels2.get(0) + 1;  // 性别(0:所有,1:男性,2:女性)
            mIsSelectDrawer = true;
        } else {
            gender = 0;
        }

        // 评分
        List<Integer> labels3 = mLvComment.getSelectLabels();
        if (labels3 != null && labels3.size() > 0) {
            // Only the first selected score label is used, and its text is stored as the filter
            // value.
            minCommentScore = mCommentScoreList.get(labels3.get(0));
            mIsSelectDrawer = true;
        } else {
            minCommentScore = "";
        }
        mDrawerLayout.closeDrawer(Gravity.END);

        // 处理ui上的显示
        if (mIsSelectDrawer) {
            mTvSelectScreen.setTextColor(DensityUtil.getColor(R.color.color_f308fe));
            mIvSelectScreen.setImageResource(R.mipmap.ic_arr_search_true);
        } else {
            mTvSelectScreen.setTextColor(DensityUtil.getColor(R.color.color_666666));
            mIvSelectScreen.setImageResource(R.mipmap.ic_arr_search_false);
        }
        updateData();
    }

    // 处理服务商popmenu
    private void initPopMenu(List<StoreBean> storeList) {
        // Builds the store popup from the fetched list. When members confirm, it rebuilds both
        // store strings from the checked entries, updates the store button and refreshes;
        // non-members get retry() on the popup and the membership dialog, and the store fields
        // stay as they were.
        mStorePopupView = new StorePopupView(this, storeList);
        mStorePopupView.setListener(new StorePopupView.onClickResultListener() {
            @Override
            public void onClickResult(List<StoreBean> sList) {
                if (NetUtil.getMemberIsvip()) {
                    storeIds = "";
                    storeIdString = "";
                    // Each checked store appends its id and name plus a comma; for example ids 3
                    // and 7 give "3,7," before the trim below.
                    for (StoreBean bean : sList) {
                        if (bean.isCheck) {
                            storeIds = storeIds.concat(bean.id + ",");
                            storeIdString = storeIdString.concat(bean.name + ",");
                        }
                    }
                    // Only trims when something was checked, since removing the last character of
                    // an empty string would fail.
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
                } else {
                    mStorePopupView.retry();
                    showMemberVipDialog();
                }

            }
        });
    }

    // 综合排序
    private void commonPopup() {
        // The five entries' positions decide orderType in the listener below, so reordering them
        // changes what is sent.
        ArrayList<String> commonList = new ArrayList<>();
        commonList.add("综合排序");
        commonList.add("订单最多");
        commonList.add("距离最近");
        commonList.add("最近加入");
        commonList.add("评分最高");

        mCommendPopupView = new CommendPopupView(this, commonList);
        mCommendPopupView.setListener(new CommendPopupView.onClickResultListener() {
            @Override
            public void onClickResult(int i, String str) {
                if (NetUtil.getMemberIsvip()) {
                    // An index of -1 means the popup was reset: orderType 0 and an empty label
                    // restore the default button text.
                    if (i == -1) {  //重置
                        orderType = 0;
                        orderTypeString = "";
                    } else {
                        // Entries 0 to 3 map to 1 to 4, while entry 4 maps to 6; for example
                        // choosing the fifth entry sends orderType 6.
                        if (i == 4) {
                            orderType = 6;
                        } else {
                            orderType = i + 1;
                        }
                        orderTypeString = str;
                    }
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
                } else {
                    // Non-members get retry() on the popup and the membership dialog; orderType
                    // and the button text stay as they were.
                    mCommendPopupView.retry();
                    showMemberVipDialog();
                }
            }
        });
    }

    /**
     * Common end point of every filter, sort, store and search change; it skips the request while
     * presenter is null.
     */
    public void updateData() {
        if (presenter != null) {
            initData();
        }
    }
    /**
     * Builds the login dialog; confirming opens LoginActivity and cancelling does nothing.
     */
    private void showLoginDialog() {
        LoginDialog loginDialog = new LoginDialog(this, null).builder();
        loginDialog.setDialogClickListener(new LoginDialog.DialogClickListener() {
            @Override
            public void commit() {
                LoginActivity.startActivity(FaceActivity.this);
            }

            @Override
            public void cancel() {
            }
        });
    }
}
