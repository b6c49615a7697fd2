/*
 * Lists a store's technicians as swipeable pages, opening on the technician it was launched for.
 * onCreate shows the loading state and asks the presenter for the store's technicians, using the
 * store id read from the intent. The result comes back through showTechnicianResult, which builds
 * one fragment per technician and moves the ViewPager to the starting page. A null or empty result
 * switches the loading layout to its no-data state.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.CommonFragmentPagerAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.fragment.StoreTechnicianListFragment;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.presenter.StoreTechnicianListPresenter;
import com.daltanor.appointment.view.StoreTechnicianListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 技师列表
 */
public class StoreTechnicianListActivity extends MvpBaseActivity<StoreTechnicianListView,
        StoreTechnicianListPresenter>
        implements StoreTechnicianListView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.rl_more)
    RelativeLayout mRlMore;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;


    /**
     * Both ids default to 0 when the intent lacks them; mStoreId selects the list and
     * mTechnicianId picks the starting page.
     */
    private int mStoreId;
    private int mTechnicianId;

    public static void startActivity(Context context, int storeId, int technicianId) {
        Intent intent = new Intent(context, StoreTechnicianListActivity.class);
        intent.putExtra("store_id", storeId);
        intent.putExtra("technician_id", technicianId);
        context.startActivity(intent);
    }

    @Override
    @NonNull
    public StoreTechnicianListPresenter createPresenter() {
        return new StoreTechnicianListPresenter();
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("技师列表");
        mStoreId = getIntent().getIntExtra("store_id", 0);
        mTechnicianId = getIntent().getIntExtra("technician_id", 0);


    }


    /**
     * 门店技师列表查询
     */
    @Override
    public void showTechnicianResult(List<TechnicianBean> result) {
        // A null or empty list goes straight to the no-data status; only a non-empty list builds
        // pages.
        if (result != null && result.size() > 0) {
            // 加载成功
            mLoadLayout.setStatus(0);
            ArrayList<Fragment> mList = new ArrayList<>();
            int position = 0;
            // For ids [5, 8, 12] and mTechnicianId 8, position ends at 1; with no match it stays
            // 0, and with duplicate ids the last match wins.
            for (int i = 0; i < result.size(); i++) {
                TechnicianBean technicianBean = result.get(i);
                // Each fragment receives its own bean plus the launching mTechnicianId.
                mList.add(StoreTechnicianListFragment.newInstance(technicianBean, mTechnicianId));
                if (technicianBean.id == mTechnicianId) {
                    // 默认显示的位置
                    position = i;
                }
            }

            // A new adapter is built on every call, so a second result replaces all pages.
            mViewpager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), mList));
            //设置同时存在的page的个数
            mViewpager.setOffscreenPageLimit(3);
            // 设置pager之间的间距
            mViewpager.setPageMargin(40);
            // 滑到当前技师所在的页
            mViewpager.setCurrentItem(position);
        } else {
            // 无数据
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载中
        mLoadLayout.setStatus(4);
        initData();
    }

    private void initData() {

        presenter.getStoreTechnicianList(this, mStoreId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_technician_list;
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

}
