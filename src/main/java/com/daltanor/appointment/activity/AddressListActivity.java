/*
 * Shows the user's saved addresses. When it is started with a nonzero request code, it instead
 * acts as a picker that hands the chosen address back to the caller. The list is refetched through
 * AddressPresenter on every onResume, pull-to-refresh, delete and successful default change, and
 * the presenter answers through AddressView callbacks such as showAddressList. The add button, the
 * empty-state button and each row's edit icon open CreateAddressActivity with request code 17. In
 * picker mode, whatever that screen returns is forwarded straight back to this screen's caller
 * with result code 33. mCode is read once in init and decides which mode every handler follows.
 */
package com.daltanor.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.AddressListAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.dialog.CenterHintDialog;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.AddressListBean;
import com.daltanor.appointment.presenter.AddressPresenter;
import com.daltanor.appointment.view.AddressView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 地址列表
 */
public class AddressListActivity extends MvpBaseActivity<AddressView, AddressPresenter> implements AddressView {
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

    private AddressListAdapter mAdapter;
    /**
     * Request code the caller used. 0 means plain browsing; any other value turns on picker mode,
     * which covers returning a row on tap, auto-opening the create screen and forwarding results.
     */
    private int mCode;
    /**
     * Address preselected by the caller. It is read only in picker mode, and only its id is used,
     * to mark the current row.
     */
    private AddressListBean mAddressListBean;
    /**
     * Guards the automatic jump to the create screen so an empty list opens it only once. Without
     * it, every onResume after returning would refetch the empty list and open the screen again.
     */
    private boolean mIsFirst;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    /**
     * Convenience overload that starts without a preselected address.
     */
    public static void startActivity(Activity activity, int code) {
        startActivity(activity, code, null);
    }

    public static void startActivity(Activity activity, int code, AddressListBean addressListBean) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        // The same code is stored as an extra and used as the request code, so passing 0 gives the
        // plain browse mode.
        intent.putExtra("code", code);
        intent.putExtra("bean", addressListBean);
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
        // A missing extra defaults to 0, which is browse mode.
        mCode = getIntent().getIntExtra("code", 0);
        mIsFirst = true;
        if (mCode != 0) {
            mAddressListBean = (AddressListBean) getIntent().getSerializableExtra("bean");
            mTvTitle.setText("选择服务地址");
        } else {
            mTvTitle.setText("我的地址");
        }

        initRecycler();
    }

    private void initRecycler() {
        // Pull-to-refresh reuses the same fetch, and showAddressList stops the spinner.
        mRefreshLayout.setOnRefreshListener(() -> initData());
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddressListAdapter(R.layout.item_address_list, mCode);
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data: the list last passed to setNewData,
                // minus any rows deleted locally since.
                AddressListBean addressListBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_content:
                        // In browse mode, tapping the row body does nothing. In picker mode, the
                        // whole bean goes back under "address_bean" with result code 33.
                        if (mCode != 0) {
                            Intent intent = new Intent();
                            intent.putExtra("address_bean", addressListBean);
                            setResult(33, intent);
                            finish();
                        }
                        break;
                    case R.id.iv_edit:
                        // Edit passes the address id. In picker mode, onActivityResult returns
                        // that screen's data directly; otherwise the list refreshes in onResume.
                        CreateAddressActivity.startActivity(AddressListActivity.this, addressListBean.id, 17);
                        break;
                    case R.id.right:
                        showDeleteDialog(addressListBean);
                        break;
                }
            }
        });

    }

    private void showDeleteDialog(AddressListBean addressListBean) {
        CenterHintDialog dialog = new CenterHintDialog(this, "删除地址", "确定要删除吗？");
        dialog.setDialogClickListener(new CenterHintDialog.DialogClickListener() {
            @Override
            public void onConfirm() {
                // The row is removed locally right away rather than after the presenter replies.
                // showDeleteResult then refetches, so the list ends up matching what the presenter
                // returns.
                presenter.deleteAddress(AddressListActivity.this, addressListBean.id);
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
        // Fetching here rather than in init means the list is also refreshed after coming back
        // from the create or edit screen.
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading layout is set up for its empty state: an image, a text and a button that
        // opens the create screen with request code 17.
        mLoadLayout.setStatus(4);
        mLoadLayout.setEmptyImage(R.mipmap.ic_address_none);
        mLoadLayout.setEmptyText("还没有服务地址，赶快去添加吧！");
        mLoadLayout.setReloadButtonText("添加一个服务地址");
        mLoadLayout.setEmptyReloadBtnVisible(true);
        mLoadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                CreateAddressActivity.startActivity(AddressListActivity.this, 0, 17);
            }
        });
    }

    private void initData() {
        presenter.getAddressList(this);
    }

    @OnClick({R.id.rl_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_commit:
                // Create passes id 0, the same call the empty-state button makes.
                CreateAddressActivity.startActivity(this, 0, 17);
                break;
        }
    }

    @Override
    public void showAddressInfo(AddressListBean bean) {
    }

    @Override
    public void showAddressList(List<AddressListBean> bean) {
        // The spinner is stopped first so it ends for both empty and non-empty results.
        mRefreshLayout.setRefreshing(false);
        if (bean != null && bean.size() > 0) {
            mLoadLayout.setStatus(0);
            mAdapter.setNewData(bean);
            if (mCode != 0 && mAddressListBean != null) {
                // Hands the preselected address id to the adapter after the new data is set.
                mAdapter.setPosition(mAddressListBean.id);
            }
            // If no address is flagged default, the first one is made default. For [A, B, C] with
            // none flagged, defaultAddress is requested for A's id, and a successful reply
            // refetches the list.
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
            // An empty or null list shows the empty state. In picker mode the create screen is
            // also opened, once per screen instance.
            mLoadLayout.setStatus(1);
            if (mCode != 0) {
                if (mIsFirst) {
                    CreateAddressActivity.startActivity(this, 0, 17);
                    mIsFirst = false;
                }
            }
        }
    }

    @Override
    public void showDeleteResult(ResultBean<Boolean> bean) {
        // Refetches whatever the delete outcome, so a locally removed row reappears if the new
        // list still holds it.
        initData();
    }

    @Override
    public void showResult(ResultBean<Boolean> bean) {
    }

    @Override
    public void defaultAddress(ResultBean<Boolean> bean) {
        // Success refetches so the new default shows; failure only shows the message.
        if (bean.result) {
            initData();
        } else {
            getShortToastByString(bean.message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker mode forwards results. In browse mode, returning from the create screen
        // relies on the refetch in onResume.
        if (data != null && mCode != 0) {
            // Any non-null data from request 17 is passed on unchanged with result code 33,
            // whatever resultCode is, so a newly created or edited address is picked immediately.
            if (requestCode == 17) {
                setResult(33, data);
                finish();
            }
        }
    }
}
