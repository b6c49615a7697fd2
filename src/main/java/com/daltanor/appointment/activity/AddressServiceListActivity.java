/*
 * Lets the user pick a service address for a given technician. The list is fetched through
 * AddressPresenter with technicianId and shown with addresses inside the service radius first,
 * then those outside after a separator. Tapping an in-range address returns it under
 * "address_bean" with result code 33. Tapping an out-of-range one offers to store that address's
 * city in preferences and open MainActivity. Addresses created or edited from here come back as an
 * "address_id" string and are looked up again with getAddressInfo; showAddressInfo then either
 * returns that id with result code 33 or refetches, so callers must handle both extras.
 */
package com.daltanor.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.MainActivity;
import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.AddressServiceListAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.dialog.CenterHintDialog;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.AddressListBean;
import com.daltanor.appointment.presenter.AddressPresenter;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.view.AddressView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddressServiceListActivity extends MvpBaseActivity<AddressView, AddressPresenter> implements AddressView {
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
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;

    private AddressServiceListAdapter mAdapter;
    /**
     * Address preselected by the caller, used only for its id to mark the current row. It may be
     * null.
     */
    private AddressListBean mAddressListBean;
    /**
     * Guards the automatic jump to the create screen on an empty list so it happens once per
     * screen instance. onResume refetches after that screen closes and would otherwise open it
     * again.
     */
    private boolean mIsFirst;
    /**
     * Sent with every list fetch and address lookup. A missing extra gives 0.
     */
    private int technicianId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    /**
     * code is used only as the request code; unlike the plain address list, it is not stored as an
     * extra.
     */
    public static void startActivity(Activity activity, int code, AddressListBean addressListBean, int technicianId) {
        Intent intent = new Intent(activity, AddressServiceListActivity.class);
        intent.putExtra("bean", addressListBean);
        intent.putExtra("technicianId", technicianId);
        activity.startActivityForResult(intent, code);
    }

    @NonNull
    @Override
    public AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mIsFirst = true;
        mAddressListBean = (AddressListBean) getIntent().getSerializableExtra("bean");
        technicianId = getIntent().getIntExtra("technicianId", 0);

        // This screen has no browse mode, so the title is always the picker one.
        mTvTitle.setText("选择服务地址");

        initRecycler();
    }

    private void initRecycler() {
        mRefreshLayout.setOnRefreshListener(() -> initData());
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddressServiceListAdapter(R.layout.item_address_service_list);
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddressListBean addressListBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_content:
                        // Out-of-range addresses never produce a result; the early return stops
                        // the row from being handed back.
                        if (!addressListBean.isInServiceRadius) {
                            showServiceRadiusDialog(addressListBean);
                            return;
                        }

                        Intent intent = new Intent();
                        intent.putExtra("address_bean", addressListBean);
                        setResult(33, intent);
                        finish();
                        break;
                    case R.id.iv_edit:
                        // Editing passes the address id with request code 17, so the edited
                        // address is looked up again in onActivityResult.
                        CreateAddressActivity.startActivity(AddressServiceListActivity.this, addressListBean.id, 17);
                        break;
                    case R.id.right:
                        showDeleteDialog(addressListBean);
                        break;
                }
            }
        });

    }

    private void showServiceRadiusDialog(AddressListBean addressListBean) {
        // builder() runs before the button text and listener are set, and show() is called last.
        CenterHintDialog dialog = new CenterHintDialog(this, "超出服务范围", "该地址与技师距离过远，需回首页重新选择技师").builder();
        dialog.setBtnText("重选技师", "取消");
        dialog.setDialogClickListener(new CenterHintDialog.DialogClickListener() {
            @Override
            public void onConfirm() {
                // The address's city name and id are saved under these keys before MainActivity is
                // opened.
                SPUtil.putString(UiUtil.getContext(), "KEY_USER_CITY_NAME", addressListBean.cityName);
                SPUtil.putInt(UiUtil.getContext(), "KEY_USER_CITY_ID", addressListBean.cityId);
                MainActivity.startActivity(AddressServiceListActivity.this);
            }
        });
        dialog.show();
    }

    private void showDeleteDialog(AddressListBean addressListBean) {
        CenterHintDialog dialog = new CenterHintDialog(this, "删除地址", "确定要删除吗？");
        dialog.setDialogClickListener(new CenterHintDialog.DialogClickListener() {
            @Override
            public void onConfirm() {
                // The row is dropped locally at once, and showDeleteResult refetches afterwards.
                presenter.deleteAddress(AddressServiceListActivity.this, addressListBean.id);
                mAdapter.getData().remove(addressListBean);
                mAdapter.notifyDataSetChanged();
            }
        });
        dialog.builder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here also covers returning from the create or edit screen when no result was
        // forwarded.
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadLayout.setStatus(4);
        mLoadLayout.setEmptyImage(R.mipmap.ic_address_none);
        mLoadLayout.setEmptyText("还没有服务地址，赶快去添加吧！");
        mLoadLayout.setReloadButtonText("添加一个服务地址");
        mLoadLayout.setEmptyReloadBtnVisible(true);
        mLoadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                CreateAddressActivity.startActivity(AddressServiceListActivity.this, 0, 17);
            }
        });
    }

    private void initData() {
        presenter.getAddressList(this, technicianId);
    }

    @OnClick({R.id.rl_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_commit:
                CreateAddressActivity.startActivity(this, 0, 17);
                break;
        }
    }

    @Override
    public void showAddressInfo(AddressListBean bean) {
        // Result of getAddressInfo after create or edit. An in-range address is returned by its
        // id, as a string under "address_id" rather than as a bean. An out-of-range one only
        // refreshes the list so the user can choose again.
        if (bean.isInServiceRadius) {
            Intent intent = new Intent();
            intent.putExtra("address_id", String.valueOf(bean.id));
            setResult(33, intent);
            finish();

        } else {
            initData();
        }
    }

    @Override
    public void showAddressList(List<AddressListBean> bean) {
        mRefreshLayout.setRefreshing(false);
        if (bean != null && bean.size() > 0) {
            mLoadLayout.setStatus(0);
            // Partitioning keeps the incoming order inside each group: for [A in, B out, C in] the
            // adapter gets [A, C, separator, B].
            List<AddressListBean> inServiceList = new ArrayList<>();
            List<AddressListBean> disabledList = new ArrayList<>();
            for (AddressListBean listBean : bean) {
                if (listBean.isInServiceRadius) {
                    inServiceList.add(listBean);
                } else {
                    disabledList.add(listBean);
                }
            }

            // in-range addresses first, then a separator item, then out-of-range ones
            List<AddressListBean> resultList = new ArrayList<>();
            resultList.addAll(inServiceList);
            if (disabledList.size() != 0) {
                // When every address is in range, no separator is added and the list is just the
                // in-range group.
                resultList.add(new AddressListBean(0));
            }
            resultList.addAll(disabledList);
            mAdapter.setNewData(resultList);
            if (mAddressListBean != null) {
                // Hands the preselected id to the adapter after the new data is set.
                mAdapter.setPosition(mAddressListBean.id);
            }
            // The default check scans the original list, not the reordered one. When none is
            // default, the first address as received is made default, not the first row shown, and
            // a successful reply refetches.
            boolean isHaveDefault = false;
            for (AddressListBean listBean : bean) {
                if (listBean.isDefault) {
                    isHaveDefault = true;
                    break;
                }
            }
            if (!isHaveDefault) {
                presenter.defaultAddress(this, bean.get(0).id);
            }
        } else {
            // An empty or null list shows the empty state. Unlike the plain list, this screen
            // always opens the create screen on the first such result.
            mLoadLayout.setStatus(1);
            if (mIsFirst) {
                CreateAddressActivity.startActivity(this, 0, 17);
                mIsFirst = false;
            }
        }
    }

    @Override
    public void showDeleteResult(ResultBean<Boolean> bean) {
        // Refetches regardless of outcome, so a locally removed row comes back if the new list
        // still has it.
        initData();
    }

    @Override
    public void showResult(ResultBean<Boolean> bean) {
    }

    @Override
    public void defaultAddress(ResultBean<Boolean> bean) {
        // Success refetches; failure only shows the message.
        if (bean.result) {
            initData();
        } else {
            getShortToastByString(bean.message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 17 with non-null data is handled, and resultCode is not checked.
        if (data != null) {
            if (requestCode == 17) {
                String address_id = data.getStringExtra("address_id");
                // An empty or missing id is ignored, and the list simply refreshes in onResume.
                if (!TextUtils.isEmpty(address_id)) {
                    // The address is fetched again with the technician id so showAddressInfo can
                    // check its in-radius flag before returning it.
                    presenter.getAddressInfo(this, DensityUtil.parseInt(address_id), technicianId);
                }
            }
        }
    }
}
