/*
 * Shows a paged, pull-to-refresh list of members for the current city, which the user can narrow
 * by sort order, category and gender, or switch to another city. Every filter lives in the shared
 * mUrlMap: each popup's dismiss listener writes its value into the map and calls initData, which
 * asks the presenter for the first page, while load-more sends the same map for later pages. The
 * presenter answers through the FriendsMakingLocalView callbacks, which fill the adapter and set
 * the loading layout. The category popup is built only when the config list arrives, so tapping
 * that filter earlier requests the config again instead of opening anything.
 */
package com.daltanor.appointment.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daltanor.appointment.MainActivity;
import com.daltanor.appointment.R;
import com.daltanor.appointment.activity.ChangeCityActivity;
import com.daltanor.appointment.activity.FriendsUserInfoActivity;
import com.daltanor.appointment.adapter.FriendTypeSelectAdapter;
import com.daltanor.appointment.adapter.FriendsMakingAdapter;
import com.daltanor.appointment.adapter.TechnicianCommonAdapter;
import com.daltanor.appointment.base.MvpFragment;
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

/**
 * Acts as the MVP view for its presenter; createPresenter supplies the instance reached through
 * the inherited presenter field.
 */
public class FriendsLocaFragment extends MvpFragment<FriendsMakingLocalView, FriendsMakingLocalPresenter> implements FriendsMakingLocalView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private Unbinder unbinder;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;
    private MainActivity mContext;
    @BindView(R.id.tv_select_common)
    TextView mTvSelectCommon;
    @BindView(R.id.iv_arr_common)
    ImageView mIvArrCommon;
    @BindView(R.id.ll_select_common)
    LinearLayout mLlSelectCommon;
    @BindView(R.id.tv_select_screen)
    TextView mTvSelectScreen;
    @BindView(R.id.iv_arr_screen)
    ImageView mIvArrScreen;
    @BindView(R.id.ll_select_screen)
    LinearLayout mLlSelectScreen;
    @BindView(R.id.tv_select_gender)
    TextView mTvSelectGender;
    @BindView(R.id.iv_arr_gender)
    ImageView mIvArrGender;
    @BindView(R.id.ll_select_gender)
    LinearLayout mLlSelectGender;
    @BindView(R.id.view_translucent)
    View mViewTranslucent;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    private PopupWindow popCommon;
    private PopupWindow popGender;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    /**
     * Request parameters shared by refresh, load-more and every filter. It is created in
     * onViewCreated, and holds longitude, latitude and cityId from the start, plus orderType,
     * gender and categorys once their popups have been dismissed.
     */
    private HashMap<String, Object> mUrlMap;
    private FriendsMakingAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Drops the fragment state saved under this key before super.onCreate runs, so no child
        // fragments are restored from it.
        if (null != savedInstanceState) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Casts the host to MainActivity; attaching this fragment to any other activity throws
        // ClassCastException here.
        mContext = (MainActivity) getActivity();
        View view = View.inflate(mContext, R.layout.fragment_friends_local, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvTitle.setText("同城交友");

        // City name and id start from NetUtil; onActivityResult replaces both when the user picks
        // another city.
        mCityName = NetUtil.getCityName();
        mCityId = DensityUtil.parseInt(NetUtil.getCityId());
        mTvMore.setText(mCityName);

        // State 4 stays until the first list reply sets 0 or 1.
        mLoadLayout.setStatus(4);

        // Requests the category config early so the category popup can be built before the user
        // taps that tab; the reply arrives in getMakingFriendsConfig.
        presenter.getMakingFriendsConfig(mContext, 1);

        // Must be filled before initRecycler and initData, because the first request and the
        // refresh and load-more listeners all read it.
        mUrlMap = new HashMap<>();
        mUrlMap.put("longitude", NetUtil.getUserLongitude());
        mUrlMap.put("latitude", NetUtil.getUserLatitude());
        mUrlMap.put("cityId", mCityId);

        initRecycler();
        initData();
    }

    private void initRecycler() {
        // A pull reissues the first-page request with the current filters;
        // getMakingFriendsMemberList stops the spinner.
        mRefreshLayout.setOnRefreshListener(() -> {
            initData();
        });

        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new FriendsMakingAdapter(R.layout.item_making_friends);
        mRvList.setAdapter(mAdapter);
        mRvList.setNestedScrollingEnabled(true);

        // Load-more hands the presenter the same map as the first page, so later pages keep the
        // active filters; the reply arrives in moreMakingFriendsMemberList.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.moreMakingFriendsMemberList(mContext, mUrlMap);
            }
        }, mRvList);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, which the two list callbacks replace
                // or extend.
                MakingFriendsBean userBean = mAdapter.getData().get(position);
                FriendsUserInfoActivity.startActivity(mContext, userBean.id, userBean.nickname);
            }
        });
    }

    private void initData() {
        presenter.getMakingFriendsMemberList(mContext, mUrlMap);
    }

    private int orderType;//0推荐排序，1距离最近，2最新加入
    /**
     * Empty means no sort has been chosen; onViewClicked uses this to pick the arrow icon.
     */
    private String orderTypeString = "";//选中的排序名称
    private int gender;//0全部，1男，2女

    /**
     * Each filter tab sets an "up" arrow before opening, and the _true or _false variant shows
     * whether that filter holds a non-default value. Popups are created on the first tap and
     * reused afterwards. The translucent overlay shown here is hidden again by each popup's
     * dismiss listener.
     */
    @OnClick({R.id.ll_select_common, R.id.ll_select_screen, R.id.ll_select_gender, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_common:
                if (!TextUtils.isEmpty(orderTypeString)) {
                    mIvArrCommon.setImageResource(R.mipmap.ic_arr_up_true);
                } else {
                    mIvArrCommon.setImageResource(R.mipmap.ic_arr_up_false);
                }
                if (popCommon != null) {
                    popCommon.showAsDropDown(mLlSelectCommon);
                } else {
                    commonPopup();
                }
                mViewTranslucent.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_select_gender:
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
                // popMenu stays null until a config reply builds it; in that case the tap only
                // requests the config again, and nothing opens until a later tap.
                if (popMenu != null) {
                    if (!TextUtils.isEmpty(categorys)) {
                        mIvArrScreen.setImageResource(R.mipmap.ic_arr_up_true);
                    } else {
                        mIvArrScreen.setImageResource(R.mipmap.ic_arr_up_false);
                    }
                    popMenu.showAsDropDown(mLlSelectCommon);
                    mViewTranslucent.setVisibility(View.VISIBLE);
                } else {
                    presenter.getMakingFriendsConfig(mContext, 1);
                }
                break;
            case R.id.tv_more:
                Intent intent = new Intent(mContext, ChangeCityActivity.class);
                intent.putExtra("type", 1);
                // Request code 18 is matched in onActivityResult, which reads the chosen city from
                // the returned intent.
                startActivityForResult(intent, 18);
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public FriendsMakingLocalPresenter createPresenter() {
        return new FriendsMakingLocalPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; the bound view fields are null afterwards.
        unbinder.unbind();
    }

    /**
     * First-page reply. It replaces the adapter data and turns load-more off when the first page
     * already reaches totalCount, e.g. 8 items with totalCount 8. A null or empty result ends
     * load-more and sets the loading layout to state 1.
     */
    @Override
    public void getMakingFriendsMemberList(ResultBean<List<MakingFriendsBean>> bean) {
        mRefreshLayout.setRefreshing(false);
        if (bean != null && bean.result != null && bean.result.size() > 0) {
            mLoadLayout.setStatus(0);
            mAdapter.setNewData(bean.result);
            if (mAdapter.getData().size() >= bean.totalCount) {
                mAdapter.setEnableLoadMore(false);
            }
        } else {
            mAdapter.loadMoreEnd(false);
            mLoadLayout.setStatus(1);
        }
    }

    /**
     * Appends a further page. Loading continues while the adapter holds fewer than totalCount
     * items: 20 of 35 calls loadMoreComplete, 35 of 35 calls loadMoreEnd. A null reply also ends
     * it.
     */
    @Override
    public void moreMakingFriendsMemberList(ResultBean<List<MakingFriendsBean>> bean) {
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

    private String mCityName;
    private int mCityId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 18 with a non-null intent is handled. A missing city_id extra becomes 0.
        // The label and the cityId parameter are both updated before the first page reloads.
        if (data != null) {
            if (requestCode == 18) {//重新加载数据
                mCityName = data.getStringExtra("city_name");
                mCityId = data.getIntExtra("city_id", 0);
                mTvMore.setText(mCityName);

                mUrlMap.put("cityId", mCityId);
                initData();
            }
        }
    }

    private PopupWindow popMenu;
    private RecyclerView mRvMenuList;
    private FriendTypeSelectAdapter mSelectAdapter;

    /**
     * Each config reply builds a new category popup, replacing any earlier popup along with its
     * adapter and check marks.
     */
    @Override
    public void getMakingFriendsConfig(List<MakingFriendsConfigBean> bean) {
        initPopMenu(bean);
    }

    /**
     * Comma-joined ids of the checked categories, e.g. ids 3 and 7 give "3,7"; empty means none
     * are checked.
     */
    private String categorys = "";

    private void initPopMenu(List<MakingFriendsConfigBean> bean) {
        View value = View.inflate(mContext, R.layout.popup_layout_friends, null);
        popMenu = new PopupWindow(value, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popMenu.setOutsideTouchable(true);//不影响触摸
        popMenu.setBackgroundDrawable(new ColorDrawable(0x00000000));//展示popup布局
        popMenu.setFocusable(true);//产生焦点
        popMenu.setAnimationStyle(R.style.SelectPopupWindow);
        popMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Rebuilt from scratch on every dismiss, whether by confirm, reset, an outside tap
                // or back. Checked ids are joined with a trailing comma, which the substring then
                // removes. The value is sent even when empty, so clearing the selection also
                // reaches the request.
                categorys = "";
                List<MakingFriendsConfigBean> value = mSelectAdapter.getData();
                for (MakingFriendsConfigBean bean : value) {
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

        TextView tvReset = value.findViewById(R.id.tv_retry);
        TextView tvConfirm = value.findViewById(R.id.tv_confirm);
        mRvMenuList = value.findViewById(R.id.rv_list);

        // Reset unchecks every row before dismissing, so the dismiss listener sends an empty
        // categorys value and reloads.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<MakingFriendsConfigBean> value = mSelectAdapter.getData();
                for (MakingFriendsConfigBean bean : value) {
                    bean.isCheck = false;
                }
                mSelectAdapter.notifyDataSetChanged();
                popMenu.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popMenu.dismiss();
            }
        });

        mRvMenuList.setLayoutManager(new LinearLayoutManager(mContext));
        mSelectAdapter = new FriendTypeSelectAdapter(R.layout.item_friend_type_select, bean);
        mRvMenuList.setAdapter(mSelectAdapter);

        mSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSelectAdapter.checkPosi(position);
            }
        });
    }

    private TechnicianCommonAdapter mCommonAdapter;

    /**
     * Builds the sort popup on first use and shows it at once, because onViewClicked only calls
     * showAsDropDown on an existing popup.
     */
    private void commonPopup() {
        View value = View.inflate(mContext, R.layout.popup_layout_common, null);
        popCommon = new PopupWindow(value, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popCommon.setOutsideTouchable(true);//不影响触摸
        popCommon.setBackgroundDrawable(new ColorDrawable(0x00000000));//展示popup布局
        popCommon.setFocusable(true);//产生焦点
        popCommon.setAnimationStyle(R.style.SelectPopupWindow);
        popCommon.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // A position of -1 is treated as no selection and resets orderType to 0. Otherwise
                // the row index is used directly as orderType, so the three labels below must stay
                // in the order of the orderType codes.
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
                // orderType is sent even when it falls back to 0, so clearing the sort also
                // reaches the request.
                mUrlMap.put("orderType", orderType);
                initData();
                mViewTranslucent.setVisibility(View.GONE);
            }
        });

        ArrayList<String> commonList = new ArrayList<>();
        commonList.add("推荐排序");
        commonList.add("距离最近");
        commonList.add("最新加入");
        RecyclerView rv_common = value.findViewById(R.id.rv_common);
        rv_common.setLayoutManager(new LinearLayoutManager(mContext));
        mCommonAdapter = new TechnicianCommonAdapter(R.layout.item_technician_common, commonList);
        rv_common.setAdapter(mCommonAdapter);
        rv_common.addItemDecoration(new RecycleViewDivider(mContext, 0, 1, 1));
        mCommonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
                // A row tap records the choice and closes the popup, and the dismiss listener then
                // applies it and reloads.
                mCommonAdapter.checkPosi(position);
                popCommon.dismiss();
            }
        });

        //设置popup窗口的位置
        popCommon.showAsDropDown(mLlSelectCommon);
    }

    /**
     * Built on first use and reused later, so the check icons inside it keep their visibility
     * between openings.
     */
    private void genderPopup() {
        View value = View.inflate(mContext, R.layout.popup_layout_gender, null);
        popGender = new PopupWindow(value, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popGender.setOutsideTouchable(true);//不影响触摸
        popGender.setBackgroundDrawable(new ColorDrawable(0x00000000));//展示popup布局
        popGender.setFocusable(true);//产生焦点
        popGender.setAnimationStyle(R.style.SelectPopupWindow);
        popGender.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // gender 1 labels the tab with the male text, 2 with the female text, and 0
                // restores the default label.
                if (gender != 0) {
                    mTvSelectGender.setText(gender == 1 ? "男" : "女");
                    mTvSelectGender.setTextColor(DensityUtil.getColor(R.color.color_f308fe));
                    mIvArrGender.setImageResource(R.mipmap.ic_arr_down_true);
                } else {
                    mTvSelectGender.setText("性别");
                    mTvSelectGender.setTextColor(DensityUtil.getColor(R.color.color_666666));
                    mIvArrGender.setImageResource(R.mipmap.ic_arr_down_false);
                }

                // gender is sent even when 0, so clearing the choice also reaches the request.
                mUrlMap.put("gender", gender);
                initData();
                mViewTranslucent.setVisibility(View.GONE);
            }
        });

        ImageView iv_woman_select = value.findViewById(R.id.iv_woman_select);
        ImageView iv_man_select = value.findViewById(R.id.iv_man_select);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already selected gender clears it to 0 and hides both check icons.
                // Tapping the other one switches to it. Either way the popup closes at once, and
                // its dismiss listener reloads the list.
                switch (v.getId()) {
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
                }
                popGender.dismiss();
            }
        };

        value.findViewById(R.id.ll_woman).setOnClickListener(onClickListener);
        value.findViewById(R.id.ll_man).setOnClickListener(onClickListener);

        popGender.showAsDropDown(mLlSelectCommon);
    }

}
