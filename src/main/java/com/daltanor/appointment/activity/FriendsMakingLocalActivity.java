/*
 * Shows a paged list of nearby users for a chosen city, with three drop-down filters for sort
 * order, gender and category. Location, city and every filter value go into one shared query map,
 * mUrlMap. Each change calls initData, which asks the presenter for the first page, and the reply
 * arrives in getMakingFriendsMemberList. Scrolling to the end sends the same map to the
 * presenter's "more" request, and those rows arrive in moreMakingFriendsMemberList. The category
 * popup is built only when the presenter returns the config list, while the sort and gender popups
 * are built on their first tap and reused afterwards.
 */
package com.daltanor.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.FriendTypeSelectAdapter;
import com.daltanor.appointment.adapter.FriendsMakingAdapter;
import com.daltanor.appointment.adapter.TechnicianCommonAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.MakingFriendsBean;
import com.daltanor.appointment.model.MakingFriendsConfigBean;
import com.daltanor.appointment.presenter.FriendsMakingLocalPresenter;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.RecycleViewDivider;
import com.daltanor.appointment.view.FriendsMakingLocalView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FriendsMakingLocalActivity extends MvpBaseActivity<FriendsMakingLocalView, FriendsMakingLocalPresenter> implements FriendsMakingLocalView {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.ll_select_common)
    LinearLayout mLlSelectCommon;
    @BindView(R.id.iv_arr_common)
    ImageView mIvArrCommon;
    @BindView(R.id.tv_select_common)
    TextView mTvSelectCommon;
    @BindView(R.id.ll_select_gender)
    LinearLayout mLlSelectGender;
    @BindView(R.id.iv_arr_gender)
    ImageView mIvArrGender;
    @BindView(R.id.tv_select_gender)
    TextView mTvSelectGender;
    @BindView(R.id.ll_select_screen)
    LinearLayout mLlSelectScreen;
    @BindView(R.id.iv_arr_screen)
    ImageView mIvArrScreen;
    @BindView(R.id.tv_select_screen)
    TextView mTvSelectScreen;
    @BindView(R.id.view_translucent)
    View mViewTranslucent;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;


    /**
     * Stays null until getMakingFriendsConfig has run, and the category tab checks for null to
     * decide whether to request the config again.
     */
    private PopupWindow popMenu;
    /**
     * categorys holds the checked category ids joined with commas, and orderTypeString holds the
     * label of the chosen sort option; for both, an empty value means nothing is selected and
     * selects the unselected arrow icon.
     */
    private String categorys, orderTypeString;
    private RecyclerView mRvMenuList;
    /**
     * orderType is the index of the chosen sort option, 0 when none is chosen; gender is 0 for no
     * filter and 1 or 2 once a choice is made in the gender popup.
     */
    private int orderType, gender;

    /**
     * The type extra is read into mType by init, and only the value 1 makes the config callback
     * preselect a category.
     */
    public static void startActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, FriendsMakingLocalActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @NonNull
    @Override
    public FriendsMakingLocalPresenter createPresenter() {
        return new FriendsMakingLocalPresenter();
    }

    @Override
    protected void init() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        mTvTitle.setText("同城交友");
        initRecycler();
        mType = getIntent().getIntExtra("type", 0);
        mCityName = NetUtil.getCityName();
        // NetUtil supplies the city id as a string, which is parsed to an int here so it can be
        // sent as the cityId query value.
        mCityId = DensityUtil.parseInt(NetUtil.getCityId());
        mTvMore.setText(mCityName);

    }

    private void initRecycler() {
        // Pull-to-refresh reruns the first-page request with the current mUrlMap, so active
        // filters stay applied.
        mRefreshLayout.setOnRefreshListener(this::initData);

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FriendsMakingAdapter(R.layout.item_making_friends);
        mRvList.setAdapter(mAdapter);
        mRvList.setNestedScrollingEnabled(true);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next-page request reuses mUrlMap, so appended pages match the filters
                // currently on screen.
                presenter.moreMakingFriendsMemberList(FriendsMakingLocalActivity.this, mUrlMap);
            }
        }, mRvList);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The position indexes the adapter's data list directly, so the tapped row's id
                // and nickname are passed to the profile screen.
                MakingFriendsBean bean = mAdapter.getData().get(position);
                FriendsUserInfoActivity.startActivity(FriendsMakingLocalActivity.this, bean.id, bean.nickname);
            }
        });
    }

    @Override
    public void getMakingFriendsMemberList(ResultBean<List<MakingFriendsBean>> bean) {
        // The spinner is stopped before the checks, so an empty or failed reply still ends a
        // pull-to-refresh.
        mRefreshLayout.setRefreshing(false);
        // A null, missing or empty result ends load-more and sets the loading layout to status 1
        // without calling setNewData, so rows from an earlier request stay in the adapter.
        if (bean == null || bean.result == null || bean.result.size() <= 0) {
            mAdapter.loadMoreEnd(false);
            mLoadLayout.setStatus(1);
            return;
        }
        mLoadLayout.setStatus(0);
        mAdapter.setNewData(bean.result);
        // For example, with totalCount 20 and 20 rows loaded, load-more is switched off; with 10
        // of 20 it stays on and the next scroll to the end asks for more.
        if (mAdapter.getData().size() >= bean.totalCount) {
            mAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void moreMakingFriendsMemberList(ResultBean<List<MakingFriendsBean>> bean) {


        // Rows are appended first and then counted against totalCount. For example, 30 of 45 calls
        // loadMoreComplete so another page can be requested, while 45 of 45 calls loadMoreEnd. A
        // null reply also calls loadMoreEnd.
        if (bean != null) {
            if (bean.result != null) {
                mAdapter.addData(bean.result);
            }
            if (mAdapter.getData().size() < bean.totalCount) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd(false);
            }
        } else {
            mAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void getMakingFriendsConfig(List<MakingFriendsConfigBean> data) {
        // The category popup and mSelectAdapter are rebuilt on every config reply, which replaces
        // any earlier instances and their checked state.
        initPopMenu(data);
        if (mType != 1) {
            return;
        }

        if (data == null) {
            return;
        }

        for (MakingFriendsConfigBean bean : data) {
            // Only the first entry whose name matches either string is checked, because of the
            // break. Its id is written to both mUrlMap and categorys, and the list is requested
            // again. mSelectAdapter was just created by initPopMenu, so the category tab also
            // switches to its selected color and icon.
            if (TextUtils.equals(bean.name, "技师") || TextUtils.equals(bean.name, "JS")) {
                bean.isCheck = true;
                mUrlMap.put("categorys", bean.id);
                categorys = String.valueOf(bean.id);
                initData();
                if (mSelectAdapter != null) {
                    mSelectAdapter.notifyDataSetChanged();
                    mTvSelectScreen.setTextColor(DensityUtil.getColor(R.color.color_f308fe));
                    mIvArrScreen.setImageResource(R.mipmap.ic_arr_down_true);
                }
                break;
            }
        }
    }

    /**
     * Adapter for the main member list; paging calls such as loadMoreEnd and addData go through
     * it.
     */
    private FriendsMakingAdapter mAdapter;
    private FriendTypeSelectAdapter mSelectAdapter;
    private TechnicianCommonAdapter mCommonAdapter;
    private PopupWindow popCommon, popGender;
    private int mType;
    /**
     * Query parameters shared by the first-page and next-page requests, with the keys longitude,
     * latitude, cityId, categorys, orderType and gender; each filter overwrites its own key.
     */
    private HashMap<String, Object> mUrlMap;

    private String mCityName;
    private int mCityId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_making_local;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading layout is set to status 4, then the config request and the first list
        // request are both issued from here.
        mLoadLayout.setStatus(4);
        presenter.getMakingFriendsConfig(this, 1);
        mUrlMap = new HashMap<>();
        // Location and city are put into the map before initData runs, so the first request
        // already carries them.
        mUrlMap.put("longitude", NetUtil.getUserLongitude());
        mUrlMap.put("latitude", NetUtil.getUserLatitude());
        mUrlMap.put("cityId", mCityId);
        initData();
    }

    private void initData() {
        presenter.getMakingFriendsMemberList(FriendsMakingLocalActivity.this, mUrlMap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // 18 must match the request code passed to ChangeCityActivity in onViewClicked. If city_id
        // is absent the id falls back to 0, and the new city replaces cityId in the map before the
        // list reloads.
        if (requestCode == 18) {
            mCityName = data.getStringExtra("city_name");
            mCityId = data.getIntExtra("city_id", 0);
            mTvMore.setText(mCityName);
            mUrlMap.put("cityId", mCityId);
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status-bar setup that init applied through ImmersionBar.
        ImmersionBar.with(this).destroy();
    }


    @OnClick({R.id.rl_back, R.id.ll_select_common, R.id.ll_select_gender, R.id.ll_select_screen, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_more:
                ChangeCityActivity.startActivity(this, 18, 1);
                break;
            case R.id.ll_select_common:
                // Before the sort popup opens, its arrow reflects whether a sort option is
                // currently chosen.
                if (!TextUtils.isEmpty(orderTypeString)) {
                    mIvArrCommon.setImageResource(R.mipmap.ic_arr_up_true);
                } else {
                    mIvArrCommon.setImageResource(R.mipmap.ic_arr_up_false);
                }
                if (popCommon != null) {
                    popCommon.showAsDropDown(mLlSelectCommon);
                } else {
                    // On the first tap commonPopup builds the popup and shows it itself; later
                    // taps reuse popCommon.
                    commonPopup();
                }
                mViewTranslucent.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_select_gender:
                // A non-zero gender means a filter is active, which picks the selected variant of
                // the arrow.
                if (gender != 0) {
                    mIvArrGender.setImageResource(R.mipmap.ic_arr_up_true);
                } else {
                    mIvArrGender.setImageResource(R.mipmap.ic_arr_up_false);
                }
                if (popGender != null) {
                    popGender.showAsDropDown(mLlSelectCommon);
                } else {
                    genderPopup();
                }
                mViewTranslucent.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_select_screen:
                // If no config reply has built popMenu yet, the tap only requests the config
                // again; the callback builds the popup but does not show it, so another tap is
                // needed.
                if (popMenu == null) {
                    presenter.getMakingFriendsConfig(this, 1);
                } else {
                    if (!TextUtils.isEmpty(categorys)) {
                        mIvArrScreen.setImageResource(R.mipmap.ic_arr_up_true);
                    } else {
                        mIvArrScreen.setImageResource(R.mipmap.ic_arr_up_false);
                    }
                    // The translucent overlay is shown with each popup and hidden again in that
                    // popup's dismiss listener.
                    popMenu.showAsDropDown(mLlSelectCommon);
                    mViewTranslucent.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    /**
     * Builds the category popup from the config list. Item taps change check state in
     * FriendTypeSelectAdapter, and all filtering happens when the popup is dismissed.
     */
    private void initPopMenu(List<MakingFriendsConfigBean> data) {

        View contentView = View.inflate(this, R.layout.popup_layout_friends, null);
        popMenu = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // true:设置触摸外面时消失
        popMenu.setOutsideTouchable(true);
        popMenu.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popMenu.setFocusable(true);
        popMenu.setAnimationStyle(R.style.SelectPopupWindow);
        popMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The string is rebuilt from scratch on each dismiss, whether the reset button,
                // the confirm button or an outside touch closed it. For example, checked ids 3 and
                // 7 give "3,7,", and removing the last character leaves "3,7". With nothing
                // checked the empty string is written to the map, which overwrites the earlier
                // filter.
                categorys = "";
                for (MakingFriendsConfigBean bean : mSelectAdapter.getData()) {
                    if (bean.isCheck) {
                        categorys += bean.id + ",";
                    }
                }
                if (!TextUtils.isEmpty(categorys)) {
                    categorys = categorys.substring(0, categorys.length() - 1);
                    mTvSelectScreen.setText("分类");
                    mTvSelectScreen.setTextColor(DensityUtil.getColor(R.color.color_f308fe));
                    mIvArrScreen.setImageResource(R.mipmap.ic_arr_down_true);
                } else {
                    mTvSelectScreen.setText("分类");
                    mTvSelectScreen.setTextColor(DensityUtil.getColor(R.color.color_666666));
                    mIvArrScreen.setImageResource(R.mipmap.ic_arr_down_false);
                }
                mUrlMap.put("categorys", categorys);
                initData();
                mViewTranslucent.setVisibility(View.GONE);
            }
        });

        TextView tvRetry = contentView.findViewById(R.id.tv_retry);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        mRvMenuList = contentView.findViewById(R.id.rv_list);

        tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears every check before dismissing, so the dismiss listener computes an
                // empty categorys and reloads without a category filter.
                for (MakingFriendsConfigBean bean : mSelectAdapter.getData()) {
                    bean.isCheck = false;
                }
                mSelectAdapter.notifyDataSetChanged();
                popMenu.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only dismisses the popup, because the dismiss listener applies the
                // selection.
                popMenu.dismiss();
            }
        });

        mRvMenuList.setLayoutManager(new LinearLayoutManager(this));
        mSelectAdapter = new FriendTypeSelectAdapter(R.layout.item_friend_type_select, data);
        mRvMenuList.setAdapter(mSelectAdapter);
        mSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // checkPosi inside the adapter updates the selection; this activity reads it back
                // only through each bean's isCheck flag when the popup is dismissed.
                mSelectAdapter.checkPosi(position);
            }
        });
    }


    /**
     * Builds, wires and immediately shows the sort popup. A tap on an option selects it and
     * dismisses the popup, and the dismiss listener turns the selected index into orderType and
     * reloads.
     */
    private void commonPopup() {
        View contentView = View.inflate(this, R.layout.popup_layout_common, null);
        popCommon = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // true:设置触摸外面时消失
        popCommon.setOutsideTouchable(true);
        popCommon.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popCommon.setFocusable(true);
        popCommon.setAnimationStyle(R.style.SelectPopupWindow);
        popCommon.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // getSelectPosi returns -1 when nothing is selected, which resets orderType to 0
                // and orderTypeString to an empty string. Otherwise the index is the orderType, so
                // picking the second option sends 1.
                if (mCommonAdapter.getSelectPosi() != -1) {
                    orderType = mCommonAdapter.getSelectPosi();
                    orderTypeString = mCommonAdapter.getData().get(mCommonAdapter.getSelectPosi());
                } else {
                    orderType = 0;
                    orderTypeString = "";
                }
                if (!TextUtils.isEmpty(orderTypeString)) {
                    mTvSelectCommon.setText("排序");
                    mTvSelectCommon.setTextColor(DensityUtil.getColor(R.color.color_f308fe));
                    mIvArrCommon.setImageResource(R.mipmap.ic_arr_down_true);
                } else {
                    mTvSelectCommon.setText("排序");
                    mTvSelectCommon.setTextColor(DensityUtil.getColor(R.color.color_666666));
                    mIvArrCommon.setImageResource(R.mipmap.ic_arr_down_false);
                }
                mUrlMap.put("orderType", orderType);
                initData();
                mViewTranslucent.setVisibility(View.GONE);
            }
        });
        // The order of these entries defines which orderType value each option sends: 0, 1 and 2.
        List<String> list = new ArrayList<>();
        list.add("推荐排序");
        list.add("距离最近");
        list.add("最新加入");
        RecyclerView mRvCommon = contentView.findViewById(R.id.rv_common);
        mRvCommon.setLayoutManager(new LinearLayoutManager(this));
        mCommonAdapter = new TechnicianCommonAdapter(R.layout.item_technician_common, list);
        mRvCommon.setAdapter(mCommonAdapter);
        mRvCommon.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, 1));


        mCommonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCommonAdapter.checkPosi(position);
                // Selecting an option closes the popup at once, so the new order is applied
                // without a confirm step.
                popCommon.dismiss();
            }
        });
        // Shown here because this method runs only on the first tap; later taps call
        // showAsDropDown on the stored popup.
        popCommon.showAsDropDown(mLlSelectCommon);

    }


    /**
     * Builds and shows the gender popup. Its two rows toggle the gender field and close the popup,
     * and the dismiss listener updates the tab and reloads.
     */
    private void genderPopup() {
        View contentView = View.inflate(this, R.layout.popup_layout_gender, null);
        popGender = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // true:设置触摸外面时消失
        popGender.setOutsideTouchable(true);
        popGender.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popGender.setFocusable(true);
        popGender.setAnimationStyle(R.style.SelectPopupWindow);
        popGender.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (gender != 0) {
                    // gender 1 shows the first label and gender 2 the second; 0 falls through to
                    // the default tab text.
                    mTvSelectGender.setText(gender == 1 ? "男" : "女");
                    mTvSelectGender.setTextColor(DensityUtil.getColor(R.color.color_f308fe));
                    mIvArrGender.setImageResource(R.mipmap.ic_arr_down_true);
                } else {
                    mTvSelectGender.setText("性别");
                    mTvSelectGender.setTextColor(DensityUtil.getColor(R.color.color_666666));
                    mIvArrGender.setImageResource(R.mipmap.ic_arr_down_false);
                }
                mUrlMap.put("gender", gender);
                initData();
                mViewTranslucent.setVisibility(View.GONE);
            }
        });
        ImageView iv_woman_select = contentView.findViewById(R.id.iv_woman_select);
        ImageView iv_man_select = contentView.findViewById(R.id.iv_man_select);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the gender that is already chosen clears it to 0 and hides both check
                // icons, while tapping the other gender sets 1 or 2 and shows only its icon. For
                // example, gender 2 followed by a tap on ll_woman gives 0.
                switch (v.getId()) {
                    case R.id.ll_woman:
                        if (gender == 2) {
                            gender = 0;
                            iv_woman_select.setVisibility(View.GONE);
                            iv_man_select.setVisibility(View.GONE);
                        } else {
                            gender = 2;
                            iv_woman_select.setVisibility(View.VISIBLE);
                            iv_man_select.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.ll_man:
                        if (gender == 1) {
                            gender = 0;
                            iv_woman_select.setVisibility(View.GONE);
                            iv_man_select.setVisibility(View.GONE);
                        } else {
                            gender = 1;
                            iv_woman_select.setVisibility(View.GONE);
                            iv_man_select.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                // Every tap dismisses the popup, so the dismiss listener writes the new gender to
                // mUrlMap and requests the list.
                popGender.dismiss();
            }
        };
        contentView.findViewById(R.id.ll_woman).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.ll_man).setOnClickListener(onClickListener);
        // Shown on creation for the same reason as the sort popup; later taps reuse popGender.
        popGender.showAsDropDown(mLlSelectCommon);

    }
}
